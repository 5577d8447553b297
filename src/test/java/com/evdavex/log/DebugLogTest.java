/*
 * Tests DebugLog in two directions: it maps WebView console message levels to android.util.Log
 * priorities and back, and its logging helpers write under the expected tag and at the expected
 * level. Robolectric's ShadowLog keeps every Log call, so each test calls a DebugLog method and
 * then reads the newest entry for a tag through last(). Each assertion therefore checks only the
 * write made just before it.
 */
package com.evdavex.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.webkit.ConsoleMessage.MessageLevel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    /**
     * If nothing was logged under the tag, logs.get(-1) throws IndexOutOfBoundsException. A helper
     * that writes under a different tag than expected fails here, not at the assertion.
     */
    private static ShadowLog.LogItem last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1);
    }

    @Test
    public void levelsMapToPrioritiesAndBack() {
        assertEquals(Log.DEBUG, DebugLog.toPriority(MessageLevel.TIP));
        assertEquals(Log.INFO, DebugLog.toPriority(MessageLevel.LOG));
        assertEquals(Log.WARN, DebugLog.toPriority(MessageLevel.WARNING));
        assertEquals(Log.ERROR, DebugLog.toPriority(MessageLevel.ERROR));
        assertEquals(Log.DEBUG, DebugLog.toPriority(MessageLevel.DEBUG));
        // TIP and DEBUG both become Log.DEBUG, and Log.DEBUG comes back as DEBUG. So TIP does not
        // survive a round trip.
        assertEquals(MessageLevel.DEBUG, DebugLog.fromPriority(DebugLog.toPriority(MessageLevel.TIP)));
        assertEquals(MessageLevel.LOG, DebugLog.fromPriority(Log.INFO));
        assertEquals(MessageLevel.WARNING, DebugLog.fromPriority(Log.WARN));
        assertEquals(MessageLevel.ERROR, DebugLog.fromPriority(Log.ERROR));
        // VERBOSE and ASSERT have no console level of their own, so both fall back to LOG.
        assertEquals(MessageLevel.LOG, DebugLog.fromPriority(Log.VERBOSE));
        assertEquals(MessageLevel.LOG, DebugLog.fromPriority(Log.ASSERT));
    }

    @Test
    public void logByPriorityWritesAtTheMappedLevelUnderApp3c() {
        // Each pair is the priority given and the priority expected in the log. For example,
        // {Log.VERBOSE, Log.INFO} writes "p2" (VERBOSE is 2) and expects it at INFO.
        int[][] writtenAt = {{Log.ERROR, Log.ERROR}, {Log.WARN, Log.WARN}, {Log.INFO, Log.INFO},
                {Log.DEBUG, Log.DEBUG}, {Log.VERBOSE, Log.INFO}, {Log.ASSERT, Log.INFO}};
        for (int[] pair : writtenAt) {
            DebugLog.logByPriority(pair[0], "p" + pair[0]);
            assertEquals(pair[1], last("app3c").type);
            assertEquals("p" + pair[0], last("app3c").msg);
        }
    }

    @Test
    public void helpersWriteUnderTheirTags() {
        DebugLog.logDebug("net", "up");
        assertEquals(Log.DEBUG, last("net").type);
        // Only logDebug takes a tag. logDebugMessage, logWarning and logAcwWarning all write under
        // "acw".
        DebugLog.logDebugMessage("dbg");
        assertEquals("dbg", last("acw").msg);
        assertEquals(Log.DEBUG, last("acw").type);
        DebugLog.logWarning("w1");
        assertEquals(Log.WARN, last("acw").type);
        DebugLog.logAcwWarning("w2");
        assertEquals("w2", last("acw").msg);
        assertEquals(Log.WARN, last("acw").type);
    }

    @Test
    public void setDebugModeReportsTheChangeAtWarnLevel() {
        DebugLog.setDebugMode(true);
        // debugMode is static, so the value set here stays visible to anything that runs later in
        // the same JVM. The test ends by setting it back to false.
        assertEquals(true, DebugLog.debugMode);
        assertEquals("## DeepEngine into Debug Mode.", last("acw").msg);
        DebugLog.setDebugMode(false);
        assertEquals("## DeepEngine outOff Debug Mode.", last("acw").msg);
        assertEquals(Log.WARN, last("acw").type);
    }
}
