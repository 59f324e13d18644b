/*
 * Receives the init-config request result through the Handler given to the superclass and routes
 * it to AdConfigManager. Success goes to handleInitData with false. Failure either triggers one
 * retry or records the policy-change flag and reports the error.
 */
package com.calrizo.app.runtime;

import android.os.Handler;

import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.entity.InitConfig;
import com.calrizo.ad.response.InitRequestListener;
import com.calrizo.utils.CalrizoLogUtil;

class InitDataHandler extends InitRequestListener {

    final AdConfigManager owner;

    InitDataHandler(AdConfigManager scene, Handler mainHandler) {
        super(mainHandler);
        this.owner = scene;
    }

    @Override
    protected void notifySuccess(InitConfig response) {
        CalrizoLogUtil.d("init data request success...");
        owner.handleInitData(response, false);
    }

    @Override
    protected void notifyFailure(boolean policyChange, int errorCode, String errorMessage) {
        CalrizoLogUtil.d("init data request failed--> code : " + errorCode + ", error : " + errorMessage);

        // 服务端返回该错误码时，尝试重新请求一次初始化接口
        if (errorCode == -1003 && ServerTimeSync.getInstance().isSynced() && ServerTimeSync.getInstance().getRetryCount() > 0) {
            ServerTimeSync.getInstance().decrementRetry();
            owner.retryInit();
        } else {
            owner.policyChanged = policyChange;
            owner.onInitFailed(new CalrizoError(errorCode, errorMessage));
        }
    }
}
