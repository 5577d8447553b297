// Stand-in for the APICloud host: the base of a module, made by the host on a page. Not the real engine.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;

import java.io.File;

import org.json.JSONObject;

public class UZModule {
    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
        webView.addCleaner(new Runnable() {
            @Override
            public void run() {
                onClean();
            }
        });
    }

    public Context context() {
        return webView.getContext();
    }

    public void runOnUiThreadDelay(Runnable action, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delay);
    }

    /**
     * widget://x is the app's packaged widget folder, fs://x the app's own files; other paths stay.
     */
    public String makeRealPath(String path) {
        if (path.startsWith("widget://")) {
            return "file:///android_asset/widget/" + path.substring("widget://".length());
        }
        if (path.startsWith("fs://")) {
            return new File(context().getFilesDir(), path.substring("fs://".length())).getPath();
        }
        return path;
    }

    public void sendEventToHtml5(String name, JSONObject extra) {
        webView.sendEvent(name, extra);
    }

    /**
     * Called when the page that the module was made on closes.
     */
    protected void onClean() {
    }
}
