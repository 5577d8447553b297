// Stand-in for the push SDK: gives the app its push service. The cloud push service can't be had here.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    public static void init(Context context) {
        service = new CloudPushService(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
