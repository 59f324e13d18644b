/*
 * Turns an ad-request response body into an AdInfo and reports the result to subclass callbacks.
 * parseResponse checks the code and the data object, builds the AdInfo from two optional string
 * lists, and sends success through postSuccess and each failure through onRequestFailed. Success
 * is always posted to the Handler, while a failure runs at once when already on the main thread.
 */
package com.calrizo.ad.response;

import android.os.Handler;
import android.text.TextUtils;

import com.calrizo.ad.entity.AdInfo;
import com.calrizo.utils.CalrizoPackageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取广告接口请求监听器
 */
public abstract class AdRequestListener extends BaseHttpListener {

    /**
     * Results are posted here; when it is null, successes are dropped, and so are failures unless
     * they are raised on the main thread.
     */
    private Handler handler;

    public AdRequestListener(Handler handler) {
        this.handler = handler;
    }

    private void postSuccess(AdInfo adInfo) {
        // A null AdInfo is never passed in by parseResponse, which reports that case as failure
        // -2117 instead.
        if (handler == null || adInfo == null) {
            return;
        }
        AdSuccessTask adSuccessTask = new AdSuccessTask(this, adInfo);
        handler.post(adSuccessTask);
    }

    protected abstract void notifySuccess(AdInfo adInfo);

    protected abstract void notifyFailure(int failureCode, String message);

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

            // optInt yields 0 when code is missing or not numeric, so a body like {"message":"x"}
            // is reported as failure 0 with message x.
            code = object.optInt("code");
            message = object.optString("message");

            if (200 != code) {//错误
                onRequestFailed(code, message);
                return;
            }

            //获取广告返回的数据
            JSONObject data = object.optJSONObject("data");
            if (data == null) {//广告返回的数据为空
                onRequestFailed(-2110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                return;
            }

            //解析广告
            AdInfo adInfo = parseAdInfo(data);
            //解析广告结果
            if (adInfo != null) {
                postSuccess(adInfo);
            } else {
                onRequestFailed(-2117, "\u5e7f\u544a\u63a5\u53e3\u6570\u636e\u89e3\u6790\u5931\u8d25");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestFailed(-2012, "\u83b7\u53d6\u5e7f\u544a\u65f6\u53d1\u751f\u672a\u77e5\u5f02\u5e38");
        }
    }

    /**
     * 接口请求异常回调
     */
    @Override
    public final void onRequestFailed(int failureCode, String message) {
        // On the main thread the callback runs at once; elsewhere it is posted, and with no
        // Handler the failure is not delivered.
        if (CalrizoPackageUtil.isMainThread()) {
            notifyFailure(failureCode, message);
        } else if (handler != null) {
            AdFailTask adFailTask = new AdFailTask(this, failureCode, message);
            handler.post(adFailTask);
        }
    }

    private AdInfo parseAdInfo(JSONObject data) {
        try {
            AdInfo adInfo = new AdInfo();

            // optString returns the array's JSON text, which is parsed again; a malformed value
            // throws, and the catch below makes the whole parse return null.
            String installJudgeJson = data.optString("appInstallJudgeList");
            if (!TextUtils.isEmpty(installJudgeJson)) {
                JSONArray jsonArray = new JSONArray(installJudgeJson);
                List<String> list = parseStringList(jsonArray);
                // Empty lists are not stored, so the AdInfo keeps whatever default it has for that
                // field.
                if (list.size() > 0) {
                    adInfo.setInstallJudgeList(list);
                }
            }

            String installMatchJson = data.optString("appInstallMatchList");
            if (!TextUtils.isEmpty(installMatchJson)) {
                JSONArray jsonArray = new JSONArray(installMatchJson);
                List<String> list = parseStringList(jsonArray);
                if (list.size() > 0) {
                    adInfo.setInstallMatchList(list);
                }
            }

            return adInfo;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Keeps non-empty entries in array order; for example ["a","","b"] gives [a, b], and a null or
     * empty array gives an empty list.
     */
    private List<String> parseStringList(JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String str = jsonArray.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
        }
        return list;
    }
}
