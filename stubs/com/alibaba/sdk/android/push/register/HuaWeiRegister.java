// Stand-in for the push SDK: the Huawei device channel. The vendor's service can't be had here, so
// the registration is only logged.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Context context) {
        // context is used only for its package name.
        Log.i("HuaWeiRegister", "Huawei channel registered: " + context.getPackageName());
    }
}
