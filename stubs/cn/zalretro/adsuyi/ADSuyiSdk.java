// Stand-in for the ADSuyi ad SDK's ADSuyiSdk (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi;

import android.content.Context;

/**
 * The SDK's entry. Nothing in the project starts the SDK, so it holds no context.
 */
public class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();
    private Context context;

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    /** The application's context once the SDK is started, else null. */
    public Context getContext() {
        return context;
    }
}
