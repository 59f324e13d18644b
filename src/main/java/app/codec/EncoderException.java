/*
 * Checked exception that QuotedPrintableCodec.encode throws when the charset is unsupported, with
 * an optional message and cause.
 */
package app.codec;

public class EncoderException extends Exception {
	private static final long serialVersionUID = 1L;

	public EncoderException() {
	}

	public EncoderException(String message) {
		super(message);
	}

	public EncoderException(String message, Throwable cause) {
		super(message, cause);
	}

	public EncoderException(Throwable cause) {
		super(cause);
	}
}
