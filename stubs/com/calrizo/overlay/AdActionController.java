// Stand-in for the Calrizo ad SDK's AdActionController (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.overlay;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * The panel of an ad's app download: the app's details, its policy and permission links, and the download it starts
 * (state 0 not started, 4 done). No ad service is rebuilt, so nothing downloads: starting it tells the user so.
 */
public class AdActionController extends FrameLayout {
    int state;
    String actionKey;
    String actionValue;
    private final String downloadUrl;

    public AdActionController(Activity activity, String downloadUrl, String adKey, String imageUrl, String appName,
                              String desc, String packageName, String version, String developer,
                              String permissionsInfo, String agreementUrl, String privacyUrl, boolean autoStart) {
        super(activity);
        this.downloadUrl = downloadUrl;
        this.actionKey = adKey;
        this.actionValue = packageName;
        if (autoStart) {
            start();
        }
    }

    /** Starts the download: there is none here. */
    void start() {
        Toast.makeText(getContext(), "无法下载", Toast.LENGTH_SHORT).show();
    }

    /** Downloads again. */
    void replay() {
        start();
    }

    /** Pauses or resumes the download. */
    void togglePlay(Activity activity, boolean byUser) {
        start();
    }

    /** A download's state changed (a broadcast of the system). */
    void handleStateIntent(Intent intent) {
    }

    public void onPermissionResult(int requestCode) {
    }

    /** Shows the panel over [activity]'s page. */
    public void show(Activity activity) {
        setVisibility(VISIBLE);
    }

    public void release() {
        removeAllViews();
    }
}
