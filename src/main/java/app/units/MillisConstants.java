/*
 * Millisecond counts for common durations, each built from the one before.
 */
package app.units;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MillisConstants {

	@Retention(RetentionPolicy.SOURCE)
	public @interface MillisUnit {
	}

	public static final int MILLISECOND = 1;
	public static final int SECOND = 1000;
	public static final int MINUTE = SECOND * 60;
	public static final int HOUR = MINUTE * 60;
	/**
	 * 86,400,000 ms; an int holds only about 24.8 days of milliseconds, so longer spans need long
	 * arithmetic.
	 */
	public static final int DAY = HOUR * 24;
}
