/*
 * Holds one named address component: a long and a short name, mapped from snake_case JSON keys,
 * plus its type tags, which default to an empty list.
 */
package com.aldaria.maps.data.dto

import com.google.gson.annotations.SerializedName

data class AddressComponentsDTO(
    @SerializedName("long_name") val longName: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
    val types: ArrayList<String> = arrayListOf()
)
