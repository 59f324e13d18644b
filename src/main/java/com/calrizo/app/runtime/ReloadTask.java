/*
 * Runnable that calls the AdLoader's handleSceneClick with other and true, and only then clears
 * its loading flag.
 */
package com.calrizo.app.runtime;

/**
 * 请求任务
 */
class ReloadTask implements Runnable {

    final AdLoader owner;

    ReloadTask(AdLoader scene) {
        this.owner = scene;
    }

    @Override
    public void run() {
        owner.handleSceneClick("other", true);
        owner.setLoading(false);
    }
}
