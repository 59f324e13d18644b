package com.briverex.ticker.service;

import kotlin.Metadata;

@Metadata(
   bv = {},
   d1 = {"\0\b\n\u0002\u0010\b\n\u0002\b\u0004\"\u0014\u0010\u0003\u001a\u00020\08\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002\u00a8\u0006\u0004"},
   d2 = {"", "a", "I", "FOREGROUND_NOTIFICATION_ID", "7_7_8_QQRelease"},
   k = 2,
   mv = {1, 7, 1}
)
public final class NotificationConstants {
   public static final int FOREGROUND_NOTIFICATION_ID = 9999;
}
