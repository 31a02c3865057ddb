package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import ac.GsonConverterFactory
import s9.Gson
import zb.Retrofit

/**
 * Lazily builds one Retrofit instance and hands the same one to every later caller.
 */
object ApiClintRetrofit {
    private var retrofit: Retrofit?=null
    private const val TIME_OUT=30
    val BASE_URL="http://api.geonames.org/"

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
