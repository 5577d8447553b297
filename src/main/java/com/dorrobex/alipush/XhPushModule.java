/*
 * Bridges JavaScript calls from the hosting web view to the Alibaba Cloud push SDK. Each jsmethod_
 * method reads its arguments from the UZModuleContext, checks the required ones, calls
 * CloudPushService, and answers through the same context with a JSON object. That object holds
 * status plus either the SDK response or an err object with errorCode and errorMessage. Push
 * events reach JavaScript through four static listener contexts, and events found in LitePrefs
 * under matching key prefixes are replayed and deleted when a listener registers. Registration
 * outcome is read from the LitePrefs keys registerFlag and registerErrorCode, polled once a second
 * while the stored code is -2. Sound file paths pass through getRealPath, which copies bundled
 * assets into the cache directory so the SDK receives a file-system path.
 */
package com.dorrobex.alipush;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification;
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder;
import com.duanze.litepreferences.LitePrefs;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web view creates module instances, but the listener contexts and the error table are static.
 * That state is therefore shared by every instance in the process, and the last writer wins.
 */
public class XhPushModule extends UZModule {

    /**
     * Stored events are found by key prefix, not by exact key, so any LitePrefs key that starts
     * with one of these names counts as a pending event of that kind (of the longest name it starts with).
     */
    public static String OnMessageKey = "onMessage";
    public static String OnNotificationKey = "onNotification";
    public static String OnNotificationOpenedKey = "onNotificationOpened";
    public static String OnNotificationRemovedKey = "onNotificationRemoved";


    public static String RegisterMessageKey = "RegisterMessage";

    static String TAG = "com.xiaomi.huawei.push.XhPushModule";
    /**
     * These hold the listener context last registered from JavaScript, one per event kind. Each
     * registration replaces the previous one, and because the fields are static, the replacement
     * holds across module instances.
     */
    public static UZModuleContext onMessageJsCallback;
    public static UZModuleContext onNotificationJsCallback;

    public static UZModuleContext onNotificationOpenedJsCallback;
    public static UZModuleContext onNotificationRemovedJsCallback;
    // 注册结果错误码
    private static HashMap<String,String> errorPublicDic = new HashMap<String, String>();

    /**
     * Each construction replaces the static table with a fresh one holding the same entries. Codes
     * -1 and -2 are module-level and the rest are SDK codes. All keys are strings, so lookups must
     * use the string form, for example "1014" rather than the int 1014.
     */
    public XhPushModule(UZWebView webView) {
        super(webView);
        errorPublicDic = new HashMap<>();
        errorPublicDic.put("-1","错误的参数");
        errorPublicDic.put("-2","初始化未完成");

        errorPublicDic.put("1011","appKey配置错误");
        errorPublicDic.put("1012","appSecret配置错误");
        errorPublicDic.put("1013","session初始化失败");
        errorPublicDic.put("1014","连接AS错误，检查网络连接");
        errorPublicDic.put("1015","sid获取失败");

        errorPublicDic.put("2001","标签输入为空");
        errorPublicDic.put("2002","appId错误");
        errorPublicDic.put("2003","标签请求错误");

        errorPublicDic.put("3001","acount参数输入错误");
        errorPublicDic.put("3002","推送通道关闭");
        errorPublicDic.put("3003","绑定账号请求超时");
        errorPublicDic.put("3004","绑定账号状态码错误");

        errorPublicDic.put("4001","别名输入为空");

        errorPublicDic.put("5001","VIP请求状态码错误");
        errorPublicDic.put("5002","VIP请求连接错误");
        errorPublicDic.put("5003","VIP请求服务错误");
        errorPublicDic.put("5004","VIP参数生成错误");

        errorPublicDic.put("6001","其他输入错误");

    }



