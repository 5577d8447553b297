/*
 * Sets up push delivery when the application starts, using settings read from this module's
 * feature values, and records whether cloud registration succeeded in LitePrefs. A LitePrefs store
 * is seeded with default values first. PushServiceFactory is then initialised, and the cloud
 * channel is registered with an asynchronous callback that overwrites those values with the real
 * result. Next, each vendor channel is registered only when all of its settings are present,
 * except HuaWeiRegister, which is always called. The activity lifecycle hooks do nothing.
 */
package com.dorrobex.alipush;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.duanze.litepreferences.LitePrefs;
import com.duanze.litepreferences.model.Pref;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

import java.util.HashMap;
import java.util.Map;

public class XhPushDelegate extends ApplicationDelegate {
    /**
     * Feature group name used for every appInfo.getFeatureValue lookup below, so all keys such as
     * "AppKey_Android" are read from this group.
     */
    private static String modulename = "aliPush";

    /**
     * onApplicationCreate(app启动的时候触发)
     * 初始化阿里云推送并注册各厂商推送通道
     *
     * @param context
     */
    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        // Defaults that hold until the register callback fires: registerFlag false and
        // registerErrorCode "-2". A read made before the result arrives sees "not registered"
        // rather than a missing value.
        Map<String, Pref> lpMap = new HashMap<>();
        lpMap.put("registerFlag", new Pref("registerFlag", false));
        lpMap.put("registerErrorCode", new Pref("registerErrorCode", "-2"));
        // The store must exist before register is called, because both callback branches write
        // into it with LitePrefs.putToMap.
        LitePrefs.initFromMap(context, XhPushModule.RegisterMessageKey, lpMap);

        // init has to run before getCloudPushService() is used on the next lines.
        PushServiceFactory.init(context);

        //阿里云Mobile Push appkey
        String appKey = appInfo.getFeatureValue(modulename, "AppKey_Android");
        String appSecret = appInfo.getFeatureValue(modulename, "AppSecret_Android");

        // Registration is asynchronous: onApplicationCreate can return before either callback
        // runs, so the stored flag may still hold its default for a while.
        PushServiceFactory.getCloudPushService().register(context, appKey, appSecret, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Pref m = new Pref("registerFlag", true);
                LitePrefs.putToMap(m.key, m);
                Log.i("XhPushDelegate", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // On failure both values are rewritten. On success only the flag is set to true,
                // so an error code from an earlier failure stays stored.
                Pref m = new Pref("registerFlag", false);
                LitePrefs.putToMap(m.key, m);
                m = new Pref("registerErrorCode", errorCode);
                LitePrefs.putToMap(m.key, m);
                Log.e("XhPushDelegate", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

        // 注册小米推送
        String xmAppID = appInfo.getFeatureValue(modulename, "XmAppID");
        String xmAppkey = appInfo.getFeatureValue(modulename, "XmAppKey");
        // TextUtils.isEmpty treats null and "" alike, so a feature value that is absent or blank
        // skips this channel instead of registering with empty credentials.
        if (!TextUtils.isEmpty(xmAppID) && !TextUtils.isEmpty(xmAppkey)) {
            MiPushRegister.register(context, xmAppID, xmAppkey);
        }
        // 注册华为推送
        HuaWeiRegister.register(context);
        // Google推送
        String gcmSendId = appInfo.getFeatureValue(modulename, "sendId");
        String gcmApplicationId = appInfo.getFeatureValue(modulename, "applicationId");
        // Same rule as above: both the send id and the application id must be non-empty before
        // GcmRegister is called.
        if (!TextUtils.isEmpty(gcmSendId) && !TextUtils.isEmpty(gcmApplicationId)) {
            GcmRegister.register(context, gcmSendId, gcmApplicationId);
        }
        //注册oppo推送
        String OppoAppKey = appInfo.getFeatureValue(modulename, "OppoAppKey");
        String OppoAppSecret = appInfo.getFeatureValue(modulename, "OppoAppSecret");
        // The Oppo channel is registered only when both the key and the secret are set.
        if (!TextUtils.isEmpty(OppoAppKey) && !TextUtils.isEmpty(OppoAppSecret)) {
            OppoRegister.register(context, OppoAppKey, OppoAppSecret);
        }
    }

    @Override
    public boolean supportMulti() {
        return true;
    }

    /**
     * No push work happens on resume, pause or finish; all setup is done once in
     * onApplicationCreate.
     */
    @Override
    public void onActivityResume(Activity activity, AppInfo appInfo) {
    }

    @Override
    public void onActivityPause(Activity activity, AppInfo appInfo) {
    }

    @Override
    public void onActivityFinish(Activity activity, AppInfo appInfo) {
    }

}
