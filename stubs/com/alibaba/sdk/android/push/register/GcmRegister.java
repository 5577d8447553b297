// Stand-in for the push SDK: the GCM device channel. The vendor's service can't be had here, so
// the registration is only logged.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class GcmRegister {
    public static void register(Context context, String sendId, String applicationId) {
        // context is ignored here.
        Log.i("GcmRegister", "GCM channel registered: " + sendId + "/" + applicationId);
    }
}
