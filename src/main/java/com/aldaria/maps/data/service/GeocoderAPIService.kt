/*
 * Declares suspend Retrofit calls that look up addresses by place id and fetch autocomplete
 * predictions, each returning a DTO.
 */
package com.aldaria.maps.data.service

import com.aldaria.maps.data.dto.AddressesDTO
import com.aldaria.maps.data.dto.PredictionDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocoderAPIService {

    /**
     * Paths are relative and resolve against the base URL that the service is created with.
     */
    @GET("maps/api/geocode/json")
    suspend fun fetchAddressesList(@Query("place_id") query: String, @Query("sensor") sensor: Boolean, @Query("key") key: String  ): AddressesDTO

    @GET("maps/api/place/autocomplete/json")
    suspend fun fetchAutoCompleteAddressList(@Query("input") query: String, @Query("key") key: String  ): PredictionDTO

}
