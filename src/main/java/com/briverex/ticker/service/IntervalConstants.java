package com.briverex.ticker.service;

import kotlin.Metadata;

@Metadata(
   bv = {},
   d1 = {"\0\b\n\u0002\u0010\t\n\u0002\b\u0006\"\u0014\u0010\u0003\u001a\u00020\08\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002\"\u0014\u0010\u0005\u001a\u00020\08\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0002\u00a8\u0006\u0006"},
   d2 = {"", "a", "J", "UPDATE_INTERVAL", "b", "TIME_PROGRESS_UPDATE_INTERVAL", "7_7_8_QQRelease"},
   k = 2,
   mv = {1, 7, 1}
)
public final class IntervalConstants {
   public static final long UPDATE_INTERVAL = 1000L;
   public static final long TIME_PROGRESS_UPDATE_INTERVAL = 60000L;
}
