/*
 * The same durations counted in seconds, so DAY is 86,400, not 86,400,000.
 */
package app.units;

public interface TimeUnits {

	int SECOND = 1;
	int MINUTE = 60;
	int HOUR = 60 * 60;
	int DAY = 24 * 60 * 60;
}
