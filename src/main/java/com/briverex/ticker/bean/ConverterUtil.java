/*
 * Property converters that map entity field types to values ObjectBox can store. DateTime and
 * Duration become millisecond longs, UnionDate becomes an int and SpanStatus becomes its enum
 * name. Every converter here turns null into null in both directions. The entity classes name
 * DateTimeConverter in @Convert, and the cursors create instances of it to prepare values for
 * writing.
 */
package com.briverex.ticker.bean;

import androidx.annotation.Nullable;

import com.briverex.ticker.api.result.UnionDate;
import com.briverex.ticker.bean.enumeration.SpanStatus;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 *
 *类型转化
 */
public class ConverterUtil {


    /**
     * null maps to null both ways; otherwise the DateTime is rebuilt from the stored long.
     */
    public static class DateTimeConverter implements PropertyConverter<DateTime,Long>{

        @Override
        public DateTime convertToEntityProperty(@Nullable Long databaseValue) {
            // new DateTime(long) reads the value as milliseconds since the epoch in the default
            // time zone, so the stored long keeps the instant but not the zone.
            return (databaseValue == null) ? null : new DateTime(databaseValue);
        }

        @Nullable
        @Override
        public Long convertToDatabaseValue(@Nullable DateTime entityProperty) {
            return (entityProperty == null) ? null : entityProperty.getMillis();
        }
    }

    /**
     * Same null rule; Duration is stored as the long from getMillis() and rebuilt from it.
     */
    public static class DurationConverter implements PropertyConverter<Duration,Long>{

        @Override
        public Duration convertToEntityProperty(@Nullable Long databaseValue) {
            // The round trip is exact in milliseconds: a 90-second Duration is stored as 90000 and
            // read back as 90000 ms.
            return (databaseValue == null) ? null : new Duration(databaseValue);
        }

        @Nullable
        @Override
        public Long convertToDatabaseValue(@Nullable Duration entityProperty) {
            return (entityProperty == null) ? null : entityProperty.getMillis();
        }
    }

    public static class UnionDateConverter implements PropertyConverter<UnionDate,Integer> {

        @Override
        public UnionDate convertToEntityProperty(@Nullable Integer databaseValue) {
            // Stored ints below 100,000,000 come back as null; for example, 99,999,999 yields
            // null, while 100,000,000 builds a UnionDate.
            if (databaseValue == null || databaseValue < 100_000_000) {
                return null;
            } else {
                return new UnionDate(databaseValue.intValue());
            }
        }

        @Nullable
        @Override
        public Integer convertToDatabaseValue(@Nullable UnionDate entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return entityProperty.getValue();
            }
        }
    }

    public static class SpanStatusConverter implements PropertyConverter<SpanStatus, String> {

        @Override
        public SpanStatus convertToEntityProperty(@Nullable String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // valueOf throws IllegalArgumentException for a stored name that matches no SpanStatus
            // constant.
            return SpanStatus.valueOf(databaseValue);
        }

        @Nullable
        @Override
        public String convertToDatabaseValue(@Nullable SpanStatus entityProperty) {
            return (entityProperty == null) ? null : entityProperty.name();
        }
    }
}
