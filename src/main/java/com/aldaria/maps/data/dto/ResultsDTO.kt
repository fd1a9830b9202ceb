/*
 * Holds one result record that Gson fills from JSON. Every parameter has a default, so Kotlin
 * emits a no-arg constructor, and keys missing from the JSON keep these defaults.
 */
package com.aldaria.maps.data.dto

import com.google.gson.annotations.SerializedName

data class ResultsDTO(
    @SerializedName("address_components")
    val addressComponents: ArrayList<AddressComponentsDTO> = arrayListOf(),
    @SerializedName("formatted_address")
    val formattedAddress: String? = null,
    val geometry: GeometryDTO? = GeometryDTO(),
    @SerializedName("place_id")
    val placeId: String? = null,
    @SerializedName("plus_code")
    val plusCode: PlusCodeDTO? = PlusCodeDTO(),
    val types: ArrayList<String> = arrayListOf()
)
