/*
 * Converts text to and from quoted-printable form with one charset fixed at construction. encode
 * keeps each charset byte found in the static PRINTABLE_CHARS table as it is and writes any other
 * byte as '=' plus two uppercase hex digits through encodeByte. decode turns each =XY back into a
 * byte through hexValue and reads the bytes in the charset. No soft line breaks are written or
 * recognised.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class QuotedPrintableCodec {
	/**
	 * Indexed by unsigned byte value, 0 to 255; a set bit means the byte is written literally.
	 */
	private static final BitSet PRINTABLE_CHARS  = new BitSet(256);
	private static final byte ESCAPE_CHAR = '=';
	private static final byte TAB         = 9;
	private static final byte SPACE       = 32;

	// printable ASCII except '=', plus tab and space
	static {
		// Stops at 60 so that '=' (61), the escape marker, is never written literally.
		for(int i = 33; i <= 60; i++) {
			PRINTABLE_CHARS.set(i);
		}

		for(int i = 62; i <= 126; i++) {
			PRINTABLE_CHARS.set(i);
		}

		BitSet printable = PRINTABLE_CHARS;
		printable.set(9);
		printable.set(32);
	}

	private final String charsetName;

	public QuotedPrintableCodec(String charsetName) {
		this.charsetName = charsetName;
	}

	private static int hexValue(byte b) throws DecoderException {
		int i = Character.digit((char)b, 16);
		if(i == -1) {
			throw new DecoderException("Invalid URL encoding: not a valid digit (radix 16): " + b);
		} else {
			return i;
		}
	}

	/**
	 * Writes one byte b, 0 to 255, as three ASCII bytes: 233 (0xE9) becomes "=E9" and 61 becomes
	 * "=3D".
	 */
	private static void encodeByte(int b, ByteArrayOutputStream buffer) {
		buffer.write(61);
		char hex1 = Character.toUpperCase(Character.forDigit(b >> 4 & 15, 16));
		char hex2 = Character.toUpperCase(Character.forDigit(b & 15, 16));
		buffer.write(hex1);
		buffer.write(hex2);
	}

	public String decode(String s) throws DecoderException {
		byte[] bytes;
		try {
			bytes = s.getBytes("US-ASCII");
		} catch(UnsupportedEncodingException e) {
			throw new DecoderException(e);
		}

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		int i = 0;

		while(i < bytes.length) {
			byte b = bytes[i];
			// Both following bytes must be hex digits, in either case; input that ends early, such
			// as "a=4", runs past the array and is reported as a DecoderException.
			if(b == 61) {
				try {
					++i;
					int u = hexValue(bytes[i]);
					++i;
					int l = hexValue(bytes[i]);
					// For "=3D", u is 3 and l is 13, giving 3*16+13 = 61.
					buffer.write((char)((u << 4) + l));
				} catch(ArrayIndexOutOfBoundsException e) {
					throw new DecoderException("Invalid quoted-printable encoding", e);
				}
			} else {
				buffer.write(b);
			}

			++i;
		}

		try {
			// Under UTF-8, "=C3=A9" gives two bytes that decode to é.
			return new String(buffer.toByteArray(), this.charsetName);
		} catch(UnsupportedEncodingException e) {
			throw new DecoderException(e);
		}
	}

	public String encode(String s) throws EncoderException {
		byte[] bytes;
		try {
			bytes = s.getBytes(this.charsetName);
		} catch(UnsupportedEncodingException e) {
			throw new EncoderException(e);
		}

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] data = bytes;
		int length = bytes.length;

		for(int i = 0; i < length; ++i) {
			int b = data[i];
			// Java bytes are signed, so 0xE9 arrives as -23; adding 256 gives 233 for the table
			// lookup.
			if(b < 0) {
				b += 256;
			}

			if(PRINTABLE_CHARS.get(b)) {
				buffer.write(b);
			} else {
				encodeByte(b, buffer);
			}
		}

		try {
			return new String(buffer.toByteArray(), "US-ASCII");
		} catch(UnsupportedEncodingException e) {
			throw new EncoderException(e);
		}
	}
}
