// Stand-in for the Calrizo ad SDK's CodeUtils (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import java.security.SecureRandom;

/**
 * Random codes.
 */
public class CodeUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** [length] random letters and digits. */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /** A random code of [length] letters and digits (a session's id). */
    public static String randomCode(int length) {
        return randomString(length);
    }
}
