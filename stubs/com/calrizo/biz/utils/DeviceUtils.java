// Stand-in for the Calrizo ad SDK's DeviceUtils (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import android.content.Context;

/**
 * The device's ids. The SDK reads none here (it is allowed no phone state): each is "".
 */
public class DeviceUtils {
    public static String getImei(Context context, boolean canUsePhoneState) {
        return "";
    }

    public static String getImsi(Context context, boolean canUsePhoneState) {
        return "";
    }

    public static String getSerialNumber(Context context, boolean canUsePhoneState) {
        return "";
    }

    public static String getWifiMac(Context context) {
        return "";
    }
}
