/*
 * Declares the Room database, with one accessor for the OpticalStoreDao.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import androidx.room.RoomDatabase;

import app.dao.OpticalStoreDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract OpticalStoreDao opticalStoreDao();
}
