package app.chart;

/**
 * The private constructor keeps other classes from creating instances.
 */
public final class ChartUtils {
	private ChartUtils() {
		//no instance
	}
}
