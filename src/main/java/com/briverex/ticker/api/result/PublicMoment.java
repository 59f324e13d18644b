package com.briverex.ticker.api.result;

/**
 * A moment the server publishes to every user, in the shape of the moments it keeps; the search
 * screen finds them by name.
 */
public class PublicMoment extends WebMoment {
}
