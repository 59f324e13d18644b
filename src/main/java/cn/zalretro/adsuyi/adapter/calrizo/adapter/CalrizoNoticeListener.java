/*
 * Forwards notice events from the Calrizo view to the wrapped CalrizoAd's listeners. It reads them
 * again on each event, so a listener set or cleared later still takes effect.
 */
package cn.zalretro.adsuyi.adapter.calrizo.adapter;

import cn.zalretro.adsuyi.adapter.calrizo.view.listener.CalrizoNoticeCallback;

class CalrizoNoticeListener implements CalrizoNoticeCallback {

    final CalrizoAd ad;

    CalrizoNoticeListener(CalrizoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAutoDismiss() {
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdClose(ad);
        }
    }

    @Override
    public void onClick(boolean isDownloadApp) {
        // The separate click listener is told before the ad listener, and either may be absent.
        if (ad.clickListener != null) {
            ad.clickListener.onClick();
        }
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdClick(ad);
        }
    }

    @Override
    public void onManuallyDismiss() {
        // A manual dismissal reports a skip before the close, while onAutoDismiss reports only the
        // close.
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdSkip(ad);
            ad.getAdListener().onAdClose(ad);
        }
    }
}
