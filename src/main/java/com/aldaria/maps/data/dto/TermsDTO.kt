/*
 * Holds a term's offset and text, read from the JSON keys "offset" and "value"; @Parcelize lets it
 * travel in a Bundle.
 */
package com.aldaria.maps.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsDTO(
    @SerializedName("offset")
    val offset: Int? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable
