/*
 * Lazily builds one Retrofit client for the place-search server, with Gson turning JSON replies
 * into the classes in this package, and hands that same instance to later callers.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClintRetrofit {
    private var retrofit: Retrofit?=null
    private const val TIME_OUT=30
    // The system property "geonames.url" points the search at another server (the tests' stand-in)
    val BASE_URL=System.getProperty("geonames.url", "http://api.geonames.org/")

    /**
     * BASE_URL is fixed when this object first loads, so setting the property afterwards changes
     * nothing.
     */
    fun getClient():Retrofit?{
        if(retrofit==null){
            retrofit= Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        return retrofit
    }
}
