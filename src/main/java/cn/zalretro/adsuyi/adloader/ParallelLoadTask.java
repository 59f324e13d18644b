/*
 * Decides how a load starts relative to a parallel preload. If the first platform entry is a bid
 * type, an unfinished preload is marked finished and cancelled, the results are filtered and the
 * request starts at once. If the first entry is waterfall, a finished preload is filtered and the
 * request starts, while an unfinished one gets a ParallelCallback that does both when it
 * completes. Without a preload, the request starts directly.
 */
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

class ParallelLoadTask implements Runnable {

    final BaseAdLoader loader;

    ParallelLoadTask(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // A null or empty list still calls startRequest, so that case goes through the normal
        // request path instead of ending here.
        if (loader.platformPosIdList == null || loader.platformPosIdList.size() <= 0) {
            ADSuyiLogUtil.ti("ADSuyiParallel", "广告请求列类数量异常状态加载广告，自动抛出错误回调");
            loader.startRequest();
            return;
        }

        ADSuyiPlatformPosId firstPlatformPosId = (ADSuyiPlatformPosId) loader.platformPosIdList.get(0);
        if (firstPlatformPosId.isBidType()) {
            ADSuyiLogUtil.ti("ADSuyiParallel", "HB 出价排位第一");
            if (loader.parallelLoader != null) {
                ADSuyiLogUtil.ti("ADSuyiParallel", "预加载不为空，有并发请求的情况下");
                if (loader.parallelLoader.isFinished()) {
                    ADSuyiLogUtil.ti("ADSuyiParallel", "瀑布流第一位已经有返回状态了");
                } else {
                    ADSuyiLogUtil.ti("ADSuyiParallel", "瀑布流第一位还没有返回值，则强制标记结束");
                    // A bid entry does not wait, so an unfinished preload is marked finished and
                    // cancelled before filtering.
                    loader.parallelLoader.setFinished(true);
                    loader.cancelParallelLoad();
                }
                ADSuyiLogUtil.ti("ADSuyiParallel", "执行这里已经明确并发请求有结果了（无论是正常结束还是强制结束） 过滤结果，发起请求");
                // Filtering runs only once the preload has settled, whether it ended normally or
                // was forced, so the list reflects what it returned.
                loader.filterPlatformPosIdList(loader.platformPosIdList);
            } else {
                ADSuyiLogUtil.ti("ADSuyiParallel", "没有并发请求预加载渠道，直接发起请求");
            }
            loader.startRequest();
        } else {
            ADSuyiLogUtil.ti("ADSuyiParallel", "瀑布流 出价排位第一");
            //查看预加载队列里面是否有值
            if (loader.parallelLoader != null) {
                ADSuyiLogUtil.ti("ADSuyiParallel", "预加载不为空，有并发请求的情况下");
                if (loader.parallelLoader.isFinished()) {
                    //加载结束
                    ADSuyiLogUtil.ti("ADSuyiParallel", "并发请求已完成，过滤结果发起发起请求");
                    loader.filterPlatformPosIdList(loader.platformPosIdList);
                    loader.startRequest();
                } else {
                    ADSuyiLogUtil.ti("ADSuyiParallel", "并发请求未完成，开始注册监听并发回调结束发起请求");
                    // startRequest is put off here; the callback registered on the manager filters
                    // and starts the request when the preload completes.
                    ParallelCallback parallelCallback = new ParallelCallback(this);
                    loader.parallelLoadManager.setCompleteListener(parallelCallback);
                }
            } else {
                ADSuyiLogUtil.ti("ADSuyiParallel", "没有并发请求预加载渠道，直接发起请求");
                loader.startRequest();
            }
        }
    }
}
