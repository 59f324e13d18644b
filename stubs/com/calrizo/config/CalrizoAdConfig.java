// Stand-in for the Calrizo ad SDK's CalrizoAdConfig (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.config;

/**
 * The SDK's ad settings: the machine id the app gave it (none here).
 */
public class CalrizoAdConfig {
    private static final CalrizoAdConfig INSTANCE = new CalrizoAdConfig();
    private String machineId;

    public static CalrizoAdConfig getInstance() {
        return INSTANCE;
    }

    public String getMachineId() {
        return machineId;
    }
}
