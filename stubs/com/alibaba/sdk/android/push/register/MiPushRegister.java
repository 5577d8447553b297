// Stand-in for the push SDK: the Xiaomi device channel. The vendor's service can't be had here, so
// the registration is only logged.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MiPushRegister {
    public static void register(Context context, String xiaomiId, String xiaomiKey) {
        // xiaomiKey is ignored, and only xiaomiId is logged.
        Log.i("MiPushRegister", "Xiaomi channel registered: " + xiaomiId);
    }
}
