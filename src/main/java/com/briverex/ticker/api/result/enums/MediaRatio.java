/*
 * Aspect ratios sent as the ratio query when MediaApi fetches media.
 */
package com.briverex.ticker.api.result.enums;

public enum MediaRatio {
  RATIO_9_16, RATIO_16_9, RATIO_8_5
}
