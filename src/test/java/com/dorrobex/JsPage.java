/*
 * Plays the host page in tests. call builds a UZModuleContext from a JSON args string, and every
 * reply to that context is added to replies. onEvent records each event the web view sends, as
 * text, in events.
 */
package com.dorrobex;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JS side of a page, as the host runs it: the replies of its calls and the events it gets.
 */
public class JsPage implements UZWebView.EventListener {
    /** Each reply's ret, with its err (if any) under "err". */
    public final List<JSONObject> replies = new CopyOnWriteArrayList<>();
    /** Each event as "name extra". */
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final UZWebView webView;

    public JsPage(Context context) {
        webView = new UZWebView(context, this);
    }

    public UZModuleContext call(String args) throws JSONException {
        return new UZModuleContext(new JSONObject(args), (ret, err, delete) -> {
            try {
                // A reply that has an error is copied by reparsing ret's text before err is added,
                // so the ret object passed in is not changed; the JSONException is rethrown
                // unchecked because the callback cannot throw it.
                replies.add(err == null ? ret : new JSONObject(ret.toString()).put("err", err));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException when there are no replies yet.
     */
    public JSONObject last() {
        return replies.get(replies.size() - 1);
    }

    @Override
    public void onEvent(String name, JSONObject extra) {
        events.add(name + " " + extra);
    }
}
