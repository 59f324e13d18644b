/*
 * Overall load timeout: it stops loading, sends a -20100 failure, and only then releases the
 * loader.
 */
package cn.zalretro.adsuyi.adloader;

class TimeoutTask implements Runnable {

    final BaseAdLoader loader;

    TimeoutTask(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.stopLoading();
        loader.notifyLoadFailed(
                -20100,
                "获取广告超时");
                loader.release();
    }
}
