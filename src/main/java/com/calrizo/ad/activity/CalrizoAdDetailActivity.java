/*
 * Web activity that shows an ad's landing page and handles app downloads started from it. initData
 * copies the URL, ad key, deep-link scheme, tracking channel and app details from Intent extras.
 * On each resume it either fetches a JSON landing description, taking the page URL and a click id
 * from it, or loads webUrl directly. It then tries the deep-link scheme once, and finishes when
 * there is neither a deep link that opened nor a URL. Downloads from the web view go to one
 * AdActionController laid over the content area. onDestroy marks the activity destroyed and
 * releases the controller, tracker and pending request.
 */
package com.calrizo.ad.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calrizo.biz.bean.DownloadTipType;
import com.calrizo.biz.utils.ToastUtil;
import com.calrizo.biz.utils.LandingUrlParser;
import com.calrizo.biz.web.BaseWebActivity;
import com.calrizo.biz.web.LandingRequest;
import com.calrizo.biz.web.WebClient;
import com.calrizo.biz.web.WebLoader;
import com.calrizo.core.tracking.TrackingHelper;
import com.calrizo.core.http.HttpRequestFactory;
import com.calrizo.app.runtime.DeepLinkHandler;
import com.calrizo.core.action.ActionDispatcher;
import com.calrizo.http.listener.SimpleHttpListener;
import com.calrizo.overlay.AdActionController;

import org.json.JSONObject;

public class CalrizoAdDetailActivity extends BaseWebActivity implements WebClient.Listener, WebLoader.Listener {

    private TrackingHelper trackingHelper;
    private AdActionController complianceView;

    /**
     * Set to true when the landing request starts and never reset here, so the JSON is fetched at
     * most once per instance and later resumes return early.
     */
    private boolean requesting;
    /**
     * When true, webUrl first names a JSON landing description rather than a page.
     */
    private boolean isJson;
    /**
     * Checked by checkStartDownload so download callbacks that arrive after onDestroy do nothing.
     */
    private boolean destroyed;
    private LandingRequest landingRequest;
    private String webUrl, adKey, scheme, channel, imageUrl, title, desc, appPackageName, appLogoUrl, appName, appVersion, appDeveloper, appPermissionsInfo, appAgreementUrl, appPrivacyAuthUrl;
    /**
     * When true, every download request is shown with auto-start on, whatever DownloadTipType
     * says.
     */
    private boolean isComplianceEnter;

