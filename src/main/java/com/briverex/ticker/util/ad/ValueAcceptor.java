/*
 * Declares a one-method callback that receives a value and returns nothing, used by start to let
 * callers configure the launch Intent.
 */
package com.briverex.ticker.util.ad;

public interface ValueAcceptor<T> {
    void accept(T t);
}
