// Stand-in for the Calrizo ad SDK's AdInfoWrapper (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.model;

import com.calrizo.ad.entity.AdInfo;

/**
 * One platform's position of an app's position: its platform, its price, whether it has been shown as often as
 * allowed, and the ad request it makes.
 */
public class AdInfoWrapper {
    private final String source;
    private final int price;
    private final AdInfo adInfo;
    private boolean reachedLimit;

    public AdInfoWrapper(String source, int price, AdInfo adInfo) {
        this.source = source;
        this.price = price;
        this.adInfo = adInfo;
    }

    public String getSource() {
        return source;
    }

    public int getPrice() {
        return price;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public boolean isReachedLimit() {
        return reachedLimit;
    }
}
