/*
 * An SDK init step that, when done, logs and passes the request, app id and repeat count to the
 * controller's onSdkInitialized so the load can go on.
 */
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.step.SdkInitStep;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

class InitStepCallback extends SdkInitStep {

    final AdLoadController outer;

    InitStepCallback(AdLoadController outer,
                     AdLoadRequest request, String app_id, int timeout) {

        super(request, app_id, timeout);
        this.outer = outer;
    }

    @Override
    public void onInitDone(
            AdLoadRequest request, String app_id, int repeat_time) {
        ADSuyiLogUtil.d("初始化已完成...");
        outer.onSdkInitialized(request, app_id, repeat_time);
    }
}
