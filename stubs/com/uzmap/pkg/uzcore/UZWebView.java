// Stand-in for the APICloud host: the page that modules are made on. Not the real engine.
package com.uzmap.pkg.uzcore;

import android.content.Context;

import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UZWebView {

    /**
     * What the page receives of the events that modules send; the host hands it in.
     */
    public interface EventListener {
        void onEvent(String name, JSONObject extra);
    }

    private final Context context;
    private final EventListener listener;
    private final List<Runnable> cleaners = new ArrayList<>();

    public UZWebView(Context context, EventListener listener) {
        this.context = context;
        this.listener = listener;
        UZUtility.attach(context);
    }

    public Context getContext() {
        return context;
    }

    public void sendEvent(String name, JSONObject extra) {
        listener.onEvent(name, extra);
    }

    /**
     * Each module made on this page registers its clean-up here.
     */
    public void addCleaner(Runnable cleaner) {
        cleaners.add(cleaner);
    }

    /**
     * The host closes the page: every module made on it is cleaned.
     */
    public void close() {
        for (Runnable cleaner : cleaners) {
            cleaner.run();
        }
    }
}
