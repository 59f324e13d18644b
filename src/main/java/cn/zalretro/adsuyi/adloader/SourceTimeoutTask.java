/*
 * Runs when a single platform source times out: it releases that source's loader and, if a
 * platform is current, reports a -20122 failure through onPlatformLoadFailed.
 */
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/**
 * 渠道超时任务
 *
 */
class SourceTimeoutTask implements Runnable {

    final BaseAdLoader loader;

    SourceTimeoutTask(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.platformLoader != null) {
            loader.platformLoader.release();
        }
        // With no current platform, the release still happens but no failure is reported.
        if (loader.currentPlatformPosId != null)
            loader.onPlatformLoadFailed(ADSuyiError.createErrorDesc(loader.currentPlatformPosId.getPlatform(), loader.currentPlatformPosId.getPlatformPosId(),
                -20122, "广告源获取广告超时"));
    }
}
