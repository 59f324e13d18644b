/*
 * Process-wide holder that starts the ad plugin load once and exposes the ad API it produces. init
 * records the class name and flag, then asks its AdApiLoadCallback loader to load. The callback
 * reads those fields and writes adApi back, so getAdApi returns null until loading finishes.
 */
package com.calrizo.app.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.calrizo.api.iinterface.IAdmApiAd;
import com.calrizo.api.iinterface.IPluginLoader;

/**
 * 广告获取代理类
 */
public class AdApiManager {

    private static AdApiManager instance;
    private boolean initialized = false;

    private IPluginLoader loader = new AdApiLoadCallback(this);

    String adClassName;
    boolean initFlag;
    IAdmApiAd adApi;

    private AdApiManager() {
    }

    public static AdApiManager getInstance() {
        if (instance == null) {
            synchronized (AdApiManager.class) {
                if (instance == null) {
                    instance = new AdApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context, String appId, String adClassName, boolean initFlag) {

        // Only the first call with a context and a non-empty appId and class name takes effect;
        // later calls are ignored.
        if (initialized || context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(adClassName)) return;

        this.adClassName = adClassName;
        initialized = true;
        this.initFlag = initFlag;

        // adClassName and initFlag are assigned first because the callback reads them when it
        // instantiates the class.
        loader.load(context, appId);
    }

    /**
     * 返回获取广告代理类
     */
    public IAdmApiAd getAdApi() {
        return adApi;
    }
}
