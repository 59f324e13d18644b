// Stand-in for the Calrizo ad SDK's ActionDispatcher (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.core.action;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what was recorded of an ad's actions: the click id of an ad key.
 */
public class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();
    private final Map<String, String> actions = new HashMap<>();

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    /** Records [value] for [key]. */
    public void record(String key, String value) {
        actions.put(key, value);
    }

    /** The action recorded for [key] with [value], or null. */
    public String getAction(String key, String value) {
        String recorded = actions.get(key);
        return recorded != null && recorded.equals(value) ? recorded : null;
    }
}
