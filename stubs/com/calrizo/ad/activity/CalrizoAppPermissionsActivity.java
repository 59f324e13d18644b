// Stand-in for the Calrizo ad SDK's CalrizoAppPermissionsActivity (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.activity;

import android.app.Activity;

/**
 * Shows the permissions of an ad's app, from their page at [url]. No activity of the SDK is rebuilt: the page opens in
 * the system's browser.
 */
public class CalrizoAppPermissionsActivity {
    public static void start(Activity activity, String url) {
        CalrizoWebViewActivity.openUrl(activity, url, "应用权限");
    }
}
