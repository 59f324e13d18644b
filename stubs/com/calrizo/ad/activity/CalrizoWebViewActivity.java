// Stand-in for the Calrizo ad SDK's CalrizoWebViewActivity (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows a web page of an ad (its privacy policy, its app's permissions). No web page activity of the SDK is rebuilt:
 * the page opens in the system's browser.
 */
public class CalrizoWebViewActivity {
    public static void openUrl(Activity activity, String url, String title) {
        if (activity == null || url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
