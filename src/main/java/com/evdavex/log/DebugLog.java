/*
 * Maps between WebView console message levels and android.util.Log priorities, and writes to
 * logcat under the fixed tags "app3c" and "acw" or under a tag the caller passes to logDebug. The
 * two mapping methods are not exact inverses: TIP and DEBUG both become Log.DEBUG, which maps back
 * to DEBUG. debugMode is a public static flag shared across the process.
 */
package com.evdavex.log;

import android.util.Log;
import android.webkit.ConsoleMessage;

/**
 * Logging helper. Most entry points are no-ops; only the priority-based and
 * "acw"-tagged methods write to logcat.
 */
public class DebugLog {
    /**
     * Change this through setDebugMode so that each switch is also logged.
     */
    public static boolean debugMode = false;

    public static void log(int priority, String message) {
    }

    public static void logMessage(String message) {
    }

    public static void logThrowable(String message, Throwable throwable) {
    }

    public static void logException(String message, Throwable throwable) {
    }

    public static void logFormatted(String tag, String message) {
    }

    public static void logTagged(String tag, String message) {
    }

    public static void logTaggedThrowable(String tag, String message, Throwable throwable) {
    }

    public static void logPair(String tag, String message) {
    }

    public static void logWarning(String message) {
        Log.w("acw", message);
    }

    public static void setDebugMode(boolean mode) {
        debugMode = mode;
        // The warning is written for both the on and off transitions, under tag acw.
        logWarning(mode ? "## DeepEngine into Debug Mode." : "## DeepEngine outOff Debug Mode.");
    }

    public static int toPriority(ConsoleMessage.MessageLevel level) {
        // A null level throws NullPointerException here, because Java switches on an enum by
        // calling its ordinal.
        switch (level) {
            case TIP:
                return Log.DEBUG;
            case LOG:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            case DEBUG:
                return Log.DEBUG;
            default:
                return Log.INFO;
        }
    }

    /**
     * Priorities outside DEBUG to ERROR fall to LOG, for example Log.VERBOSE (2) or Log.ASSERT
     * (7).
     */
    public static ConsoleMessage.MessageLevel fromPriority(int priority) {
        switch (priority) {
            case Log.DEBUG:
                return ConsoleMessage.MessageLevel.DEBUG;
            case Log.INFO:
                return ConsoleMessage.MessageLevel.LOG;
            case Log.WARN:
                return ConsoleMessage.MessageLevel.WARNING;
            case Log.ERROR:
                return ConsoleMessage.MessageLevel.ERROR;
            default:
                return ConsoleMessage.MessageLevel.LOG;
        }
    }

    /**
     * Each case returns on its own, so only unmatched priorities reach the default info-level
     * write. For example, Log.VERBOSE is written with Log.i.
     */
    public static void logByPriority(int priority, String message) {
        switch (priority) {
            case Log.ERROR:
                Log.e("app3c", message);
                return;
            case Log.WARN:
                Log.w("app3c", message);
                return;
            case Log.INFO:
                Log.i("app3c", message);
                return;
            case Log.DEBUG:
                Log.d("app3c", message);
                return;
            default:
                Log.i("app3c", message);
        }
    }

    /**
     * These three "evdavex" helpers forward to methods with empty bodies, so they write nothing to
     * logcat.
     */
    public static void logEvdavexFormatted(String message) {
        logTagged("evdavex", message);
    }

    public static void logDebugEvdavex(String message) {
        logFormatted("evdavex", message);
    }

    public static void logEvdavexPair(String message) {
        logPair("evdavex", message);
    }

    /**
     * The only writer whose tag comes from the caller; logDebugMessage fixes it to acw.
     */
    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebugMessage(String message) {
        logDebug("acw", message);
    }

    /**
     * Produces the same output as logWarning.
     */
    public static void logAcwWarning(String message) {
        Log.w("acw", message);
    }
}
