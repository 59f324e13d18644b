package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.t_2;

public class LocalDateConverter implements PropertyConverter<t_2,Long> {

    @Override
    public t_2 convertToEntityProperty(Long databaseValue) {
        // Null maps to null both ways, so a missing date is kept.
        if (databaseValue == null) {
            return null;
        }
        return new t_2(databaseValue);
    }

    @Override
    public Long convertToDatabaseValue(t_2 entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Stored as the long from u1().e() and read back through the long constructor.
        return entityProperty.u1().e();
    }
}
