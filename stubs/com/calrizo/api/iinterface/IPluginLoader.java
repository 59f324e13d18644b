// Stand-in for the Calrizo ad SDK's IPluginLoader (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.api.iinterface;

import android.content.Context;

/**
 * Loads the plugin of an app id.
 */
public interface IPluginLoader {
    void load(Context context, String appId);
}
