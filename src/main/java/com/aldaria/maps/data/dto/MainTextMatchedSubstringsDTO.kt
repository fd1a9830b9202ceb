/*
 * Marks a substring as an offset and a length, both optional, made Parcelable by @Parcelize so it
 * can be passed between Android components.
 */
package com.aldaria.maps.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MainTextMatchedSubstringsDTO(
    val length: Int? = null,
    val offset: Int? = null
) : Parcelable
