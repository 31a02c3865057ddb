/*
 * Room entity stored in the "bookings" table and keyed by the string id; the coordinates and both
 * dates are kept as plain strings, not numbers or date types.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookings")
data class BookingModel(var bCity: String,
                        var bCountry: String,
                        var bLatitude: String,
                        var bLongitude: String,
                        var bsDate: String,
                        var beDate: String,
                        var bPlace: String,
                        var bFileName: String,
                        @PrimaryKey var id: String
                        )
