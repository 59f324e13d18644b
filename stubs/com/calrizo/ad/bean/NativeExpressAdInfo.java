// Stand-in for the Calrizo ad SDK's NativeExpressAdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.bean;

import com.calrizo.ad.base.BaseAdInfo;

/**
 * A loaded native (express) ad of Calrizo. None loads here.
 */
public class NativeExpressAdInfo extends BaseAdInfo {
}
