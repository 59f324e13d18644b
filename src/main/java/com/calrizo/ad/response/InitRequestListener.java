/*
 * Parses the init-request response into an InitConfig, posts it to the Handler and saves the raw
 * data through InitConfigStore. A non-200 code marks the listener as failed and clears the stored
 * config before the error is reported. Each failure goes through onRequestFailed, which carries
 * the failed flag to notifyFailure.
 */
package com.calrizo.ad.response;

import android.os.Handler;

import com.calrizo.ad.entity.InitConfig;
import com.calrizo.biz.utils.InitConfigParser;
import com.calrizo.biz.utils.InitConfigStore;
import com.calrizo.biz.utils.TimeUtil;
import com.calrizo.utils.CalrizoPackageUtil;

import org.json.JSONObject;

/**
 * 初始化接口请求监听器
 */
public abstract class InitRequestListener extends BaseHttpListener {

    private Handler handler;
    /**
     * Within this class it is set only when the server returns a non-200 code; empty data or a
     * parse error reports a failure without setting it.
     */
    boolean failed;

    public InitRequestListener(Handler handler) {
        this.handler = handler;
    }

    private void postSuccess(InitConfig response) {
        if (handler == null || response == null) {
            return;
        }
        InitSuccessTask initSuccessTask = new InitSuccessTask(this, response);
        handler.post(initSuccessTask);
    }

    protected abstract void notifySuccess(InitConfig response);

    protected abstract void notifyFailure(boolean init, int failureCode, String message);

    /**
     * 接口请求异常回调
     */
    @Override
    public final void onRequestFailed(int failureCode, String message) {
        if (CalrizoPackageUtil.isMainThread()) {
            notifyFailure(failed, failureCode, message);
        } else if (handler != null) {
            InitFailTask initFailTask = new InitFailTask(this, failureCode, message);
            handler.post(initFailTask);
        }
    }

    /**
     * 解析接口响应数据
     */
    @Override
    protected void parseResponse(String response, String requestUrl) {
        JSONObject object;
        int code;
        String message;
        try {
            object = new JSONObject(response);

            code = object.optInt("code");
            message = object.optString("message");

            if (200 != code) {//错误
                // The flag is set before the failure is reported so that notifyFailure, whether
                // run at once or later from InitFailTask, receives true.
                failed = true;
                InitConfigStore.setConfig(null);
                //转发错误
                onRequestFailed(code, message);
                return;
            }

            JSONObject data = object.optJSONObject("data");
            if (data == null) {
                onRequestFailed(-1013, "\u8bf7\u6c42\u7684\u521d\u59cb\u5316\u6570\u636e\u4e3a\u7a7a");
                return;
            }

            // The timestamp is added to data before parsing and saving, so both the InitConfig and
            // the stored copy carry it.
            data.put("updateTime", TimeUtil.getCurrentTime());

            InitConfig initResponse = InitConfigParser.parse(data, false);
            if (initResponse != null) {
                postSuccess(initResponse);
                // Saving happens only after a non-null parse, so data that fails to parse is not
                // stored.
                InitConfigStore.saveConfig(data, requestUrl);
            } else {
                onRequestFailed(-1009, "\u521d\u59cb\u5316\u63a5\u53e3\u6570\u636e\u89e3\u6790\u5931\u8d25");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestFailed(-1009, "\u521d\u59cb\u5316\u63a5\u53e3\u6570\u636e\u89e3\u6790\u5931\u8d25");
        }
    }
}
