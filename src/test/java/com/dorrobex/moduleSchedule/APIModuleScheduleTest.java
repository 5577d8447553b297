/*
 * Checks APIModuleSchedule's named timers against real time. start sends an event to the page
 * after delay and, when crycle is true, again every interval seconds; setInterval changes the
 * period, stop ends one event, and closing the web view ends all of them. Timer events arrive on
 * another thread, which is why the page's lists are read here by polling and sleeping rather than
 * by idling a looper.
 */
package com.dorrobex.moduleSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrobex.JsPage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class APIModuleScheduleTest {
    /**
     * The text JsPage records for a tick event: the event name, then the Util success result that
     * holds the event name.
     */
    private static final String TICK = "tick {\"errno\":0,\"errmsg\":\"success\",\"result\":{\"event\":\"tick\"}}";
    private JsPage page;
    private APIModuleSchedule module;

    @Before
    public void setUp() {
        page = new JsPage(RuntimeEnvironment.getApplication());
        module = new APIModuleSchedule(page.webView);
    }

    @After
    public void closePage() {
        // Closing ends every timer the test started, so none keeps sending events into later
        // tests.
        page.webView.close();
    }

    /** Waits at most 5 s for the page to have count events. */
    private void awaitEvents(int count) throws InterruptedException {
        // Polls every 20 ms until count events have arrived or 5 s have passed; the failure
        // message lists the events received.
        long end = System.currentTimeMillis() + 5000;
        while (page.events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("events: " + page.events, page.events.size() >= count);
    }

    /** The events that come in the next 1.5 s. */
    private int eventsIn1500ms() throws InterruptedException {
        // The first 100 ms absorb an event already in flight; with a 1 s interval, any running
        // timer adds at least one event in the 1.5 s counted.
        Thread.sleep(100);
        int before = page.events.size();
        Thread.sleep(1500);
        return page.events.size() - before;
    }

    @Test
    public void startSendsTheEventEverySecond() throws Exception {
        module.jsmethod_start(page.call("{event:'tick', crycle:true, delay:0, interval:1}"));
        awaitEvents(2);
        assertEquals(TICK, page.events.get(0));
        assertEquals(TICK, page.events.get(1));
        // start answers the call with no reply and only sends events.
        assertTrue(page.replies.isEmpty());
    }

    @Test
    public void oneShotFiresOnceAndASecondStartIsIgnored() throws Exception {
        module.jsmethod_start(page.call("{event:'tick', crycle:false, delay:0, interval:1}"));
        awaitEvents(1);
        // After its single event a one-shot timer stays quiet, and starting the same event name
        // again, even as repeating, sends nothing.
        assertEquals(0, eventsIn1500ms());
        module.jsmethod_start(page.call("{event:'tick', crycle:true, delay:0, interval:1}"));
        assertEquals(0, eventsIn1500ms());
    }

    @Test
    public void setIntervalChangesThePeriod() throws Exception {
        module.jsmethod_start(page.call("{event:'tick', crycle:true, delay:0, interval:60}"));
        awaitEvents(1);
        // The first event came at delay 0; once the period is cut from 60 s to 1 s, two more
        // arrive within the wait.
        module.jsmethod_setInterval(page.call("{event:'tick', interval:1}"));
        awaitEvents(3);
    }

    @Test
    public void stopEndsTheEventAndALaterStartRunsItAgain() throws Exception {
        module.jsmethod_start(page.call("{event:'tick', crycle:true, delay:0, interval:1}"));
        awaitEvents(1);
        module.jsmethod_stop(page.call("{event:'tick'}"));
        assertEquals(0, eventsIn1500ms());
        // After stop, a setInterval and a one-shot start for the same name make it fire again.
        module.jsmethod_setInterval(page.call("{event:'tick', interval:1}"));
        int stopped = page.events.size();
        module.jsmethod_start(page.call("{event:'tick', crycle:false, delay:0}"));
        awaitEvents(stopped + 1);
    }

    @Test
    public void aTimerStartedAgainRunsAgain() throws Exception {
        // Uses KKTimer directly: start takes the module, event name, repeat flag, delay and
        // interval, and a second start on the same timer fires again.
        KKTimer timer = new KKTimer();
        timer.start(module, "tick", false, 0, 1);
        awaitEvents(1);
        timer.start(module, "tick", false, 0, 1);
        awaitEvents(2);
        timer.cancel();
    }

    @Test
    public void closingThePageEndsEveryTimerAndLaterStartsRun() throws Exception {
        module.jsmethod_start(page.call("{event:'tick', crycle:true, delay:0, interval:1}"));
        module.jsmethod_start(page.call("{event:'tock', crycle:true, delay:0, interval:1}"));
        awaitEvents(2);
        page.webView.close();
        assertEquals(0, eventsIn1500ms());
        int closed = page.events.size();
        // Closing the page does not block later starts.
        module.jsmethod_start(page.call("{event:'tick', crycle:false, delay:0}"));
        awaitEvents(closed + 1);
    }

    @Test
    public void utilBuildsResultsAndListsObjectArrays() throws Exception {
        Map<String, Object> result = new HashMap<>();
        result.put("event", "e");
        assertEquals("{\"errno\":0,\"errmsg\":\"success\",\"result\":{\"event\":\"e\"}}",
                Util.apiJsonSuccResult(result).toString());
        JSONObject failed = Util.apiJsonResult(7, "bad", null);
        assertEquals(7, failed.getInt("errno"));
        assertFalse(failed.has("result"));
        // Object entries become maps with string values, so {n:3} yields n mapped to "3"; a single
        // non-object element makes the whole result null.
        assertEquals(Collections.singletonList(Collections.singletonMap("n", "3")),
                Util.jsonArrayToList(new JSONArray("[{n:3}]")));
        assertNull(Util.jsonArrayToList(new JSONArray("[{n:3}, 4]")));
    }
}
