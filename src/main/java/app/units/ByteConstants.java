/*
 * Binary byte-size multipliers, each 1024 times the one before.
 */
package app.units;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ByteConstants {

	@Retention(RetentionPolicy.SOURCE)
	public @interface ByteUnit {
	}

	public static final int BYTE = 1;
	public static final int KILOBYTE = BYTE * 1024;
	public static final int MEGABYTE = KILOBYTE * 1024;
	/**
	 * 1024^3 = 1,073,741,824 still fits in an int; one more step of 1024 would overflow.
	 */
	public static final int GIGABYTE = MEGABYTE * 1024;
}
