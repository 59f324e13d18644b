/*
 * Supplies a single shared int of PendingIntent flags whose value depends on the device's API
 * level.
 */
package com.briverex.ticker.util;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class PendingIntentFlags {
    @NotNull
    public static final PendingIntentFlags INSTANCE = new PendingIntentFlags();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private PendingIntentFlags() {
    }

    /**
     * 获取兼容Android12的PendingIntentFlags
     */
    public final int getPendingIntentFlags() {
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both branches include 134_217_728, and from S onward one more bit is ORed in; for
            // example, 33_554_432 | 134_217_728 = 167_772_160.
            flags = (33_554_432) | (134_217_728);
        } else {
            flags = (134_217_728);
        }
        return flags;
    }
}
