/*
 * Base for response listeners that rejects a null body or header map as failure -1006. Otherwise
 * it hands both to a ResponseParseTask run on the executor from HttpManager, so the subclass's
 * parseResponse work runs on that executor and not inside onRequestSuccess.
 */
package com.calrizo.ad.response;

import android.text.TextUtils;

import com.calrizo.ad.http.HttpManager;
import com.calrizo.http.listener.SimpleHttpListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;

/**
 * 接口请求监听基类
 */
public abstract class BaseHttpListener extends SimpleHttpListener {

    @Override
    public void onRequestSuccess(String response, Map<String, List<String>> headers) {
        if (response == null || headers == null) {
            onRequestFailed(-1006, "\u521d\u59cb\u5316\u63a5\u53e3\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        handleResponse(response, headers);
    }

    private void handleResponse(String response, Map<String, List<String>> headers) {
        Executor executorService = HttpManager.getInstance().getExecutor();
        Runnable runnable = new ResponseParseTask(this, response, headers);
        executorService.execute(runnable);
    }

    protected abstract void parseResponse(String response, String requestUrl);

    /**
     * 解析响应头，获取服务器时间
     */
    private long parseServerTime(Map<String, List<String>> headers) {
        // Only the first Date header value is used; a missing, null or empty value gives 0.
        List<String> dateList = headers.get("Date");
        if (dateList == null || dateList.isEmpty() || dateList.get(0) == null) {
            return 0;
        }
        String date = dateList.get(0);
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        // The English locale lets day and month names such as Tue and Jun parse whatever the
        // device language is; a parse error also returns 0.
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            Date d = format.parse(date);
            return d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
