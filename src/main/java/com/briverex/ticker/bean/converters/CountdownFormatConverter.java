/*
 * ObjectBox converter that stores a CountdownFormat as the string from toString() and rebuilds it
 * with fromString.
 */
package com.briverex.ticker.bean.converters;

import com.briverex.ticker.bean.CountdownFormat;

import io.objectbox.converter.PropertyConverter;

public class CountdownFormatConverter implements PropertyConverter<CountdownFormat,String> {
    @Override
    public CountdownFormat convertToEntityProperty(String databaseValue) {
        return CountdownFormat.fromString(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(CountdownFormat entityProperty) {
        // A null value is replaced by the default format, so a string is always written.
        if (entityProperty == null) {
            entityProperty = CountdownFormat.getDefault();
        }
        return entityProperty.toString();
    }
}
