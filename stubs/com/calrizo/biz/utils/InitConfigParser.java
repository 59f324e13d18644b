// Stand-in for the Calrizo ad SDK's InitConfigParser (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import com.calrizo.ad.entity.InitConfig;

import org.json.JSONObject;

/**
 * Reads the SDK's settings from the data of an init answer.
 */
public class InitConfigParser {
    /** The settings in [data] (from the cache when [cached]), or null when there is none. */
    public static InitConfig parse(JSONObject data, boolean cached) {
        return data == null ? null : new InitConfig(data);
    }
}
