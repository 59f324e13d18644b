/*
 * Opens ad deep links through the system and reports each ad's deep-link tracking URLs the first
 * time its link opens. Ads are registered by token into a map; openDeepLink looks the token up
 * after launching, and unregister removes it. A shared timestamp, set by openDeepLink and
 * canTrigger and cleared by unregister, throttles actions to one per five seconds.
 */
package com.calrizo.app.runtime;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calrizo.app.bean.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内跳转 和 应用外跳转 广告交互判断
 */
public class DeepLinkHandler {
    private static DeepLinkHandler instance;

    /**
     * 应用内跳转 和 应用外跳转阻止重复点击最后一次触发时间
     */
    private long lastActionTime;

    /**
     * 广告交互目标广告
     */
    private Map<String, AdData> handlers;

    private DeepLinkHandler() {
        this.handlers = new HashMap<>();
    }

    public static DeepLinkHandler getInstance() {
        if (instance == null) {
            synchronized (DeepLinkHandler.class) {
                if (instance == null) {
                    instance = new DeepLinkHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 注册
     */
    public void register(AdData handler) {
        if (handler != null) {
            // Keyed by token, so registering a second ad with the same token replaces the first.
            handlers.put(handler.getToken(), handler);
        }
    }

    /**
     * 外链启动
     */
    public boolean openDeepLink(Context context, String targetUrl, String token) {
        try {
            Uri uri = Uri.parse(targetUrl);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // NEW_TASK lets the activity start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // Reporting happens only after startActivity returns; if it throws, nothing is
            // reported, the timestamp is untouched and false is returned.
            AdData handler = handlers.get(token);
            if (handler != null && !handler.isDeepLinkReported()) {
                //根据token判断用哪个 拉起成功
                TrackingUrlReporter.getInstance().reportUrls(handler.getDeepLinkUrls(), false);
                //停止上报第三方
                handler.setDeepLinkReported(true);
            }
            refreshTimestamp();
            //应用外拉起最后一次触发时间
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 行为触发
     */
    public void onAction(String behaviour) {

    }

    /**
     * 反注册该广告
     */
    public void unregister(String token) {
        // Resetting to 0 makes the next canTrigger pass at once.
        lastActionTime = 0;
        try {
            handlers.remove(token);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 设置阻止重复点击规则，默认5秒内
     */
    public boolean canTrigger() {
        // Example: after an action at t, a call at t+5000 ms is refused, while one at t+5001 ms
        // passes and restarts the window.
        if (System.currentTimeMillis() - lastActionTime <= 5000) {
            return false;
        }

        refreshTimestamp();
        return true;
    }

    /**
     * 赋值点击时间
     */
    private void refreshTimestamp() {
        lastActionTime = System.currentTimeMillis();
    }
}
