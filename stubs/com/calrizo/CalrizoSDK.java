// Stand-in for the Calrizo ad SDK's CalrizoSDK (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo;

import com.calrizo.config.CalrizoInitConfig;

/**
 * The SDK's entry. Nothing in the project starts the SDK, so it has no settings (null) and no image loader.
 */
public class CalrizoSDK {
    private static final CalrizoSDK INSTANCE = new CalrizoSDK();
    private CalrizoInitConfig config;

    public static CalrizoSDK getInstance() {
        return INSTANCE;
    }

    public CalrizoInitConfig getConfig() {
        return config;
    }
}
