// Stand-in for the Calrizo ad SDK's BaseWebActivity (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The page of an ad's web page: a title bar, a progress bar and the web view, with a loading view over it. No ad
 * page is shown here: loading the page closes it, as a page with no address does.
 */
public abstract class BaseWebActivity extends Activity {
    protected View titleBar;
    protected TextView titleView;
    protected ProgressBar progressBar;
    protected FrameLayout contentLayout;
    protected WebView webView;
    protected View loadingView;
    protected WebLoader loader;
    protected WebClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /** Builds the page and its loader and client. */
    public void initData() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleBar = titleView;
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        contentLayout = new FrameLayout(this);
        webView = new WebView(this);
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        contentLayout.addView(webView);
        contentLayout.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(titleBar);
        root.addView(progressBar);
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        client = createWebClient();
        loader = createLoader();
    }

    protected abstract WebLoader createLoader();

    protected abstract WebClient createWebClient();

    /** Loads the ad's page: none is shown here, so the page closes. */
    protected void loadWebPage() {
        finish();
    }
}
