/*
 * Plugin-loader callback that, once a class loader is ready, instantiates the ad class named by
 * AdApiManager and stores and initializes it there.
 */
package com.calrizo.app.runtime;

import com.calrizo.api.iinterface.IAdmApiAd;
import com.calrizo.plugin.loader.PluginLoader;

/**
 * 加载回调
 */
class AdApiLoadCallback extends PluginLoader {

    final AdApiManager manager;

    AdApiLoadCallback(AdApiManager scene) {
        this.manager = scene;
    }

    @Override
    public void onLoaded(ClassLoader cl) {
        try {
            Class<?> classz = cl.loadClass(manager.adClassName);
            // The class needs a public no-arg constructor. A failure while loading or
            // instantiating is printed and leaves adApi unchanged, but if init throws, adApi is
            // already assigned.
            manager.adApi = (IAdmApiAd) classz.newInstance();
            manager.adApi.init(manager.initFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
