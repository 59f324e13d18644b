// Stand-in for MPAndroidChart's `Utils` (the library is served by no registry here), written from the
// project's callers alone: the number formatting the value marker uses.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /**
     * The number rounded to digitCount decimals, with a comma between thousands when separateThousands.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) pattern.append('0');
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Zero with two digits gives "0.00" here; MPAndroidChart's formatNumber returns a plain
        // "0" for zero.
        return format.format(new BigDecimal(Float.toString(number)));
    }
}
