/*
 * Declares the daily forecast as a GET to data/2.5/onecall.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

interface WeatherService {
    /**
     * lat and appId may be null, which drops them from the URL, but lon and exclude must be given.
     */
    @GET("data/2.5/onecall?")
    fun getDailyForecast(
        @Query("lat") lat: String?,
        @Query("lon") lon: String,
        @Query("exclude") exclude: String,
        @Query("APPID") appId: String?
    ): Call<ForecastResponse>?
}
