package com.briverex.ticker.api.result;

/**
 * An event of today in history as the server publishes it; the app reads no field of it yet.
 */
public class TodayHistory {
}
