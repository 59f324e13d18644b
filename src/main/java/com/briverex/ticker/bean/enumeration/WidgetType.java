/*
 * Lists the widget sizes, each with a stored integer id, and converts between constant and id both
 * for callers and for ObjectBox storage. Ids 1, 2, 3, 5, 6, 7 and 8 are assigned. Null or unknown
 * input falls back to SMALL (id 3), so an id of 4, or anything above 8, reads back as SMALL.
 */
package com.briverex.ticker.bean.enumeration;

import io.objectbox.converter.PropertyConverter;

public enum WidgetType {
    MINI(1),
    LARGE(2),
    SMALL(3),
    BANNER(5),
    MEDIUM(6),
    @Deprecated
    MINI_PROGRESS(7),
    @Deprecated
    MEDIUM_PROGRESS(8);


    final int id;

    WidgetType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Gives the same numbers as getId through a switch. A constant added later without its own
     * case falls into default and yields 3.
     */
    public static int intValueOf(WidgetType widgetType) {
        switch (widgetType) {
            case MINI:
                return 1;
            case LARGE:
                return 2;
            case BANNER:
                return 5;
            case MEDIUM:
                return 6;
            case MINI_PROGRESS:
                return 7;
            case MEDIUM_PROGRESS:
                return 8;
            case SMALL:
            default:
                return 3;
        }
    }

    /**
     * Overloads the enum's built-in valueOf(String) with a lookup by id; for example, valueOf(4)
     * matches no case and returns SMALL.
     */
    public static WidgetType valueOf(int id) {
        switch (id) {
            case 1:
                return MINI;
            case 2:
                return LARGE;
            case 5:
                return BANNER;
            case 6:
                return MEDIUM;
            case 7:
                return MINI_PROGRESS;
            case 8:
                return MEDIUM_PROGRESS;
            case 3:
            default:
                return SMALL;
        }
    }

    /**
     * Stores the enum as its Integer id. The read side scans values() rather than calling
     * valueOf(int), with the same SMALL fallback.
     */
    public static class WidgetTypeConverter implements PropertyConverter<WidgetType, Integer> {

        @Override
        public WidgetType convertToEntityProperty(Integer databaseValue) {
            if (databaseValue == null) {
                return SMALL;
            }
            for (WidgetType type : WidgetType.values()) {
                if (type.getId() == databaseValue) {
                    return type;
                }
            }
            return SMALL;
        }

        @Override
        public Integer convertToDatabaseValue(WidgetType entityProperty) {
            // A null property is written as 3, so it reads back as SMALL rather than null.
            if (entityProperty == null) return SMALL.getId();
            return entityProperty.getId();
        }

    }
}
