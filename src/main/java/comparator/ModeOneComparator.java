/*
 * Orders moments by their target time relative to the current time, which is read again on each
 * comparison.
 */
package comparator;

import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.util.ext.MomentExtKt;

import org.joda.time.DateTime;

import java.util.Comparator;

/**
 * Sort mode 1, by date: moments still to come first, the nearest one on top; then the passed
 * ones, the most recently passed on top.
 */
public class ModeOneComparator implements Comparator<Moment> {
    @Override
    public int compare(Moment o1, Moment o2) {
        DateTime now = DateTime.now();
        DateTime t1 = MomentExtKt.targetDateTime(o1);
        DateTime t2 = MomentExtKt.targetDateTime(o2);
        boolean passed1 = t1.isBefore(now);
        // isBefore is strict, so a target exactly equal to now counts as still to come.
        boolean passed2 = t2.isBefore(now);
        if (passed1 != passed2) {
            // For example, with one moment passed and one to come, the passed one gets 1 and sorts
            // after the other.
            return passed1 ? 1 : -1;
        }
        return passed1 ? t2.compareTo(t1) : t1.compareTo(t2);
    }
}
