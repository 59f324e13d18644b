// Stand-in for the ADSuyi ad SDK's ADSuyiPackageUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's package facts.
 */
public class ADSuyiPackageUtil {
    /** The app's version name, or "" when it can't be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
