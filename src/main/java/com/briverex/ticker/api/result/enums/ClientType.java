/*
 * Client platforms; AppVersionApi sends one as the clientType upgrade-check query.
 */
package com.briverex.ticker.api.result.enums;

public enum ClientType {
  ANDROID, IOS, WX_MINI_APP, WEB, IPAD, UNKNOWN
}
