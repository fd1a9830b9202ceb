package com.aldaria.maps.data.service

import com.aldaria.maps.models.Config
import com.aldaria.maps.models.Feature
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * This interface is made to be used with services orchestrated by [Retrofit2]. Its paths are
 * relative, so they follow the tenant's base URL.
 */
interface ConfigurationService {

    /**
     * The token goes out unchanged as the Authorization header, so callers must supply any scheme
     * prefix themselves.
     */
    @GET("Feature")
    suspend fun getFeatures(@Header("Authorization") token: String): List<Feature>

    @GET("NavConfiguration")
    suspend fun getConfig(@Header("Authorization") token: String): Config

}
