package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.i_2;
import org.joda.time.v_2;

public class LocalTimeConverter implements PropertyConverter<v_2,Integer> {

    @Override
    public v_2 convertToEntityProperty(Integer databaseValue) {
        // Null maps to null both ways.
        if (databaseValue == null) {
            return null;
        }
        // Rebuilt from the stored int together with i_2.c, matching the value P0() returns on
        // write.
        return new v_2(databaseValue, i_2.c);
    }

    @Override
    public Integer convertToDatabaseValue(v_2 entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return entityProperty.P0();
    }
}
