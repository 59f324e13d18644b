package com.briverex.ticker.api.service;

/**
 * The calendar-token service; the app calls none of its endpoints yet.
 */
public interface ICalendarTokenApi {
}
