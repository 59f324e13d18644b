// Stand-in for the Calrizo ad SDK's PluginLoader (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.plugin.loader;

import android.content.Context;

import com.calrizo.api.iinterface.IPluginLoader;

/**
 * Loads the SDK's plugin and hands its class loader to {@link #onLoaded}. No plugin is served here, so nothing loads
 * and onLoaded is never called.
 */
public abstract class PluginLoader implements IPluginLoader {
    @Override
    public void load(Context context, String appId) {
    }

    public abstract void onLoaded(ClassLoader classLoader);
}
