/*
 * Maps the JSON keys compound_code and global_code onto camel-case properties through Gson, and
 * either may be null.
 */
package com.aldaria.maps.data.dto

import com.google.gson.annotations.SerializedName

data class PlusCodeDTO(
    @SerializedName("compound_code") val compoundCode: String? = null,
    @SerializedName("global_code") val globalCode: String? = null
)
