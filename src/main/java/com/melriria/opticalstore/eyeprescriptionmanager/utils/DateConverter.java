/*
 * Room type converters that store a Date as epoch milliseconds in a Long column and turn it back,
 * passing null through unchanged both ways.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import androidx.room.TypeConverter;

import java.util.Date;

public abstract class DateConverter {
    @TypeConverter
    public static Long dateToMillis(Date date) {
        if (date == null) return null;
        return date.getTime();
    }

    @TypeConverter
    public static Date millisToDate(Long millisSinceEpoch) {
        if (millisSinceEpoch == null) return null;
        return new Date(millisSinceEpoch);
    }
}
