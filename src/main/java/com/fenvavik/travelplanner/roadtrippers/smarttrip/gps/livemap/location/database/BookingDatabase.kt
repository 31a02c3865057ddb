/*
 * Declares the Room database of BookingModel rows, at schema version 1 with no exported schema,
 * and exposes its DAO.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel

/** The app's Room database of saved trips, one instance per process. */
@Database(entities = [BookingModel::class], version = 1, exportSchema = false)
abstract class BookingDatabase : RoomDatabase() {
    abstract fun bookingDao(): BookingDao

    companion object {
        @Volatile
        private var instance: BookingDatabase? = null

        /**
         * Double-checked locking: once the database is built the first read skips the lock, and
         * the second read inside synchronized keeps two threads from each building one.
         * applicationContext keeps the singleton from holding an activity.
         */
        fun getDatabase(context: Context): BookingDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, BookingDatabase::class.java, "booking_database")
                    .build().also { instance = it }
            }
    }
}
