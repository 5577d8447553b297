// Stand-in for the push SDK: keeps the app's notification styles by id. The cloud push service can't be
// had here.
package com.alibaba.sdk.android.push.notification;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CustomNotificationBuilder {
    private static final CustomNotificationBuilder INSTANCE = new CustomNotificationBuilder();
    private final Map<Integer, BasicCustomPushNotification> notifications = new HashMap<>();

    public static CustomNotificationBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * Accepts a style, kept under its id; there is nothing to keep without one.
     */
    public boolean setCustomNotification(int id, BasicCustomPushNotification notification) {
        if (notification == null) {
            return false;
        }
        // Styles kept here are never read back, unlike the SDK, which builds notifications of that
        // id in the stored style.
        notifications.put(id, notification);
        Log.i("CustomNotificationBuilder", "notification " + id + ": " + notification);
        return true;
    }
}
