/*
 * Gson fills the nested Temp, FeelsLike and Weather objects of each day from the JSON object or
 * array with the matching key.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import com.google.gson.annotations.SerializedName

/**
 * One entry of ForecastResponse.daily. Any key missing from the JSON leaves its field null.
 */
class Daily {
    /**
     * dt, sunrise, sunset, moonrise and moonset are read as Int, so a fractional JSON number under
     * these keys makes Gson's parse fail.
     */
    @SerializedName("dt")
    var dt: Int? = null

    @SerializedName("sunrise")
    var sunrise: Int? = null

    @SerializedName("sunset")
    var sunset: Int? = null

    @SerializedName("moonrise")
    var moonrise: Int? = null

    @SerializedName("moonset")
    var moonset: Int? = null

    @SerializedName("moon_phase")
    var moonPhase: Double? = null

    @SerializedName("temp")
    var temp: Temp? = null

    @SerializedName("feels_like")
    var feelsLike: FeelsLike? = null

    @SerializedName("pressure")
    var pressure: Int? = null

    @SerializedName("humidity")
    var humidity: Int? = null

    @SerializedName("dew_point")
    var dewPoint: Double? = null

    @SerializedName("wind_speed")
    var windSpeed: Double? = null

    @SerializedName("wind_deg")
    var windDeg: Int? = null

    @SerializedName("wind_gust")
    var windGust: Double? = null

    /**
     * This is a list, so one day can carry several Weather entries.
     */
    @SerializedName("weather")
    var weather: List<Weather>? = null

    @SerializedName("clouds")
    var clouds: Int? = null

    @SerializedName("pop")
    var pop: Double? = null

    /**
     * rain is read as one plain number, not as a nested object.
     */
    @SerializedName("rain")
    var rain: Double? = null

    @SerializedName("uvi")
    var uvi: Double? = null
}
