/*
 * Marker interface extending IBaseRelease for releasable ad loaders.
 */
package com.calrizo.image.loader;

import com.calrizo.ad.data.IBaseRelease;

public interface AdReleasable extends IBaseRelease {

}
