/*
 * Posted by AdLoaderBase at construction; when it fires it sets a timeout error and calls
 * notifyLoadFailed, which ignores an already finished loader.
 */
package com.calrizo.image.loader;

import com.calrizo.ad.error.CalrizoError;
import com.calrizo.utils.CalrizoLogUtil;

class TimeoutTask implements Runnable {
    final AdLoaderBase adLoader;

    @Override
    public void run() {
        adLoader.setError(-2010, "获取广告超时");
        adLoader.appendError((CalrizoError) null);
        CalrizoLogUtil.e("广告位获取超时：" + adLoader.posId);
        adLoader.notifyLoadFailed();
    }

    TimeoutTask(AdLoaderBase loader) {
        adLoader = loader;
    }
}
