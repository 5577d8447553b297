/*
 * Turns push SDK receiver callbacks into JSON objects and hands each one to the matching static JS
 * callback on XhPushModule. When that callback is null, the JSON text is stored in LitePrefs
 * instead, under the event's key prefix plus the current time in milliseconds, so events that
 * arrive before a callback is set are kept. Every payload carries "status" true along with the
 * event's own fields. An opened notification also brings the app to the front. The in-app and
 * no-action callbacks only log, and two helpers copy a string map into a JSONObject.
 */
package com.dorrobex.alipush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.duanze.litepreferences.LitePrefs;
import com.duanze.litepreferences.model.Pref;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 推送消息监听
public class XhPushMessageReceiver extends MessageReceiver {

    // 收到推送消息
    @Override
    protected void onMessage(Context context, CPushMessage message) {
        // The base receiver runs its own handling before the message is forwarded.
        super.onMessage(context, message);
        // org.json's put removes the key when given a null value, so a message whose title or
        // content is null produces a payload without that key. A JSONException is caught and
        // ignored, and the partly built payload is still sent.
        JSONObject pushMessage = new JSONObject();
        try {
            pushMessage.put("status", true);
            pushMessage.put("messageId", message.getMessageId());
            pushMessage.put("title", message.getTitle());
            pushMessage.put("summary", message.getContent());
            pushMessage.put("appid", message.getAppId());
        } catch (Exception e) {
        }
        if (XhPushModule.onMessageJsCallback != null) {
            XhPushModule.onMessageJsCallback.success(pushMessage, false);
        } else {
            // The key is the prefix followed by the epoch milliseconds. Two messages stored in the
            // same millisecond get the same key, and the later one replaces the earlier.
            Pref m = new Pref(XhPushModule.OnMessageKey + new Date().getTime(), pushMessage.toString());
            LitePrefs.putToMap(m.key, m);
        }

    }

    /**
     * 从通知栏接收到通知
     *
     * @param context
     * @param title     标题
     * @param summary   内容
     * @param extraMap  额外参数
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        super.onNotification(context, title, summary, extraMap);
        JSONObject notificationMessage = new JSONObject();
        try {
            notificationMessage.put("status", true);
            notificationMessage.put("title", title);
            notificationMessage.put("summary", summary);
            // extraMap is nested as a JSON object. A null or empty map becomes {}.
            notificationMessage.put("extraMap", simpleMapToJson(extraMap));

        } catch (Exception e) {
        }
        if (XhPushModule.onNotificationJsCallback != null) {
            XhPushModule.onNotificationJsCallback.success(notificationMessage, false);
        } else {
            Pref m = new Pref(XhPushModule.OnNotificationKey + new Date().getTime(), notificationMessage.toString());
            LitePrefs.putToMap(m.key, m);
        }
    }


    /**
     * 通知被点击打开
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        super.onNotificationOpened(context, title, summary, extraMap);
        JSONObject notificationMessage = new JSONObject();
        try {
            notificationMessage.put("status", true);
            notificationMessage.put("title", title);
            notificationMessage.put("summary", summary);
            // Here extraMap arrives as a String and is stored as a string value, not as a nested
            // object as in onNotification.
            notificationMessage.put("extraMap", extraMap);
        } catch (Exception e) {
        }
        if (XhPushModule.onNotificationOpenedJsCallback != null) {
            XhPushModule.onNotificationOpenedJsCallback.success(notificationMessage, false);
        } else {
            Pref m = new Pref(XhPushModule.OnNotificationOpenedKey + new Date().getTime(), notificationMessage.toString());
            LitePrefs.putToMap(m.key, m);
        }

        // Uses the launch intent of this app's own package. FLAG_ACTIVITY_NEW_TASK is needed to
        // start an activity from a receiver's non-Activity context, and RESET_TASK_IF_NEEDED
        // brings an existing task forward instead of stacking a new one.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launch);// 等同于程序点击 “激活” 直接启动打开app


    }

    /**
     * @param messageId 通知移除
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        super.onNotificationRemoved(context, messageId);
        JSONObject notificationMessage = new JSONObject();
        try {
            notificationMessage.put("status", true);
            // A removal carries only the message id, with no title or extras.
            notificationMessage.put("messageId", messageId);
        } catch (Exception e) {
        }

        if (XhPushModule.onNotificationRemovedJsCallback != null) {
            XhPushModule.onNotificationRemovedJsCallback.success(notificationMessage, false);
        }else {
            Pref m = new Pref(XhPushModule.OnNotificationRemovedKey + new Date().getTime(), notificationMessage.toString());
            LitePrefs.putToMap(m.key, m);
        }
    }

    /**
     * 应用处于前台时通知到达回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logs; nothing is forwarded to JS or stored for these foreground arrivals.
        Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:"
                + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * 通知被点击且无跳转动作
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // Only logs, like onNotificationReceivedInApp.
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }


    /**
     * Map 转换成 json string
     */
    public static String simpleMapToJsonStr(Map<String, String> extraMap) {
        // Performs the same copy as simpleMapToJson but returns the serialized text; a null or
        // empty map gives "{}".
        JSONObject jsonObject = new JSONObject();
        if (extraMap != null && !extraMap.isEmpty()) {
            for (Object object : extraMap.keySet()) {
                try {
                    // Keys go through String.valueOf. An entry whose value is null is left out,
                    // because put with null removes the key.
                    jsonObject.put(String.valueOf(object), extraMap.get(object));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();
    }

    /**
     * Returns the object itself so that callers can nest it inside another JSON payload, as
     * onNotification does.
     */
    public static JSONObject simpleMapToJson(Map<String, String> extraMap) {
        JSONObject jsonObject = new JSONObject();
        if (extraMap != null && !extraMap.isEmpty()) {
            for (Object object : extraMap.keySet()) {
                try {
                    jsonObject.put(String.valueOf(object), extraMap.get(object));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

}
