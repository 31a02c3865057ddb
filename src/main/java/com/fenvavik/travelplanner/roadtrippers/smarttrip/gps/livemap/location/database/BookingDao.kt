/*
 * Room DAO for BookingModel rows in the bookings table. Insert overwrites a row with the same
 * primary key, delete removes the row that matches the model's key, and the query returns every
 * row.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel

/** The saved trips; the screens call it off the main thread. */
@Dao
interface BookingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(booking: BookingModel)

    @Delete
    fun delete(booking: BookingModel)

    @Query("SELECT * FROM bookings")
    fun getAllBookings(): List<BookingModel>
}
