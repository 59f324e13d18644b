/*
 * Int constants with the same values as the enum DateType ids; source retention drops the
 * annotation from compiled classes.
 */
package com.briverex.ticker.api.result.misc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateType {
  int SOLAR = 0;
  int LUNAR = 1;
}
