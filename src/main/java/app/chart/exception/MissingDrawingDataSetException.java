/*
 * Unchecked, so callers need not declare it; its fixed message tells the caller to create a
 * drawing data set first.
 */
package app.chart.exception;

public class MissingDrawingDataSetException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MissingDrawingDataSetException() {
		super("Have to create a new drawing set first. Call ChartData's createNewDrawingDataSet() method");
	}
}
