/*
 * ObjectBox converter that stores a Joda Duration as its length in milliseconds in a Long; null
 * maps to null in both directions.
 */
package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.Duration;

public class DurationConverter implements PropertyConverter<Duration, Long> {

    @Override
    public Duration convertToEntityProperty(Long databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The long constructor reads the value as milliseconds, matching getMillis on write, for
        // example 90000 gives 90 seconds.
        return new Duration(databaseValue);
    }

    @Override
    public Long convertToDatabaseValue(Duration entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Stored as the long returned by getMillis().
        return entityProperty.getMillis();
    }
}
