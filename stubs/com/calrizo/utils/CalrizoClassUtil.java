// Stand-in for the Calrizo ad SDK's CalrizoClassUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.utils;

/**
 * What the app packs of the SDK.
 */
public class CalrizoClassUtil {
    /** Whether the app packs Calrizo's adapter libraries: it does not. */
    public static boolean isImportCalrizoAdapterDependencies() {
        return false;
    }
}
