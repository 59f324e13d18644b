/*
 * ObjectBox converter that stores a Joda LocalTime as milliseconds since midnight in an Integer,
 * and null as null. For example, 01:30 is written as 5,400,000.
 */
package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

public class LocalTimeConverter implements PropertyConverter<LocalTime,Integer> {

    @Override
    public LocalTime convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Rebuilt from the stored int together with DateTimeZone.UTC, matching the value getMillisOfDay() returns on
        // write.
        return new LocalTime(databaseValue.longValue(), DateTimeZone.UTC);
    }

    @Override
    public Integer convertToDatabaseValue(LocalTime entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Milliseconds of the day stay between 0 and 86,399,999, so the value fits in an int.
        return entityProperty.getMillisOfDay();
    }
}
