/*
 * Passes bidding results back to a loader: on success it posts the loader's request task to the
 * loader's handler; if all bids fail it reports -20115 and releases the loader.
 */
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.bid.BidLoadListener;

class BidCallback implements BidLoadListener {

    final BaseAdLoader loader;

    BidCallback(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onBidFinished() {
        //竞价 loader 结束回调成功发送请求
        if (loader.handler != null && loader.requestTask != null) {
            // Nothing is posted if the handler or the request task is null.
            loader.handler.post(loader.requestTask);
        }
    }

    @Override
    public void onAllBidFailed() {
        loader.notifyLoadFailed(
                -20115
                ,"所有三方竞价广告位均没有获取到广告");
        loader.release();
    }
}
