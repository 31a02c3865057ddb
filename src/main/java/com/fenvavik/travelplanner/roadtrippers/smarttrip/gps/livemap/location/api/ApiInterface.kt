/*
 * Declares the place search as a GET to searchJSON under the client's base URL.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

interface ApiInterface {
    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("searchJSON")
    fun searchPlaces(@Query("q") query: String?, @Query("maxRows") maxRows: String?, @Query("username") username: String?): Call<ApiResponse>
}
