/*
 * Checks the remaining share of the day, week, month and year, keys 0 to 3, that
 * TimeProgressCalculator gives at one fixed instant, and that the unknown key 9 gets no entry.
 * Java reaches the Kotlin object's method through its INSTANCE field.
 */
package com.briverex.ticker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Map;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

public class TimeProgressCalculatorTest {
    @After
    public void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void remainingShareOfDayWeekMonthAndYear() {
        // Thursday 2026-01-01 12:00: half the day, half the week (to Monday), 30.5 of 31 days and 364.5 of 365 days are left
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 1, 1, 12, 0).getMillis());
        Map<Integer, Float> progress = TimeProgressCalculator.INSTANCE.calculateProgress(Arrays.asList(0, 1, 2, 3, 9));
        assertEquals(0.5f, progress.get(0), 1e-6);
        assertEquals(0.5f, progress.get(1), 1e-6);
        // January has 31 days and half of one is used, so 30.5/31, about 0.9839, is left.
        assertEquals(30.5f / 31, progress.get(2), 1e-6);
        assertEquals(364.5f / 365, progress.get(3), 1e-6);
        // An unknown key is left out of the map rather than mapped to zero.
        assertFalse(progress.containsKey(9));
    }
}
