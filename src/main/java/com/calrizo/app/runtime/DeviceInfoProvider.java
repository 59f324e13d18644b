/*
 * Lazily reads and caches device attributes (identifiers, build info, network, location, screen
 * class) for the SDK. Identifier reads consult CalrizoSDK's config: with no config, IMEI, IMSI and
 * serial lookups may still use phone state, while VAID, OAID and Wi-Fi MAC return empty. IMEI,
 * IMSI and MAC are attempted only once per instance, serial is retried while empty, and build
 * values are cached on first read. getLocation and getIpAddress share the locationTime stamp for
 * their five-minute refresh.
 */
package com.calrizo.app.runtime;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.calrizo.CalrizoSDK;
import com.calrizo.biz.utils.DeviceUtils;
import com.calrizo.biz.utils.IpUtils;
import com.calrizo.biz.utils.LocationUtils;
import com.calrizo.biz.utils.PrivacyUtils;
import com.calrizo.config.CalrizoInitConfig;

/**
 * 设备信息
 */
public class DeviceInfoProvider {

    private static DeviceInfoProvider instance;

    private String deviceImei;
    private String deviceImsi;
    private String deviceSerialNumber;
    private String brand;
    private String model;
    private String vaid;
    private String oaid;
    private String wifiMac;
    private String deviceType;
    private String osVersion;
    private String ipAddress;
    private String latitude;
    private String longitude;
    /**
     * Written only by getIpAddress but also read by getLocation, so both refreshes are timed from
     * the last IP lookup.
     */
    private long locationTime;
    private Location lastLocation;

    /**
     * These flags are set before the lookup, so an empty result is not retried while this instance
     * lives.
     */
    private boolean imsiRequested = false;
    private boolean imeiRequested = false;
    private boolean wifiMacRequested = false;

    public static DeviceInfoProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoProvider.class) {
                if (instance == null) {
                    instance = new DeviceInfoProvider();
                }
            }
        }
        return instance;
    }

    /**
     * getImei
     */
    public String getImei(Context context) {
        // A null context skips the lookup and returns the cached value, which may be null.
        if (context != null && TextUtils.isEmpty(deviceImei) && !imeiRequested) {
            imeiRequested = true;
            CalrizoInitConfig config = CalrizoSDK.getInstance().getConfig();
            // A missing config counts as permission to use phone state.
            deviceImei = DeviceUtils.getImei(context, config == null || config.isCanUsePhoneState());
        }
        return deviceImei;
    }

    /**
     * getImsi
     */
    public String getImsi(Context context) {
        // PrivacyUtils.canReadImsi must also allow the read; a refused check does not set the
        // flag, so a later call may still try.
        if (context != null && TextUtils.isEmpty(deviceImsi) && PrivacyUtils.canReadImsi() && !imsiRequested) {
            imsiRequested = true;
            CalrizoInitConfig config = CalrizoSDK.getInstance().getConfig();
            deviceImsi = DeviceUtils.getImsi(context, config == null || config.isCanUsePhoneState());
        }
        return deviceImsi;
    }

    /**
     * getSerialNumber
     */
    public String getSerialNumber(Context context) {
        // There is no requested flag here, so each call with a context retries while the serial is
        // empty.
        if (context != null && TextUtils.isEmpty(deviceSerialNumber)) {
            CalrizoInitConfig config = CalrizoSDK.getInstance().getConfig();
            deviceSerialNumber = DeviceUtils.getSerialNumber(context, config == null || config.isCanUsePhoneState());
        }
        return deviceSerialNumber;
    }

    /**
     * vaid
     */
    public String getVaid() {
        CalrizoInitConfig config = CalrizoSDK.getInstance().getConfig();
        // The value comes from config only and is never read from the device; it is empty unless
        // VAID use is enabled and a value is set.
        if (config != null && config.isCanUseVaid() && !TextUtils.isEmpty(config.getVAID())) {
            vaid = config.getVAID();
            return vaid;
        }
        return "";
    }

    /**
     * brand
     */
    public String getBrand() {
        if (brand == null) {
            brand = Build.BRAND;
        }
        // The raw value is cached and uppercased on every return.
        return brand.toUpperCase();
    }

    /**
     * getLocation
     */
    public Location getLocation(Context context) {
        long nowLocationTime = System.currentTimeMillis();
        // 300000 ms is five minutes. While getIpAddress has never run, locationTime is 0, so the
        // check always passes and every call queries LocationUtils again.
        if (lastLocation == null || nowLocationTime - locationTime > 300000) {
            lastLocation = LocationUtils.getLocation(context);
        }
        return lastLocation;
    }

    /**
     * getWifiMac
     */
    public String getWifiMac(Context context) {
        CalrizoInitConfig config = CalrizoSDK.getInstance().getConfig();
        // A null config returns empty here, unlike the IMEI lookup.
        if (config != null && config.isCanUseWifiState()) {
            if (context != null && TextUtils.isEmpty(wifiMac) && !wifiMacRequested) {
                wifiMacRequested = true;
                wifiMac = DeviceUtils.getWifiMac(context);
            }
            return wifiMac;
        }
        return "";
    }

    /**
     * getIpAddress
     */
    public String getIpAddress(Context context) {
        long nowLocationTime = System.currentTimeMillis();
        if (ipAddress == null || nowLocationTime - locationTime > 300000) {
            // The stamp is updated before the lookup, which also restarts getLocation's
            // five-minute window.
            locationTime = nowLocationTime;
            String ipString = IpUtils.getIpAddress(context);
            // UNKNOWN becomes an empty string, which is non-null and therefore cached until five
            // minutes pass.
            ipAddress = "UNKNOWN".equals(ipString) ? "" : ipString;
        }
        return ipAddress;
    }

    /**
     * getLatitude
     */
    public String getLatitude(Context context) {
        // Computed once: the first result, including an empty string when no location is known, is
        // kept even after getLocation refreshes.
        if (latitude == null) {
            Location location = getLocation(context);
            if (location != null)
                latitude = location.getLatitude() + "";
            else
                latitude = "";
        }
        return latitude;
    }

    /**
     * getLongitude
     */
    public String getLongitude(Context context) {
        // Cached once like the latitude but from its own getLocation call, so the pair can come
        // from different fixes.
        if (longitude == null) {
            Location location = getLocation(context);
            if (location != null)
                longitude = location.getLongitude() + "";
            else
                longitude = "";
        }
        return longitude;
    }

    /**
     * getOsVersion
     */
    public String getOsVersion() {
        if (osVersion == null) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * model
     */
    public String getModel() {
        if (model == null) {
            model = Build.MODEL;
        }
        return model.toUpperCase();
    }

    /**
     * getOaid
     */
    public String getOaid() {
        CalrizoInitConfig config = CalrizoSDK.getInstance().getConfig();
        if (config != null && config.isCanUseOaid() && !TextUtils.isEmpty(config.getOAID())) {
            oaid = config.getOAID();
            return oaid;
        }
        return "";
    }

    /**
     * 是否是平板
     */
    public String getDeviceType(Context context) {

        // A null context returns null when nothing is cached yet; once set, the type is never
        // recomputed.
        if(context != null && deviceType == null) {
            // PHONE is set before the try so an exception still leaves a value.
            deviceType = "PHONE";
            try {
                // The masked size is SMALL 1, NORMAL 2, LARGE 3 or XLARGE 4, so LARGE and XLARGE
                // screens count as PAD; a NORMAL screen gives 2 < 3 and stays PHONE.
                boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
                if (xlarge) {
                    deviceType = "PAD";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceType;
    }
}
