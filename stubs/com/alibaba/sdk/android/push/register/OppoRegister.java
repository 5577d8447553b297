// Stand-in for the push SDK: the Oppo device channel. The vendor's service can't be had here, so
// the registration is only logged.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        // appSecret is ignored, and only appKey is logged.
        Log.i("OppoRegister", "Oppo channel registered: " + appKey);
    }
}
