// Stand-in for the Calrizo ad SDK's WebClient (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.web;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Follows a web view's page for its activity: its progress, its title, full screen.
 */
public class WebClient {
    /** Told what the page does. */
    public interface Listener {
        void onProgressChanged(int progress);

        void getTitle(String title);

        void toggledFullscreen(boolean fullscreen);
    }

    private final WebView webView;
    private final Context context;
    private Listener listener;

    public WebClient(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.getTitle(title);
            }
        });
    }
}
