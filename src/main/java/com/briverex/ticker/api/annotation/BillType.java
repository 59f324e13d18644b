/*
 * Source-retention annotation whose string constants name the bill types google and wechat.
 */
package com.briverex.ticker.api.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillType {
    String GOOGLE = "google";
    String WECHAT = "wechat";
}
