// Stand-in for the push SDK's receiver: turns the push broadcasts that reach the app into calls.
// The cloud push service can't be had here; the broadcasts are sent on this device.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
    public static final String ACTION_NOTIFICATION_IN_APP = "com.alibaba.sdk.android.push.NOTIFICATION_IN_APP";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.alibaba.sdk.android.push.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";

    /**
     * Extras: messageId, appId, title, summary, extraMap (a JSON object as a string), openType,
     * openActivity, openUrl.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        switch (String.valueOf(intent.getAction())) {
            case ACTION_MESSAGE:
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"),
                        intent.getStringExtra("appId"), title, summary));
                break;
            case ACTION_NOTIFICATION:
                onNotification(context, title, summary, toMap(extraMap));
                break;
            case ACTION_NOTIFICATION_IN_APP:
                onNotificationReceivedInApp(context, title, summary, toMap(extraMap),
                        intent.getIntExtra("openType", 0), intent.getStringExtra("openActivity"),
                        intent.getStringExtra("openUrl"));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(context, title, summary, extraMap);
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            default:
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            // a malformed extraMap reaches the app as an empty map
        }
        return map;
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }
}
