/*
 * ObjectBox converter that stores a MomentType as its enum name. A null value on write, or a null
 * or empty string on read, becomes COUNTDOWN, so both directions fall back to the same default.
 */
package com.briverex.ticker.bean.converters;

import android.text.TextUtils;

import com.briverex.ticker.api.result.enums.MomentType;

import io.objectbox.converter.PropertyConverter;

public class MomentTypeConverter implements PropertyConverter<MomentType,String> {
    @Override
    public MomentType convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return MomentType.COUNTDOWN;
        } else {
            // valueOf needs an exact constant name and throws IllegalArgumentException for any
            // other string.
            return MomentType.valueOf(databaseValue);
        }

    }

    @Override
    public String convertToDatabaseValue(MomentType entityProperty) {
        // A null value is written as the COUNTDOWN name, which is also the default on read.
        if (entityProperty == null) {
            entityProperty = MomentType.COUNTDOWN;
        }
        return entityProperty.name();
    }
}
