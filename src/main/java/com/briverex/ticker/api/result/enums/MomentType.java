/*
 * Values travel by constant name, so renaming or removing a constant makes valueOf throw for the
 * old name.
 */
package com.briverex.ticker.api.result.enums;

/**
 * The kind of a moment; stored and sent by name.
 */
public enum MomentType {
    COUNTDOWN,
    COUNT,
    BIRTHDAY,
    ANNIVERSARY,
    TIME_PROGRESS,
    TIME_USAGE
}
