/*
 * Abstract loader that binds the request chain of AdLoaderBase to a list-result listener type; it
 * adds only a constructor that passes the ad and handler up.
 */
package com.calrizo.image.loader;

import android.os.Handler;

import com.calrizo.ad.base.BaseAd;
import com.calrizo.ad.base.BaseAdInfo;
import com.calrizo.ad.listener.CalrizoAdInfoListListener;

public abstract class ListAdLoader<K extends AdInfoState, T extends BaseAdInfo, R extends CalrizoAdInfoListListener<T>, E extends BaseAd<R>>
        extends AdLoaderBase<K, T, R, E> implements CalrizoAdInfoListListener<T> {

    public ListAdLoader(E ad, Handler handler) {
        super(ad, handler);
    }
}
