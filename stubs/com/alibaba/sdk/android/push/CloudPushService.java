// Stand-in for the push SDK's service on the device. The cloud push service can't be had here: this one
// keeps what the app binds and sets on the device and answers from that; nothing is pushed.
package com.alibaba.sdk.android.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class CloudPushService {
    private static final String TAG = "CloudPushService";
    private final Context context;
    private String deviceId;
    // bound tags by target (1 device, 2 account, 3 alias: "3:" + alias)
    private final Map<String, Set<String>> tags = new HashMap<>();
    private final Set<String> aliases = new TreeSet<>();
    private String account;
    private String phoneNumber;
    private boolean channelOn = true;

    public CloudPushService(Context context) {
        this.context = context;
    }

    /**
     * Replies on the main thread, after the call has returned, as the service does.
     */
    public void register(Context context, String appKey, String appSecret, final CommonCallback callback) {
        final String code = TextUtils.isEmpty(appKey) ? "1011" : TextUtils.isEmpty(appSecret) ? "1012" : null;
        if (code == null) {
            deviceId = UUID.nameUUIDFromBytes((context.getPackageName() + appKey).getBytes()).toString().replace("-", "");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == null) {
                    callback.onSuccess(deviceId);
                } else {
                    callback.onFailed(code, code.equals("1011") ? "appKey is empty" : "appSecret is empty");
                }
            }
        });
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void onAppStart() {
        // This only logs, whereas the SDK's onAppStart reports the app start to the push service.
        Log.i(TAG, "app start reported for " + deviceId);
    }

    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        Set<String> given = new TreeSet<>();
        for (String tag : tags) {
            if (!tag.isEmpty()) {
                given.add(tag);
            }
        }
        if (given.isEmpty()) {
            callback.onFailed("2001", "tag is empty");
            return;
        }
        Set<String> bound = tagsOf(target, alias);
        bound.addAll(given);
        callback.onSuccess(TextUtils.join(",", bound));
    }

    public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        Set<String> bound = tagsOf(target, alias);
        for (String tag : tags) {
            bound.remove(tag);
        }
        callback.onSuccess(TextUtils.join(",", bound));
    }

    public void listTags(int target, CommonCallback callback) {
        callback.onSuccess(TextUtils.join(",", tagsOf(target, null)));
    }

    private Set<String> tagsOf(int target, String alias) {
        String key = target == 3 ? "3:" + alias : String.valueOf(target);
        if (!tags.containsKey(key)) {
            tags.put(key, new TreeSet<String>());
        }
        return tags.get(key);
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) {
            callback.onFailed("4001", "alias is empty");
            return;
        }
        aliases.add(alias);
        callback.onSuccess(TextUtils.join(",", aliases));
    }

    public void removeAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) {
            callback.onFailed("4001", "alias is empty");
            return;
        }
        aliases.remove(alias);
        callback.onSuccess(TextUtils.join(",", aliases));
    }

    public void listAliases(CommonCallback callback) {
        callback.onSuccess(TextUtils.join(",", aliases));
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (TextUtils.isEmpty(account)) {
            callback.onFailed("3001", "account is empty");
            return;
        }
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        callback.onSuccess(String.valueOf(account));
        account = null;
    }

    public void bindPhoneNumber(String phoneNumber, CommonCallback callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            callback.onFailed("-1", "phone number is empty");
            return;
        }
        this.phoneNumber = phoneNumber;
        callback.onSuccess(phoneNumber);
    }

    public void unbindPhoneNumber(CommonCallback callback) {
        callback.onSuccess(String.valueOf(phoneNumber));
        phoneNumber = null;
    }

    public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, CommonCallback callback) {
        if (startHour < 0 || startHour > 23 || endHour < 0 || endHour > 23
                || startMinute < 0 || startMinute > 59 || endMinute < 0 || endMinute > 59) {
            callback.onFailed("-1", "bad time " + startHour + ":" + startMinute + "-" + endHour + ":" + endMinute);
            return;
        }
        String window = String.format("%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
        // The window is only logged and returned. In the SDK, setDoNotDisturb and
        // closeDoNotDisturbMode change when notifications may alert the user.
        Log.i(TAG, "do not disturb " + window);
        callback.onSuccess(window);
    }

    public void closeDoNotDisturbMode() {
        Log.i(TAG, "do not disturb off");
    }

    public void clearNotifications() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public void setNotificationSoundFilePath(String path) {
        // The path is only logged, while the SDK uses that file as the notification sound.
        Log.i(TAG, "notification sound " + path);
    }

    public void turnOnPushChannel(CommonCallback callback) {
        channelOn = true;
        callback.onSuccess("on");
    }

    public void turnOffPushChannel(CommonCallback callback) {
        channelOn = false;
        callback.onSuccess("off");
    }

    public void checkPushChannelStatus(CommonCallback callback) {
        callback.onSuccess(channelOn ? "on" : "off");
    }
}
