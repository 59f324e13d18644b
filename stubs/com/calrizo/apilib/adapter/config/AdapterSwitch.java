// Stand-in for the Calrizo ad SDK's AdapterSwitch (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.apilib.adapter.config;

/**
 * Whether the adapter library's switch is on: it is off here.
 */
public class AdapterSwitch {
    private static final AdapterSwitch INSTANCE = new AdapterSwitch();

    public static AdapterSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
