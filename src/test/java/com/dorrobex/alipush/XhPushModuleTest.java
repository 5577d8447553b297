/*
 * Exercises each jsmethod of XhPushModule under Robolectric through a JsPage and asserts on the
 * last reply. Success shows as status, refused input as an err object with errorCode and
 * errorMessage, and some results as a response string. setUp starts the app with an app key so
 * that registration runs, and tests that need another config call start again. Registration and
 * isRegister work on the main looper, so wait advances its clock. Some results are checked only
 * through the log lines written under fixed tags.
 */
package com.dorrobex.alipush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dorrobex.JsPage;
import com.duanze.litepreferences.LitePrefs;
import com.duanze.litepreferences.model.Pref;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XhPushModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private JsPage page;
    private XhPushModule module;

    /** The host starts the app with this aliPush config, then opens a page with the module. */
    private void start(AppInfo info) {
        // Calling start again replaces the page and module, and the delegate is set up again with
        // the new config.
        new XhPushDelegate().onApplicationCreate(app, info);
        page = new JsPage(app);
        module = new XhPushModule(page.webView);
    }

    private static AppInfo config(String appKey) {
        return new AppInfo().put("aliPush", "AppKey_Android", appKey).put("aliPush", "AppSecret_Android", "s3cret");
    }

    private static void wait(int seconds) {
        // Runs every main-looper task that falls due within the given seconds of simulated time;
        // zero runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private JSONObject err() throws Exception {
        // Throws JSONException when the last reply has no err object.
        return page.last().getJSONObject("err");
    }

    private String response() throws Exception {
        return page.last().getString("response");
    }

    @Before
    public void setUp() {
        start(config("key"));
    }

    @Test
    public void appStartRegistersAndIsRegisterReplies() throws Exception {
        // Adds the XmAppID, XmAppKey and sendId entries to the base config for this test only.
        start(config("key").put("aliPush", "XmAppID", "xm").put("aliPush", "XmAppKey", "xk")
                .put("aliPush", "sendId", "gcm"));
        module.jsmethod_isRegister(page.call("{}"));
        // One simulated second is enough for registration to finish, and isRegister then replies
        // exactly once.
        wait(1);
        assertEquals(1, page.replies.size());
        assertTrue(page.last().getBoolean("status"));
        // With this config the MiPushRegister and HuaWeiRegister tags get log lines, while
        // GcmRegister and OppoRegister stay empty even though sendId is set.
        assertFalse(ShadowLog.getLogsForTag("MiPushRegister").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("HuaWeiRegister").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("GcmRegister").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("OppoRegister").isEmpty());
    }

    @Test
    public void isRegisterReportsTheRegistrationError() throws Exception {
        // An empty app key makes registration fail, and isRegister reports status false with the
        // error code and message in err.
        start(config(""));
        module.jsmethod_isRegister(page.call("{}"));
        wait(1);
        assertFalse(page.last().getBoolean("status"));
        assertEquals("1011", err().getString("errorCode"));
        assertEquals("appKey配置错误", err().getString("errorMessage"));
    }

    @Test
    public void isRegisterPollsUntilRegistrationFinishesAndRepliesOnce() throws Exception {
        // Runs the tasks already queued first, so the prefs written below are the state isRegister
        // sees.
        wait(0);
        // Puts registration back in an unfinished state: the flag is false, with the error code
        // that isRegister keeps waiting on.
        LitePrefs.putToMap("registerFlag", new Pref("registerFlag", false));
        LitePrefs.putToMap("registerErrorCode", new Pref("registerErrorCode", "-2"));
        module.jsmethod_isRegister(page.call("{}"));
        wait(3);
        // Three seconds of polling produce no reply while the flag stays false.
        assertTrue(page.replies.isEmpty());
        // Once the flag turns true, the next poll replies with success, and it replies only once.
        LitePrefs.putToMap("registerFlag", new Pref("registerFlag", true));
        wait(3);
        assertEquals(1, page.replies.size());
        assertTrue(page.last().getBoolean("status"));
    }

    @Test
    public void getDeviceIdRepliesTheRegisteredId() throws Exception {
        // Lets registration finish so a device id exists; the reply's DeviceId equals the cloud
        // push service's own id.
        wait(1);
        module.jsmethod_getDeviceId(page.call("{}"));
        String id = page.last().getString("DeviceId");
        assertFalse(id.isEmpty());
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), id);
    }

    @Test
    public void onAppStartReplies() throws Exception {
        module.jsmethod_onAppStart(page.call("{}"));
        assertTrue(page.last().getBoolean("status"));
    }

    @Test
    public void tagsAreBoundListedAndRemoved() throws Exception {
        // With target 1, the space-separated tag string binds two tags, and listTags returns them
        // as "beta,vip".
        module.jsmethod_addTag(page.call("{tag:'vip beta', target:1}"));
        assertTrue(page.last().getBoolean("status"));
        module.jsmethod_listTags(page.call("{}"));
        assertEquals("beta,vip", response());
        // Removing one tag leaves the other one bound.
        module.jsmethod_removeTag(page.call("{tag:'vip', target:1}"));
        module.jsmethod_listTags(page.call("{}"));
        assertEquals("beta", response());
    }

    @Test
    public void tagCallsNeedAnAliasForTarget3AndATagOtherwise() throws Exception {
        // Without a target, the call is refused for a missing alias with errorCode -1, just as
        // target 3 is below.
        module.jsmethod_addTag(page.call("{tag:'vip'}"));
        assertEquals(-1, err().getInt("errorCode"));
        assertEquals("别名不能为空", err().getString("errorMessage"));
        module.jsmethod_removeTag(page.call("{target:3, tag:'vip'}"));
        assertEquals("别名不能为空", err().getString("errorMessage"));
        // For targets 1 and 2 it is the tag that must be present, even when an alias is given.
        module.jsmethod_addTag(page.call("{target:1, alias:'a'}"));
        assertEquals("标签不能为空", err().getString("errorMessage"));
        module.jsmethod_removeTag(page.call("{target:2}"));
        assertEquals("标签不能为空", err().getString("errorMessage"));
        // Target 3 succeeds once both alias and tag are present.
        module.jsmethod_addTag(page.call("{target:3, alias:'a', tag:'t'}"));
        assertTrue(page.last().getBoolean("status"));
    }

    @Test
    public void aliasesAreAddedListedAndRemoved() throws Exception {
        module.jsmethod_addAlias(page.call("{alias:'home'}"));
        module.jsmethod_addAlias(page.call("{alias:'work'}"));
        module.jsmethod_removeAlias(page.call("{alias:'home'}"));
        module.jsmethod_listAliases(page.call("{}"));
        assertEquals("work", response());
        // An empty alias counts as missing.
        module.jsmethod_addAlias(page.call("{alias:''}"));
        assertEquals("别名不能为空", err().getString("errorMessage"));
    }

    @Test
    public void accountIsBoundAndUnbound() throws Exception {
        module.jsmethod_bindAccount(page.call("{account:'u1'}"));
        // A successful bind echoes the account as the response.
        assertEquals("u1", response());
        module.jsmethod_unbindAccount(page.call("{}"));
        assertTrue(page.last().getBoolean("status"));
        module.jsmethod_bindAccount(page.call("{}"));
        assertEquals("账号名称不能为空", err().getString("errorMessage"));
    }

    @Test
    public void phoneNumberIsBoundAndUnbound() throws Exception {
        // Bind and unbind reply with fixed success texts as the response, and a missing number is
        // refused.
        module.jsmethod_bindPhoneNumber(page.call("{phoneNumber:'13800000000'}"));
        assertEquals("绑定电话号码成功", response());
        module.jsmethod_unbindPhoneNumber(page.call("{}"));
        assertEquals("解绑电话号码成功", response());
        module.jsmethod_bindPhoneNumber(page.call("{}"));
        assertEquals("电话号码不能为空", err().getString("errorMessage"));
    }

    @Test
    public void doNotDisturbIsSetAndClosed() throws Exception {
        // A start hour later than the end hour is accepted.
        module.jsmethod_setDoNotDisturb(page.call("{startHour:22, endHour:7}"));
        assertTrue(page.last().getBoolean("status"));
        // An hour of 25, with no endHour, is refused with errorCode "-1".
        module.jsmethod_setDoNotDisturb(page.call("{startHour:25}"));
        assertEquals("-1", err().getString("errorCode"));
        module.jsmethod_closeDoNotDisturbMode(page.call("{}"));
        assertTrue(page.last().getBoolean("status"));
    }

    @Test
    public void pushChannelIsTurnedOffAndOn() throws Exception {
        // checkPushChannelStatus reports the last turn-off or turn-on call as "off" or "on".
        module.jsmethod_turnOffPushChannel(page.call("{}"));
        module.jsmethod_checkPushChannelStatus(page.call("{}"));
        assertEquals("off", response());
        module.jsmethod_turnOnPushChannel(page.call("{}"));
        module.jsmethod_checkPushChannelStatus(page.call("{}"));
        assertEquals("on", response());
    }

    @Test
    public void soundFileFromTheWidgetIsCopiedIntoTheCache() throws Exception {
        module.jsmethod_setNotificationSoundFilePath(page.call("{filePath:'widget://res/Ding.WAV'}"));
        assertTrue(page.last().getBoolean("status"));
        File copy = new File(app.getCacheDir(), "ding.wav");
        // The copy must match the asset byte for byte.
        try (InputStream asset = app.getAssets().open("widget/res/Ding.WAV")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        assertEquals("notification sound " + copy.getPath(), lastServiceLog());
    }

    @Test
    public void soundFilePathsAreResolvedOrRefused() throws Exception {
        module.jsmethod_setNotificationSoundFilePath(page.call("{filePath:'fs://sounds/a.mp3'}"));
        assertEquals("notification sound " + new File(app.getFilesDir(), "sounds/a.mp3").getPath(), lastServiceLog());
        module.jsmethod_setNotificationSoundFilePath(page.call("{filePath:'file:///sdcard/a.mp3'}"));
        assertEquals("notification sound /sdcard/a.mp3", lastServiceLog());
        module.jsmethod_setNotificationSoundFilePath(page.call("{filePath:'/sdcard/b.mp3'}"));
        assertEquals("notification sound /sdcard/b.mp3", lastServiceLog());
        // A widget path with no matching asset and a missing filePath are refused with different
        // messages.
        module.jsmethod_setNotificationSoundFilePath(page.call("{filePath:'widget://res/none.wav'}"));
        assertEquals("声音文件不存在", err().getString("errorMessage"));
        module.jsmethod_setNotificationSoundFilePath(page.call("{}"));
        assertEquals("声音文件不能为空", err().getString("errorMessage"));
    }

    private static String lastServiceLog() {
        // Throws IndexOutOfBoundsException when the CloudPushService tag has no log lines yet.
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CloudPushService");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void customNotificationIsSetUnderItsIdOrId1OutOfRange() throws Exception {
        // An in-range id is echoed as notificationId, while 500 is out of range and falls back to
        // id 1.
        module.jsmethod_setAdvCusNotif(page.call("{notificationId:5, remindType:7}"));
        assertTrue(page.last().getBoolean("status"));
        assertEquals(5, page.last().getInt("notificationId"));
        module.jsmethod_setAdvCusNotif(page.call("{notificationId:500}"));
        assertEquals(1, page.last().getInt("notificationId"));
    }

    @Test
    public void clearNotificationsCancelsThePostedOnes() throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Posts one notification directly, so there is something for clearNotifications to cancel.
        manager.notify(1, new Notification.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        module.jsmethod_clearNotifications(page.call("{}"));
        assertTrue(page.last().getBoolean("status"));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void syncBadgeNumReplies() throws Exception {
        module.jsmethod_syncBadgeNum(page.call("{}"));
        assertTrue(page.last().getBoolean("status"));
    }
}
