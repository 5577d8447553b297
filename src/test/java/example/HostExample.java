/*
 * Drives the push module, the schedule module, the radio-group component and DebugLog in that
 * order from one test method. JS-style argument strings go in through JsPage.call, and each reply
 * is read back with page.last(). The push delegate must see the app and its aliPush config before
 * any push module call. Work posted to the main looper, such as the push service's register reply
 * and broadcast delivery, runs only when the test idles that looper. The schedule's events collect
 * in page.events until the webView is closed, and closing runs the clean-up that each module
 * registered on it.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.app.xto.R;
import com.dorrobex.JsPage;
import com.dorrobex.alipush.XhPushDelegate;
import com.dorrobex.alipush.XhPushModule;
import com.dorrobex.engine.ElementNode;
import com.dorrobex.engine.Engine;
import com.dorrobex.engine.node.ElementInfo;
import com.dorrobex.engine.ui.ElementAttrs;
import com.dorrobex.moduleSchedule.APIModuleSchedule;
import com.dorrobex.view.radio.RadioButtonItem;
import com.dorrobex.view.radio.RadioGroup;
import com.dorrobex.view.radio.RadioGroupComponent;
import com.evdavex.log.DebugLog;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the hosts' part (APICloud, Android's push broadcasts, the app's UI engine) under
 * Robolectric and prints what the JS page and the engine receive. Asserts nothing; run it with
 * mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private JsPage page;

    private void show(String call) {
        // page.last() is the newest reply the page received, so show must come right after the
        // call it reports.
        System.out.println("page: " + call + " -> " + page.last());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // APICloud starts the app with its aliPush feature config, then opens a page
        new XhPushDelegate().onApplicationCreate(app, new AppInfo()
                .put("aliPush", "AppKey_Android", "demo-key").put("aliPush", "AppSecret_Android", "demo-secret"));
        page = new JsPage(app);
        XhPushModule push = new XhPushModule(page.webView);
        push.jsmethod_isRegister(page.call("{}"));
        // Robolectric's main looper runs nothing posted to it until idled.
        // CloudPushService.register posts its reply there, so this lets queued replies run before
        // the result is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("aliPush.isRegister()");
        push.jsmethod_getDeviceId(page.call("{}"));
        show("aliPush.getDeviceId()");
        push.jsmethod_addTag(page.call("{tag:'vip beta', target:1}"));
        show("aliPush.addTag({tag:'vip beta', target:1})");
        push.jsmethod_listTags(page.call("{}"));
        show("aliPush.listTags()");

        // a push message arrives before the page listens: it is kept, then delivered
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).putExtra("messageId", "m1")
                .putExtra("title", "Hello").putExtra("summary", "from the push service"));
        // The broadcast reaches registered receivers only when the main looper is idled. So the
        // message is received here, before any onMessage listener exists.
        shadowOf(Looper.getMainLooper()).idle();
        push.jsmethod_addEventListener(page.call("{name:'onMessage'}"));
        show("aliPush.addEventListener({name:'onMessage'})");
        // onMessageJsCallback is a static field, so it outlives this page unless it is cleared.
        XhPushModule.onMessageJsCallback = null;

        // moduleSchedule sends a repeating event until it is stopped
        APIModuleSchedule schedule = new APIModuleSchedule(page.webView);
        schedule.jsmethod_start(page.call("{event:'tick', crycle:true, delay:0, interval:1}"));
        // This is a wall-clock wait, not looper time. It gives the repeating schedule real time to
        // fire before it is stopped.
        Thread.sleep(2500);
        schedule.jsmethod_stop(page.call("{event:'tick'}"));
        // page.events holds the names of the events the modules sent through the webView's
        // listener.
        for (String event : page.events) {
            System.out.println("page: event " + event);
        }
        // close runs every clean-up that the modules made on this webView registered with
        // addCleaner.
        page.webView.close();

        // the engine builds a radio-group with three buttons, binds change, and one is clicked
        RadioGroupComponent component = new RadioGroupComponent(new Engine(app));
        RadioGroup group = (RadioGroup) component.createView(new ElementNode());
        ElementAttrs.setName(group, "size");
        ElementAttrs.setElementInfo(group, new ElementInfo("#size"));
        component.setEventHandler(group, (event, data) ->
                System.out.println("engine: " + event + " " + data + " from " + data.getInfo()));
        for (String size : new String[] {"S", "M", "L"}) {
            RadioButtonItem item = new RadioButtonItem(app);
            // Each button carries its size as a view tag keyed by this resource id: "S", "M", then
            // "L".
            item.setTag(R.color.secondary_text_default_material_dark, size);
            group.addView(item);
        }
        component.bindEvent("onchange", group, "change", true);
        // Child 1 is the "M" button, so the change handler and the form value should concern "M".
        group.getChildAt(1).performClick();
        System.out.println("engine: form value " + group.getFormValue());

        // DebugLog at each level, and the level mapped back
        for (int priority : new int[] {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT}) {
            DebugLog.logByPriority(priority, "priority " + priority);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("app3c");
            ShadowLog.LogItem item = logs.get(logs.size() - 1);
            System.out.println("log: " + item.tag + " level " + item.type + " '" + item.msg + "' -> "
                    + DebugLog.fromPriority(priority));
        }
    }
}
