/*
 * Checked exception that QuotedPrintableCodec.decode throws for bad escapes and unsupported
 * charsets, with an optional message and cause.
 */
package app.codec;

public class DecoderException extends Exception {
	private static final long serialVersionUID = 1L;

	public DecoderException() {
	}

	public DecoderException(String message) {
		super(message);
	}

	public DecoderException(String message, Throwable cause) {
		super(message, cause);
	}

	public DecoderException(Throwable cause) {
		super(cause);
	}
}
