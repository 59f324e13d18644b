/*
 * Declares an empty public class with no fields or methods, so it carries no state or behaviour.
 */
package com.briverex.ticker.util.ad;

public class AdPlaceholder {
}
