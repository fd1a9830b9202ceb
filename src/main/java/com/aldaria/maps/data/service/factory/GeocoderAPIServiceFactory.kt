/*
 * Builds the geocoding Retrofit service through the inherited createService, using the places URL
 * from the build config.
 */
package com.aldaria.maps.data.service.factory

import com.aldaria.maps.BuildConfig
import com.aldaria.maps.configuration.network.AldariaRetrofit
import com.aldaria.maps.data.service.GeocoderAPIService

class GeocoderAPIServiceFactory private constructor() : AldariaRetrofit() {

    companion object {

        /**
         * Each call builds a fresh factory instance.
         */
        fun getService(): GeocoderAPIService =
            GeocoderAPIServiceFactory().createService(GeocoderAPIService::class.java, BuildConfig.PLACES_API_URL)

    }

}
