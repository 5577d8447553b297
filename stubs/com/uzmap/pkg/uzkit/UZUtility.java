// Stand-in for the APICloud host: opens a path that the host resolved. Not the real engine.
package com.uzmap.pkg.uzkit;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UZUtility {
    private static final String ASSET = "android_asset/";
    private static Context app;

    /**
     * The host keeps its application for the static helpers.
     */
    public static void attach(Context context) {
        app = context.getApplicationContext();
    }

    /**
     * Paths in android_asset come from the app's assets, others from the file system.
     */
    public static InputStream guessInputStream(String path) throws IOException {
        int asset = path.indexOf(ASSET);
        if (asset >= 0) {
            return app.getAssets().open(path.substring(asset + ASSET.length()));
        }
        return new FileInputStream(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }
}
