// Stand-in for the Calrizo ad SDK's InitConfigStore (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import com.calrizo.ad.entity.InitConfig;

import org.json.JSONObject;

/**
 * Keeps the SDK's settings: those in force, and the last init answer with the address it came from.
 */
public class InitConfigStore {
    private static InitConfig config;
    private static JSONObject savedData;
    private static String savedUrl;

    public static void setConfig(InitConfig config) {
        InitConfigStore.config = config;
    }

    public static void saveConfig(JSONObject data, String requestUrl) {
        savedData = data;
        savedUrl = requestUrl;
    }
}
