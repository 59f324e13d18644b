/*
 * Media kinds sent as the type query of MediaApi.getMedia.
 */
package com.briverex.ticker.api.result.enums;

public enum MediaType {
  PICTURE, VIDEO
}