    @Override
    public void initData() {
        Intent intent = getIntent();
        webUrl = intent.getStringExtra("webUrl");
        isJson = intent.getBooleanExtra("isJson", false);
        adKey = intent.getStringExtra("adKey");
        scheme = intent.getStringExtra("scheme");
        channel = intent.getStringExtra("channel");
        imageUrl = intent.getStringExtra("imageUrl");
        title = intent.getStringExtra("title");
        desc = intent.getStringExtra("desc");
        appPackageName = intent.getStringExtra("appPackageName");
        appLogoUrl = intent.getStringExtra("appLogoUrl");
        appName = intent.getStringExtra("appName");
        appVersion = intent.getStringExtra("appVersion");
        appDeveloper = intent.getStringExtra("appDeveloper");
        appPermissionsInfo = intent.getStringExtra("appPermissionsInfo");
        appAgreementUrl = intent.getStringExtra("appAgreementUrl");
        appPrivacyAuthUrl = intent.getStringExtra("appPrivacyAuthUrl");
        isComplianceEnter = intent.getBooleanExtra("isComplianceEnter", false);
        // The extras are assigned before super.initData() runs, so they are already set for
        // anything it triggers.
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // Set before any release so a download callback that comes in during teardown is ignored.
        destroyed = true;
        if (complianceView != null) {
            complianceView.release();
        }
        if (trackingHelper != null) {
            trackingHelper.release();
            trackingHelper = null;
        }
        // Cancelling stops a late landing response from calling loadWebPage or finish on a
        // destroyed activity.
        if (landingRequest != null) {
            landingRequest.cancel();
            landingRequest = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // The bar is hidden only at exactly 100; any other value shows it again.
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (complianceView != null) {
            complianceView.onPermissionResult(requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume; in the JSON case only the first call sends a request because
        // of the requesting guard.
        if (isJson) {
            loadLandingPage();
        } else {
            loadWebPage();
        }

        if (!TextUtils.isEmpty(scheme)) {
            boolean isOpenSuccess = DeepLinkHandler.getInstance().openDeepLink(this, scheme, adKey);
            // Cleared after the first attempt, so returning from the deep-linked app does not open
            // it again.
            scheme = null;
            // Example: the scheme fails to open and webUrl is empty, so the activity closes; if
            // the scheme opens, or a URL exists, it stays.
            if (!isOpenSuccess && TextUtils.isEmpty(webUrl)) {
                finish();
            }
        } else if (TextUtils.isEmpty(webUrl)) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the ad key to the deep-link handler every time the activity stops, including
        // after leaving for a deep-linked app.
        DeepLinkHandler.getInstance().onAction(adKey);
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
        if (fullscreen) {
            titleBar.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            // setFlags changes only the bits in the mask, so this clears FLAG_FULLSCREEN.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected WebLoader createLoader() {
        // Kept in a field so onDestroy can release it.
        trackingHelper = new TrackingHelper(channel);
        WebLoader loader = new WebLoader(this, trackingHelper);
        loader.setAdKey(adKey);
        loader.setListener(this);
        return loader;
    }

    @Override
    protected WebClient createWebClient() {
        WebClient client = new WebClient(webView, this);
        client.setListener(this);
        return client;
    }

    @Override
    public void getTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads started by the web view go through the same path as checkStartDownload, with
        // interruptFlag false.
        checkStartDownload(url, false);
    }

    @Override
    public void checkStartDownload(String downloadUrl, boolean interruptFlag) {
        if (destroyed) {
            return;
        }

        // A compliance entry always auto-starts; otherwise auto-start is the inverse of
        // DownloadTipType.notAutoStartDownload().
        if (isComplianceEnter) {
            showDownloadTip(downloadUrl, true);
        } else {
            showDownloadTip(downloadUrl, !DownloadTipType.notAutoStartDownload());
        }

    }

    private void showDownloadTip(String downloadUrl, boolean autoStart) {
        titleView.setText("应用详情");
        // This branch needs auto-start off and all seven app-detail fields non-empty, and it
        // builds the controller with autoStart false. Example: auto-start is off but appVersion is
        // empty, so the else branch runs and still passes autoStart as false.
        if (!autoStart && !TextUtils.isEmpty(appLogoUrl) && !TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(appDeveloper) && !TextUtils.isEmpty(appPermissionsInfo) && !TextUtils.isEmpty(appAgreementUrl) && !TextUtils.isEmpty(appPrivacyAuthUrl)) {
            // The controller is built only once; later requests reuse it with the first
            // downloadUrl and autoStart value.
            if (complianceView == null) {
                complianceView = new AdActionController(this, downloadUrl, adKey,
                        imageUrl, appName, desc, appPackageName, appVersion, appDeveloper, appPermissionsInfo, appAgreementUrl, appPrivacyAuthUrl, false);
                contentLayout.addView(complianceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            showComplianceView();
        } else {
            if (complianceView == null) {
                complianceView = new AdActionController(this, downloadUrl, adKey,
                        imageUrl, appName, desc, appPackageName, appVersion, appDeveloper, appPermissionsInfo, appAgreementUrl, appPrivacyAuthUrl, autoStart);
                contentLayout.addView(complianceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            complianceView.show(this);
        }
    }

    private void loadLandingPage() {
        if (requesting) {
            return;
        }
        requesting = true;
        setProgressVisibility(View.VISIBLE);
        // Kept in a field so onDestroy can cancel it.
        landingRequest = HttpRequestFactory.getInstance().createLandingRequest();
        landingRequest.request(webUrl, null, new SimpleHttpListener() {
            @Override
            public void onRequestFailed(int code, String error) {
                ToastUtil.showToast("获取落地页信息失败!");
                // A failed fetch leaves nothing to load, so the user is told and the activity
                // closes.
                finish();
            }

            @Override
            public void onRequestSuccess(String result) {
                try {
                    // webUrl is replaced by the parsed page URL, so the loadWebPage call below and
                    // getWebUrl use the real page.
                    webUrl = LandingUrlParser.parse(result);
                    JSONObject jsonObject = new JSONObject(result);
                    // optJSONObject returns null when "data" is absent; the following call then
                    // throws, and the catch below shows the toast and finishes.
                    String clickId = jsonObject.optJSONObject("data").optString("clickid");
                    // The click id is stored against this ad's key.
                    ActionDispatcher.getInstance().record(adKey, clickId);
                    setProgressVisibility(View.GONE);
                    loadWebPage();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("获取落地页信息失败!");
                    finish();
                }
            }
        });
    }

    private void setProgressVisibility(int visibility) {
        // loadingView may be null, so the call is skipped then.
        if (loadingView != null) {
            loadingView.setVisibility(visibility);
        }
    }

    private void showComplianceView() {
        // Used only by the full-app-details branch of showDownloadTip, after the controller
        // exists.
        complianceView.show(this);
    }
}
