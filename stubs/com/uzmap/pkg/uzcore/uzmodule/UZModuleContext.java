// Stand-in for the APICloud host: one JS call, its arguments and its JS callback. Not the real engine.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

    /**
     * The JS callback of the call, handed in by the host: err is null on success.
     */
    public interface Callback {
        void onResult(JSONObject ret, JSONObject err, boolean delete);
    }

    private final JSONObject args;
    private final Callback callback;
    // once deleted or interrupted, the JS side no longer listens
    private boolean ended;

    public UZModuleContext(JSONObject args, Callback callback) {
        this.args = args;
        this.callback = callback;
    }

    public String optString(String name) {
        return args.optString(name);
    }

    public int optInt(String name) {
        return args.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return args.optInt(name, fallback);
    }

    public boolean optBoolean(String name) {
        return args.optBoolean(name);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return args.optBoolean(name, fallback);
    }

    public void success(JSONObject ret, boolean delete) {
        reply(ret, null, delete);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        reply(ret, err, delete);
    }

    /**
     * Ends the call with no reply.
     */
    public void interrupt() {
        ended = true;
    }

    private void reply(JSONObject ret, JSONObject err, boolean delete) {
        if (ended) {
            return;
        }
        ended = delete;
        callback.onResult(ret, err, delete);
    }
}
