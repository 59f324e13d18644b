// Stand-in for the ADSuyi ad SDK's device info (a.l.i_2) (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.a.l;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * The device's facts: the Android version and the network it is on.
 */
public class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 b() {
        return INSTANCE;
    }

    /** The Android version. */
    public String e() {
        return Build.VERSION.RELEASE;
    }

    /** "wifi", "mobile", another network's name, or "none". */
    public String h(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName().toLowerCase();
    }
}
