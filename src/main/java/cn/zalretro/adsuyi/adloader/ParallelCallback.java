/*
 * Waits for the parallel preload to complete, then filters the owning task's loader platform list
 * and starts the request, in that order.
 */
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.parallel.ParallelCompleteListener;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

class ParallelCallback implements ParallelCompleteListener {

    final ParallelLoadTask owner;

    ParallelCallback(ParallelLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        ADSuyiLogUtil.ti("ADSuyiParallel", "并发请求结果已返回，过滤结果发起发起请求");
        owner.loader.filterPlatformPosIdList(owner.loader.platformPosIdList);
        owner.loader.startRequest();
    }
}
