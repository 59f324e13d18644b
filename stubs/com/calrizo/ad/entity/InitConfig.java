// Stand-in for the Calrizo ad SDK's InitConfig (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.entity;

import org.json.JSONObject;

/**
 * The SDK's settings from its init answer.
 */
public class InitConfig {
    private final JSONObject data;

    public InitConfig(JSONObject data) {
        this.data = data;
    }
}
