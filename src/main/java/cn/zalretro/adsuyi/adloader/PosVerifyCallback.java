/*
 * A position check step (the log calls it frequency-control checking) that, when done, passes the
 * request, position id and repeat count to the controller's onPosIdVerified so loading can
 * continue.
 */
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.step.PosVerifyStep;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

class PosVerifyCallback extends PosVerifyStep {

    final AdLoadController outer;

    PosVerifyCallback(AdLoadController outer,
                      AdLoadRequest request, ADSuyiPosId pos_id, int timeout) {
        
        super(request, pos_id, timeout);
        this.outer = outer;
    }

    @Override
    protected void onPosVerified(
            AdLoadRequest request, ADSuyiPosId pos_id, int repeat_time) {

        ADSuyiLogUtil.d("控频校验完成...");
        outer.onPosIdVerified(request, pos_id, repeat_time);
    }
}
