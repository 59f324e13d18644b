package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.k_2;

public class DurationConverter implements PropertyConverter<k_2, Long> {

    @Override
    public k_2 convertToEntityProperty(Long databaseValue) {
        // Null passes through in both directions, so an unset duration stays null.
        if (databaseValue == null) {
            return null;
        }
        return new k_2(databaseValue);
    }

    @Override
    public Long convertToDatabaseValue(k_2 entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Stored as the long returned by e().
        return entityProperty.e();
    }
}
