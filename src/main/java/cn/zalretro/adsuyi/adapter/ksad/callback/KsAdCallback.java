package cn.zalretro.adsuyi.adapter.ksad.callback;

import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsAd;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsError;

/**
 * 快手广告接口回调基类
 * */
public interface KsAdCallback {

    /**
     * 广告加载成功回调
     * @param ad 加载到的广告信息
     * */
    void onAdLoaded(KsAd ad);

    /**
     * 广告加载失败回调
     * @param error 错误码及错误描述
     * */
    void onAdError(KsError error);

    /**
     * 释放接口回调引用
     * */
    void release();
}
