// Stand-in for the Calrizo ad SDK's PrivacyUtils (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

/**
 * What the SDK may read of the user's device. It asks for nothing private here.
 */
public class PrivacyUtils {
    public static boolean canReadImsi() {
        return false;
    }
}
