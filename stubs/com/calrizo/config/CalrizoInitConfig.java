// Stand-in for the Calrizo ad SDK's CalrizoInitConfig (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.config;

/**
 * What the app allows the SDK to read, and the ids it hands over.
 */
public class CalrizoInitConfig {
    private boolean canUsePhoneState;
    private boolean canUseWifiState;
    private boolean canUseOaid;
    private boolean canUseVaid;
    private String oaid;
    private String vaid;

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public boolean isCanUseWifiState() {
        return canUseWifiState;
    }

    public boolean isCanUseOaid() {
        return canUseOaid;
    }

    public boolean isCanUseVaid() {
        return canUseVaid;
    }

    public String getOAID() {
        return oaid;
    }

    public String getVAID() {
        return vaid;
    }
}
