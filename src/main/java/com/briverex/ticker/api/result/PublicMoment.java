package com.briverex.ticker.api.result;

/**
 * A moment the server publishes to every user; the app reads no field of it yet.
 */
public class PublicMoment {
}