    /**
     * Picks the listener slot from the name argument. A name other than the four handled matches
     * no branch, so nothing is stored and that context is never answered. In each branch the
     * context is stored before stored events are replayed, so replayed events and later live
     * events go to the same context.
     */
    public void jsmethod_addEventListener(final UZModuleContext moduleContext) {
        String eventName = moduleContext.optString("name");
        if (eventName.equals("onMessage")){
            if (onMessageJsCallback != null){
                onMessageJsCallback = null;
            }
            onMessageJsCallback = moduleContext;
            // Every stored preference is scanned, not only event keys, so the prefix test alone
            // selects events. Replay follows the map's iteration order, and nothing here sorts by
            // arrival time.
            Map<String ,?> maps = LitePrefs.getPrefsMap();
            for (String key : maps.keySet()) {
                if (key.startsWith(OnMessageKey)) {
                    String obj = LitePrefs.getString(key);
                    // Entries with an empty value are skipped and stay stored.
                    if (!TextUtils.isEmpty(obj)) {
                        try {
                            JSONObject jsonObject = new JSONObject(obj);
                            // Removal happens only after the value parses and is delivered. A
                            // value that is not valid JSON throws before remove, so it stays
                            // stored and is tried again on every later registration of this
                            // listener.
                            onMessageJsCallback.success(jsonObject, false);
                            LitePrefs.remove(key);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }else if (eventName.equals("onNotification")){
            Log.d(TAG,"onNotification>>>");
            if (onNotificationJsCallback != null){
                onNotificationJsCallback = null;
            }
            // Same replay pattern as onMessage, but restricted by the prefix rule described above
            // so the opened and removed events are not delivered here.
            onNotificationJsCallback = moduleContext;
            Map<String ,?> maps = LitePrefs.getPrefsMap();
            for (String key : maps.keySet()) {
                // "onNotification" is also a prefix of "onNotificationOpened" and
                // "onNotificationRemoved": keys stored for those events are left to their own listeners.
                if (key.startsWith(OnNotificationKey) && !key.startsWith(OnNotificationOpenedKey)
                        && !key.startsWith(OnNotificationRemovedKey)) {
                    String obj = LitePrefs.getString(key);

                    if (!TextUtils.isEmpty(obj)) {
                        try {
                            JSONObject jsonObject = new JSONObject(obj);
                            onNotificationJsCallback.success(jsonObject, false);
                            LitePrefs.remove(key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }else if (eventName.equals("onNotificationOpened")) {
            Log.d(TAG,"onNotificationOpened>>>");
            if (onNotificationOpenedJsCallback != null){
                onNotificationOpenedJsCallback = null;
            }
            // Same replay pattern: store the context, then deliver and delete each parseable
            // stored event with this prefix.
            onNotificationOpenedJsCallback = moduleContext;

            Map<String ,?> maps = LitePrefs.getPrefsMap();
            for (String key : maps.keySet()) {
                if (key.startsWith(OnNotificationOpenedKey)) {
                    String obj = LitePrefs.getString(key);
                    if (!TextUtils.isEmpty(obj)) {
                        try {
                            JSONObject jsonObject = new JSONObject(obj);
                            onNotificationOpenedJsCallback.success(jsonObject, false);
                            LitePrefs.remove(key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

        } else if (eventName.equals("onNotificationRemoved")) {
            Log.d(TAG,"onNotificationRemoved>>>");
            if (onNotificationRemovedJsCallback != null){
                onNotificationRemovedJsCallback = null;
            }
            // Same replay pattern as the other listeners, for keys starting with
            // onNotificationRemoved.
            onNotificationRemovedJsCallback = moduleContext;

            Map<String ,?> maps = LitePrefs.getPrefsMap();
            for (String key : maps.keySet()) {
                if (key.startsWith(OnNotificationRemovedKey)) {
                    String obj = LitePrefs.getString(key);

                    if (!TextUtils.isEmpty(obj)) {
                        try {
                            JSONObject jsonObject = new JSONObject(obj);
                            onNotificationRemovedJsCallback.success(jsonObject, false);
                            LitePrefs.remove(key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

        }
    }


    /**
     * Sends no immediate reply. The answer arrives through pollRegisterResult after at least one
     * second, and later still if registration is pending.
     */
    public void jsmethod_isRegister(final UZModuleContext context){
        pollRegisterResult(context);
    }


    // 每秒轮询一次注册结果，直到初始化完成
    public void pollRegisterResult(final UZModuleContext moduleContext){
        // Each check is a fresh delayed task posted to the UI thread, so waiting never blocks that
        // thread. A retry schedules another 1000 ms task rather than looping in place.
        runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess;
                try {
                    // If reading the flag throws, the check is retried a second later, just as for
                    // a pending result.
                    isSuccess = LitePrefs.getBoolean("registerFlag");
                } catch (Exception e) {
                    pollRegisterResult(moduleContext);
                    return;
                }
                try {
                   // A true flag produces success regardless of any stored error code.
                   if(isSuccess){
                        JSONObject ret = new JSONObject();
                        ret.put("status",true);
                        moduleContext.success(ret,true);
                    }else{
                        String errorCode=LitePrefs.getString("registerErrorCode");
                        // -2 is the table's 初始化未完成 code, so polling continues while it is stored.
                        // Any other value, including a missing one, ends polling with an error
                        // reply.
                        if("-2".equals(errorCode)){
                            pollRegisterResult(moduleContext);
                        }else{
                            JSONObject ret = new JSONObject();
                            JSONObject err = new JSONObject();
                            ret.put("status",false);
                            err.put("errorCode",errorCode);
                            // Example: registerErrorCode "1014" yields errorMessage 连接AS错误，检查网络连接.
                            // A code absent from the table, or null, yields 未知错误.
                            err.put("errorMessage",errorPublicDic.get(errorCode) == null ? "未知错误" : errorPublicDic.get(errorCode));
                            moduleContext.error(ret,err,true);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, 1000);
    }

    // 获取deviceId 
    public void jsmethod_getDeviceId(final UZModuleContext context){
        // No registration check is made here; the reply carries whatever getDeviceId returns at
        // call time. If building the reply throws, no answer is sent.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        try {
            String DeviceId=pushService.getDeviceId();
            JSONObject ret = new JSONObject();
            ret.put("status",true);
            ret.put("DeviceId",DeviceId);
            context.success(ret,true);
        } catch (Exception e) {
        }
    }


    public void jsmethod_onAppStart(final UZModuleContext context){
        // 推送初始化
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The success reply follows as soon as onAppStart returns. It neither waits for nor
        // reports any outcome of that call.
        pushService.onAppStart();
        try {
            JSONObject ret = new JSONObject();
            ret.put("status",true);
            context.success(ret,false);
        } catch (Exception e) {
        }
    }

    // 给当前设备绑定标签。
    public void jsmethod_addTag(final UZModuleContext moduleContext){
        // target defaults to 3 when absent. For target 3, only alias is required and tag is not
        // checked. For any other target, only tag is required and alias is passed through
        // unchecked, possibly empty.
        int target = moduleContext.optInt("target", 3);
        String tags = moduleContext.optString("tag");
        String alias = moduleContext.optString("alias");

        if (target == 3) {
            if (TextUtils.isEmpty(alias)) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);
                    JSONObject err  = new JSONObject();
                    err.put("errorCode",-1);
                    err.put("errorMessage","别名不能为空");
                    moduleContext.error(ret,err, false);
                } catch (Exception e) {
                }
                return;
            }
        }else if (TextUtils.isEmpty(tags)) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("status",false);
                JSONObject err = new JSONObject();
                err.put("errorCode",-1);
                err.put("errorMessage","标签不能为空");
                moduleContext.error(ret, err, false);
            } catch (Exception e) {
            }

            return;
        }
        // Tags are split on single spaces: "news sport" becomes ["news","sport"], while "news
        // sport" with two spaces becomes ["news","","sport"]. An empty tag string with target 3
        // gives the one-element array [""].
        String[] tag = tags.split(" ");

        // The JavaScript side is answered only from the SDK callback, so the reply is
        // asynchronous. On success, response carries the SDK's raw string unchanged.
        PushServiceFactory.getCloudPushService().bindTag(target, tag, alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);
                    ret.put("response",response);
                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);
                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret, err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 给当前设备解绑标签。
    public void jsmethod_removeTag(final UZModuleContext moduleContext){
        // Uses the same argument rules and tag splitting as jsmethod_addTag, so a change to
        // validation in one should be mirrored in the other to keep binding and unbinding
        // symmetric.
        int target = moduleContext.optInt("target", 3);
        String tags = moduleContext.optString("tag");
        String alias = moduleContext.optString("alias");

        if (target == 3) {
            if (TextUtils.isEmpty(alias)) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);
                    JSONObject err = new JSONObject();
                    err.put("errorCode",-1);
                    err.put("errorMessage","别名不能为空");
                    moduleContext.error(ret,err, false);
                } catch (Exception e) {
                }
                return;
            }
        }else if (TextUtils.isEmpty(tags)) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("status",false);
                JSONObject err = new JSONObject();
                err.put("errorCode",-1);
                err.put("errorMessage","标签不能为空");
                moduleContext.error(ret, err, false);
            } catch (Exception e) {
            }

            return;
        }

        String[] tag = tags.split(" ");

        PushServiceFactory.getCloudPushService().unbindTag(target, tag, alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);
                    ret.put("response",response);
                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);
                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 查询当前设备绑定的标签列表。
    public void jsmethod_listTags(final UZModuleContext moduleContext){
        // The first argument is fixed here and not taken from JavaScript. The tag list comes back
        // as the SDK's raw response string, not parsed into an array.
        PushServiceFactory.getCloudPushService().listTags(1, new CommonCallback(){
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);
                    ret.put("response",response);

                    moduleContext.success(ret,false);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);

                    moduleContext.error(ret,err,false);
                } catch (Exception e) {

                }
            }
        });
    }

    // 给当前设备添加别名。
    public void jsmethod_addAlias(final UZModuleContext moduleContext){
        String aliasName = moduleContext.optString("alias");

        // An empty or absent alias is rejected locally with code -1 before any SDK call.
        if (TextUtils.isEmpty(aliasName)) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("status",false);

                JSONObject err = new JSONObject();
                err.put("errorCode",-1);
                err.put("errorMessage","别名不能为空");

                moduleContext.error(ret,err,false);
            } catch (Exception e) {

            }
            return;
        }

        PushServiceFactory.getCloudPushService().addAlias(aliasName, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    ret.put("response",response);
                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 给当前设备删除别名。
    public void jsmethod_removeAlias(final UZModuleContext moduleContext){
        // No local validation here: an absent or empty alias is handed to the SDK as is, and any
        // rejection comes back through onFailed.
        String aliasName = moduleContext.optString("alias");

        PushServiceFactory.getCloudPushService().removeAlias(aliasName, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",true);
                    ret.put("response",response);

                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 查询当前设备绑定的别名列表。
    public void jsmethod_listAliases(final UZModuleContext moduleContext){

        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",true);
                    ret.put("response",response);

                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 修改通知声音文件路径
    public void jsmethod_setNotificationSoundFilePath(final UZModuleContext context){
        String filePath = context.optString("filePath");

        if (TextUtils.isEmpty(filePath)) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("status",false);

                JSONObject err = new JSONObject();
                err.put("errorCode",-1);
                err.put("errorMessage","声音文件不能为空");

                context.error(ret,err,false);
            } catch (Exception e) {
            }

            return;
        }

        File file = getRealPath(makeRealPath(filePath));

        if (file == null) {
            JSONObject ret = new JSONObject();
            JSONObject err = new JSONObject();
            try {
                ret.put("status",false);
                err.put("errorCode",-1);
                err.put("errorMessage","声音文件不存在");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            context.error(ret,err,false);
            return;
        }

        // This SDK call returns nothing here, so success is reported as soon as the path is handed
        // over.
        PushServiceFactory.getCloudPushService().setNotificationSoundFilePath(file.getPath());

        try {
            JSONObject ret = new JSONObject();
            ret.put("status",true);
            context.success(ret, true);
        } catch (Exception e) {
        }
    }

    // 绑定帐号
    public void jsmethod_bindAccount(final UZModuleContext moduleContext){
        String account = moduleContext.optString("account");
        // An empty account is rejected locally with code -1; otherwise the SDK callback decides
        // the reply.
        if (TextUtils.isEmpty(account)) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("status",false);

                JSONObject err = new JSONObject();
                err.put("errorCode",-1);
                err.put("errorMessage","账号名称不能为空");
                moduleContext.error(ret,err,false);
            } catch (Exception e) {
            }
            return;
        }

        PushServiceFactory.getCloudPushService().bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    ret.put("response",response);

                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 解绑帐号
    public void jsmethod_unbindAccount(final UZModuleContext moduleContext){

        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    ret.put("response",response);

                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 开启免打扰模式
    public void jsmethod_setDoNotDisturb(final UZModuleContext moduleContext){
        // Each of the four values defaults to 0 when absent and is passed on without range checks.
        // Any rejection comes from the SDK through onFailed.
        int startH = moduleContext.optInt("startHour",0);

        int startMin = moduleContext.optInt("startMinute",0);

        int endH = moduleContext.optInt("endHour",0);

        int endMin = moduleContext.optInt("endMinute",0);

        PushServiceFactory.getCloudPushService().setDoNotDisturb(startH, startMin, endH, endMin, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    ret.put("response",response);
                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }
    // 绑定电话号码
    public void jsmethod_bindPhoneNumber(final UZModuleContext moduleContext){
        String phoneNumber = moduleContext.optString("phoneNumber");

        if (TextUtils.isEmpty(phoneNumber)) {
            try {

                JSONObject ret = new JSONObject();
                ret.put("status",false);

                JSONObject err = new JSONObject();
                err.put("errorCode",-1);
                err.put("errorMessage","电话号码不能为空");
                moduleContext.error(ret,err,false);
            } catch (Exception e) {
            }
            return;
        }

        PushServiceFactory.getCloudPushService().bindPhoneNumber( phoneNumber, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    // The success reply carries a fixed message instead of the SDK response
                    // string, unlike most other callbacks in this module.
                    ret.put("response","绑定电话号码成功");

                    moduleContext.success(ret,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {

                    JSONObject ret = new JSONObject();
                    ret.put("status",false);
                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 解绑电话号码
    public void jsmethod_unbindPhoneNumber(final UZModuleContext moduleContext){
        PushServiceFactory.getCloudPushService().unbindPhoneNumber(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    // As in bindPhoneNumber, the SDK's response string is replaced by a fixed
                    // message.
                    ret.put("response","解绑电话号码成功");

                    moduleContext.success( ret ,false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 关闭免打扰模式
    public void jsmethod_closeDoNotDisturbMode(final UZModuleContext context){
        // Synchronous call: success with status true follows immediately, since there is no SDK
        // result to report.
        PushServiceFactory.getCloudPushService().closeDoNotDisturbMode();

        try {

            JSONObject ret = new JSONObject();
            ret.put("status",true);
            context.success(  ret, true);
        } catch (Exception e) {
        }
    }

    // 清除通知栏所有上显组件
    public void jsmethod_clearNotifications(final UZModuleContext context){
        // Synchronous like closeDoNotDisturbMode; the reply does not depend on how many
        // notifications were cleared.
        PushServiceFactory.getCloudPushService().clearNotifications();
        try {

            JSONObject ret = new JSONObject();
            ret.put("status",true);

            context.success(  ret, true);
        } catch (Exception e) {
        }
    }

    // 打开 Push 通道，打开后客户端将接收阿里云推送的消息。
    public void jsmethod_turnOnPushChannel(final UZModuleContext moduleContext){
        // The reply waits for the SDK callback; response is the SDK's raw string.
        PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    ret.put("response",response);
                    moduleContext.success(  ret, false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 关闭 Push 通道，关闭后客户端将不可接收阿里云推送的消息。
    public void jsmethod_turnOffPushChannel(final UZModuleContext moduleContext){
        PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);

                    ret.put("response",response);
                    moduleContext.success(  ret, false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }

    // 查询 Push 通道状态
    public void jsmethod_checkPushChannelStatus(final UZModuleContext moduleContext){
        // The channel state is returned only as the SDK's raw response string; it is not
        // interpreted here.
        PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",true);
                    ret.put("response",response);
                    moduleContext.success(  ret, false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("status",false);

                    JSONObject err = new JSONObject();
                    err.put("errorCode",errorCode);
                    err.put("errorMessage",errorMessage);
                    moduleContext.error(ret,err,false);
                } catch (Exception e) {
                }
            }
        });
    }


    // 设置自定义通知样式
    public void jsmethod_setAdvCusNotif(final UZModuleContext context){
        // notificationId defaults to 2 and is forced to 1 when outside 0..100, so 150 and -5 both
        // become 1. The reply reports the id actually used.
        int notificationId = context.optInt("notificationId",2);
        int remindType = context.optInt("remindType",0);
        boolean serverOptionFirst = context.optBoolean("serverOptionFirst",true);
        boolean appInForeground = context.optBoolean("appInForeground",false);

        if (notificationId < 0 || notificationId > 100) {
            notificationId = 1;
        }

        // 未知的提醒类型按 0 处理
        int remind = 0;
        // Values 1, 2 and 3 pass through unchanged; for example, remindType 7 becomes 0.
        if(remindType==1){
            remind=1;
        }else if(remindType==2){
            remind=2;
        }else if(remindType==3){
            remind=3;
        }

        BasicCustomPushNotification notification=new BasicCustomPushNotification();
        notification.setServerOptionFirst(serverOptionFirst);
        notification.setBuildWhenAppInForeground(appInForeground);
        // A negative remindType skips setRemindType entirely and leaves the notification's own
        // default. By contrast, 0 or any unknown non-negative value sets remind type 0.
        if(remindType>-1){
            notification.setRemindType(remind);
        }

        // The builder's boolean result becomes status. notificationId is added only when it is
        // true, so callers should not expect it on failure.
        boolean ret=CustomNotificationBuilder.getInstance().setCustomNotification(notificationId, notification);

        try {
            JSONObject result = new JSONObject();
            result.put("status",ret);
            if(ret){
                result.put("notificationId",notificationId);
            }
            context.success(result, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes no SDK call and ignores its arguments; it always replies success with status true.
     */
    public void jsmethod_syncBadgeNum(final UZModuleContext context){
        try {
            JSONObject ret = new JSONObject();
            ret.put("status",true);
            context.success(  ret, false);
        } catch (Exception e) {
        }
    }

    public File getRealPath(String pathStr) {
        File file=null;

        if(pathStr.contains("android_asset")){
            // The cache name is the text after the last '/', lowercased. For example,
            // ".../android_asset/widget/res/Ding.MP3" becomes ding.mp3 in the cache directory.
            // Assets whose names differ only by folder or letter case therefore share one cache
            // file.
            String fileName = pathStr.substring(pathStr.lastIndexOf('/')+ 1, pathStr.length());
            fileName=fileName.toLowerCase();
            file = new File(context().getCacheDir(), fileName);
            // The asset is copied only when no cached file of that name exists. An existing one is
            // reused without comparing its content.
            if(!file.exists()){
                try {
                    InputStream is= UZUtility.guessInputStream(pathStr);
                    // If no stream can be opened, nothing is copied, and the not-yet-existing
                    // cache file is still returned.
                    if(is!=null){
                        copy(is,file);
                    }
                } catch (Exception e) {
                    // a partial copy would pass for the cached file on later calls
                    file.delete();
                    return null;
                }
            }
        }else if(pathStr.contains("file://")){
            file=new File(substringAfter(pathStr,"file://"));
        }else{
            file=new File(pathStr);
        }
        return file;
    }

    /**
     * Streams is into file in 1024-byte chunks until read returns -1. The nested finally blocks
     * close the output even if closing the input throws. The caller's input stream is closed here,
     * so callers must not reuse it.
     */
    private void copy(InputStream is,File file) throws Exception{
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if(!file.exists()){
                file.createNewFile();
            }
            byte[] buffer=new byte[1024];
            int len=0;
            while((len=is.read(buffer))!=-1){
                fos.write(buffer, 0, len);
            }
        }finally {
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }
    }

    public static String substringAfter(String str, String separator) {
        if (isEmpty(str)) {
            return str;
        }
        if (separator == null) {
            return "";
        }
        int pos = str.indexOf(separator);
        if (pos == -1) {
            return "";
        }
        return str.substring(pos + separator.length());
    }

    /**
     * True for null or zero length; a whitespace-only string counts as non-empty.
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

}
