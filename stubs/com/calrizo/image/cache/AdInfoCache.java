// Stand-in for the Calrizo ad SDK's AdInfoCache (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.cache;

import com.calrizo.image.model.AdInfoWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the loads of each position brought: its platforms' positions and the last one asked.
 */
public class AdInfoCache {
    private static final AdInfoCache INSTANCE = new AdInfoCache();
    private final Map<String, List<AdInfoWrapper>> infos = new HashMap<>();
    private final Map<String, AdInfoWrapper> lastInfo = new HashMap<>();

    public static AdInfoCache getInstance() {
        return INSTANCE;
    }

    public void update(String posId, List<AdInfoWrapper> list) {
        infos.put(posId, list);
    }

    public void update(String posId, AdInfoWrapper info) {
        lastInfo.put(posId, info);
    }
}
