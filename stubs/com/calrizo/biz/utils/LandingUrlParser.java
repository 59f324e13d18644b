// Stand-in for the Calrizo ad SDK's LandingUrlParser (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the address of the page from a landing-page answer ({"data": {"dstlink": ...}}).
 */
public class LandingUrlParser {
    public static String parse(String result) throws JSONException {
        JSONObject data = new JSONObject(result).optJSONObject("data");
        return data == null ? null : data.optString("dstlink", null);
    }
}
