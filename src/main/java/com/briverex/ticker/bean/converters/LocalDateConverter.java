/*
 * ObjectBox converter that stores a Joda LocalDate as the epoch milliseconds of that date's start
 * of day, and null as null. Both directions use the default time zone.
 */
package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.LocalDate;

public class LocalDateConverter implements PropertyConverter<LocalDate,Long> {

    @Override
    public LocalDate convertToEntityProperty(Long databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The long is read in the default zone, so the same date comes back only when that zone
        // matches the one in use on write.
        return new LocalDate(databaseValue);
    }

    @Override
    public Long convertToDatabaseValue(LocalDate entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Stored as the long from toDateTimeAtStartOfDay().getMillis() and read back through the long constructor.
        return entityProperty.toDateTimeAtStartOfDay().getMillis();
    }
}
