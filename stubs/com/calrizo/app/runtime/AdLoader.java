// Stand-in for the Calrizo ad SDK's AdLoader (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.app.runtime;

import com.calrizo.utils.CalrizoLogUtil;

/**
 * Loads the ads of the scenes the user reaches. No ad service is rebuilt, so a scene's click loads nothing.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();
    private boolean loading;

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    /** Whether ads of [adType] may come from the cache: no cache is kept here. */
    public boolean isCacheEnabled(String adType) {
        return false;
    }

    void handleSceneClick(String scene, boolean reload) {
        CalrizoLogUtil.d("scene " + scene + (reload ? " reloaded" : " clicked") + ": no ad service");
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }
}
