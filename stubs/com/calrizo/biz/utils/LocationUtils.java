// Stand-in for the Calrizo ad SDK's LocationUtils (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import android.content.Context;
import android.location.Location;

/**
 * The device's location. The SDK asks for none here (no location permission): null.
 */
public class LocationUtils {
    public static Location getLocation(Context context) {
        return null;
    }
}
