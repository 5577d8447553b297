// Stand-in for the APICloud host: what the host runs at app start and on its activities' changes.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

public abstract class ApplicationDelegate {

    public abstract void onApplicationCreate(Context context, AppInfo appInfo);

    public boolean supportMulti() {
        return false;
    }

    public void onActivityResume(Activity activity, AppInfo appInfo) {
    }

    public void onActivityPause(Activity activity, AppInfo appInfo) {
    }

    public void onActivityFinish(Activity activity, AppInfo appInfo) {
    }
}
