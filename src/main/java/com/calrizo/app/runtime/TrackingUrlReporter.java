/*
 * Sends tracking URLs as plain requests through HttpClient instances from HttpClientFactory. Both
 * report methods escape each URL the same way. reportUrls then optionally filters out play-time
 * macros, while reportUrlsWithMacros substitutes macros, and both send through the reporter
 * client.
 */
package com.calrizo.app.runtime;

import com.calrizo.app.net.HttpClientFactory;
import com.calrizo.biz.web.HttpClient;

import java.util.HashMap;
import java.util.List;

/**
 * 链接上报
 */
public class TrackingUrlReporter {

    private static TrackingUrlReporter instance;

    /**
     * 网络请求库
     */
    private final HttpClient poolReporter;

    /**
     * 网络请求库
     */
    private final HttpClient reporter;

    private TrackingUrlReporter() {
        // This client is built on ThreadPoolManager's default executor, so creating this reporter
        // also creates that manager.
        this.poolReporter = HttpClientFactory.getInstance().createClient(ThreadPoolManager.getInstance().getDefaultExecutor());
        this.reporter = HttpClientFactory.getInstance().createClient();
    }

    public static TrackingUrlReporter getInstance() {
        if (instance == null) {
            synchronized (TrackingUrlReporter.class) {
                if (instance == null) {
                    instance = new TrackingUrlReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 链接上报
     *
     * @param urls       URL
     */
    public void reportUrls(List<String> urls, boolean isExceptPlayTime) {
        // Null or empty lists return at once.
        if (urls == null || urls.size() <= 0) return;

        try {
            if (reporter != null) {
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    // Null entries are skipped; brackets become %5b and %5d and all spaces are
                    // removed, so a=[1] b becomes a=%5b1%5db.
                    if (url != null) {
                        //转义字符
                        url = url.replace("[", "%5b").replace("]", "%5d").replace(" ", "");
                        // When true, URLs still holding the {play_time} macro are skipped and the
                        // rest are sent.
                        if (isExceptPlayTime) {
                            //跳过含播放时长宏的链接
                            if (!url.contains("{play_time}")) {
                                reporter.request(url, null, null);
                            }
                        } else {
                            //全部上报
                            reporter.request(url, null, null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The catch wraps the whole loop, so an exception on one URL stops the remaining ones.
            e.printStackTrace();
        }
    }

    /**
     * 链接上报，替换宏后上报
     */
    public void reportUrlsWithMacros(List<String> urls, HashMap<String, String> tokenHashMap) {

        if (urls == null || urls.size() <= 0) return;

        try {
            if (reporter != null) {
                for (int i = 0; i < urls.size(); i++) {

                    String url = urls.get(i);
                    if (url != null) {
                        //转义字符
                        url = url.replace("[", "%5b").replace("]", "%5d").replace(" ", "");

                        // Substitution runs after escaping, so keys are matched against the
                        // escaped text, and every occurrence of each key is replaced.
                        if (tokenHashMap != null) {
                            for (String str : tokenHashMap.keySet()) {
                                if (url.contains(str)) {
                                    url = url.replace(str, tokenHashMap.get(str));
                                }
                            }
                        }
                        // Unlike reportUrls, no play-time filter is applied here.
                        reporter.request(url, null, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求库
     */
    public HttpClient getReporter() {
        return reporter;
    }
}
