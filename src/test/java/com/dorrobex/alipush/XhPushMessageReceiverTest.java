/*
 * Drives the push message receiver end to end under Robolectric. Each test broadcasts a push SDK
 * action with string extras, runs the main looper so the receiver handles it, and checks what
 * reaches the page through listeners registered with jsmethod_addEventListener. Events that arrive
 * with no listener are kept in LitePrefs under keys starting with the listener name, and they are
 * replayed once when that listener is added. The listener callbacks are static fields of
 * XhPushModule, so they are cleared after every test.
 */
package com.dorrobex.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.dorrobex.JsPage;
import com.duanze.litepreferences.LitePrefs;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XhPushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName launcher = new ComponentName(app, "com.app.xto.MainActivity");
    private JsPage page;
    private XhPushModule module;

    @Before
    public void setUp() {
        // the host app that loads the module has a launcher activity
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        // The MAIN/LAUNCHER filter lets the package manager resolve a launch intent for the app,
        // which the opened-notification test checks.
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        // Configures an app key and secret before the page and module are created, in the order
        // the host runs them.
        new XhPushDelegate().onApplicationCreate(app, new AppInfo().put("aliPush", "AppKey_Android", "k")
                .put("aliPush", "AppSecret_Android", "s"));
        page = new JsPage(app);
        module = new XhPushModule(page.webView);
    }

    @After
    public void dropListeners() {
        XhPushModule.onMessageJsCallback = null;
        XhPushModule.onNotificationJsCallback = null;
        XhPushModule.onNotificationOpenedJsCallback = null;
        XhPushModule.onNotificationRemovedJsCallback = null;
    }

    private void push(String action, String... extras) {
        Intent intent = new Intent(action);
        // Extras come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it makes the receiver run before
        // push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean stored(String prefix) {
        // Any key that begins with the prefix counts, so "onNotification" also matches longer
        // names such as onNotificationOpened.
        for (String key : LitePrefs.getPrefsMap().keySet()) {
            if (key.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void storedMessageIsReplayedOnceThenMessagesGoStraightToTheListener() throws Exception {
        push(MessageReceiver.ACTION_MESSAGE, "messageId", "m1", "title", "Hi", "summary", "text", "appId", "app");
        assertTrue(stored("onMessage"));
        // Adding the listener replays the stored message as one reply; the appId extra comes back
        // under "appid", and the stored entry is removed.
        module.jsmethod_addEventListener(page.call("{name:'onMessage'}"));
        assertEquals(1, page.replies.size());
        JSONObject message = page.last();
        assertTrue(message.getBoolean("status"));
        assertEquals("m1", message.getString("messageId"));
        assertEquals("Hi", message.getString("title"));
        assertEquals("text", message.getString("summary"));
        assertEquals("app", message.getString("appid"));
        assertFalse(stored("onMessage"));
        // With the listener in place, a second message goes out at once and nothing is stored.
        push(MessageReceiver.ACTION_MESSAGE, "messageId", "m2");
        assertEquals(2, page.replies.size());
        assertEquals("m2", page.last().getString("messageId"));
        assertFalse(stored("onMessage"));
    }

    @Test
    public void notificationEventsReachTheirListenersAndOpeningStartsTheApp() throws Exception {
        // Registering a listener sends no reply, so the three replies counted at the end come from
        // the three events.
        for (String name : new String[] {"onNotification", "onNotificationOpened", "onNotificationRemoved"}) {
            module.jsmethod_addEventListener(page.call("{name:'" + name + "'}"));
        }
        push(MessageReceiver.ACTION_NOTIFICATION, "title", "T", "summary", "S", "extraMap", "{\"k\":\"v\"}");
        // The notification's extraMap reaches the page as a JSON object, while the opened event
        // below passes it on as the raw string.
        assertEquals("v", page.last().getJSONObject("extraMap").getString("k"));
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "title", "T", "extraMap", "{\"k\":\"v\"}");
        assertEquals("{\"k\":\"v\"}", page.last().getString("extraMap"));
        // Opening a notification starts the launcher activity with FLAG_ACTIVITY_NEW_TASK, which
        // is needed to start an activity from outside an activity context.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        push(MessageReceiver.ACTION_NOTIFICATION_REMOVED, "messageId", "n9");
        assertEquals("n9", page.last().getString("messageId"));
        assertEquals(3, page.replies.size());
    }

    @Test
    public void storedNotificationEventsGoEachToItsOwnListener() throws Exception {
        // Three events with no listeners are each stored separately, and each listener added later
        // receives only its own event.
        push(MessageReceiver.ACTION_NOTIFICATION, "title", "shown");
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "title", "opened");
        push(MessageReceiver.ACTION_NOTIFICATION_REMOVED, "messageId", "gone");
        module.jsmethod_addEventListener(page.call("{name:'onNotification'}"));
        assertEquals(1, page.replies.size());
        assertEquals("shown", page.last().getString("title"));
        module.jsmethod_addEventListener(page.call("{name:'onNotificationOpened'}"));
        assertEquals(2, page.replies.size());
        assertEquals("opened", page.last().getString("title"));
        module.jsmethod_addEventListener(page.call("{name:'onNotificationRemoved'}"));
        assertEquals("gone", page.last().getString("messageId"));
        // Adding onNotification again gets nothing, because its stored event was already replayed
        // and removed.
        module.jsmethod_addEventListener(page.call("{name:'onNotification'}"));
        assertEquals(3, page.replies.size());
        assertFalse(stored("onNotification"));
    }

    @Test
    public void inAppNotificationAndClickWithNoActionAreOnlyLogged() throws Exception {
        module.jsmethod_addEventListener(page.call("{name:'onNotification'}"));
        // In-app and clicked notifications only write a log line under MyMessageReceiver: the
        // onNotification listener gets nothing, and nothing is stored.
        push(MessageReceiver.ACTION_NOTIFICATION_IN_APP, "title", "T");
        push(MessageReceiver.ACTION_NOTIFICATION_CLICKED, "title", "T");
        // Clearing the callback and then adding onNotificationOpened shows that no clicked event
        // was stored for it either.
        XhPushModule.onNotificationJsCallback = null;
        module.jsmethod_addEventListener(page.call("{name:'onNotificationOpened'}"));
        assertTrue(page.replies.isEmpty());
        assertFalse(stored("onNotification"));
        assertEquals(2, ShadowLog.getLogsForTag("MyMessageReceiver").size());
    }

    @Test
    public void mapsBecomeJsonWithoutNullValues() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        map.put("b", null);
        // Null values are dropped, and a null map yields "{}" rather than an exception.
        assertEquals("{\"a\":\"1\"}", XhPushMessageReceiver.simpleMapToJsonStr(map));
        assertEquals("{}", XhPushMessageReceiver.simpleMapToJsonStr(null));
        assertEquals(0, XhPushMessageReceiver.simpleMapToJson(Collections.emptyMap()).length());
        assertNull(XhPushMessageReceiver.simpleMapToJson(map).opt("b"));
    }
}
