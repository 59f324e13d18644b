/*
 * Holds fixed int constants used as notification IDs plus one offset value. Being static final
 * primitives, they are inlined at compile time into any code that reads them, so changing one
 * needs a rebuild of its users.
 */
package com.briverex.ticker.util;

public final class NotificationIds {
    public static final int FOREGROUND_ID = 9999;
    public static final int COUNTDOWN_FOREGROUND_ID = 9998;
    public static final int REAL_TIME_FOREGROUND_ID = 9997;
    public static final int LOCK_SCREEN_FOREGROUND_ID = 9996;
    public static final int ALERT_FOREGROUND_ID = 999997;
    public static final int FOCUS_FOREGROUND_ID = 9995;
    public static final int FOCUS_POMO_ID = 9993;
    public static final int APPROACHING_OFFSET = 9996;
    public static final int OVERLAP_NOTIFICATION_ID = 999998;
    public static final int SUMMARY_NOTIFICATION_ID = 99999;
    public static final int COUNTDOWN_SUMMARY_NOTIFICATION_ID = 999999;
}
