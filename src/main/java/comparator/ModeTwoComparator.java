/*
 * Orders moments by comparing their creation times in reverse, so later times come first.
 */
package comparator;

import com.briverex.ticker.bean.Moment;

import org.joda.time.DateTime;

import java.util.Comparator;

/**
 * Sort mode 2, by creation: the newest moment on top; moments with no creation time go last.
 */
public class ModeTwoComparator implements Comparator<Moment> {
    @Override
    public int compare(Moment o1, Moment o2) {
        DateTime c1 = o1.getCreateAt();
        DateTime c2 = o2.getCreateAt();
        if (c1 == null || c2 == null) {
            // Two nulls compare equal; a single null returns 1 for the null side, pushing it down
            // the list.
            return c1 == c2 ? 0 : (c1 == null ? 1 : -1);
        }
        return c2.compareTo(c1);
    }
}
