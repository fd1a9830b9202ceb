/*
 * Has the same offset-and-length shape as MainTextMatchedSubstringsDTO, and also gets its
 * Parcelable code generated from @Parcelize.
 */
package com.aldaria.maps.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchedSubstringsDTO(
    val length: Int? = null,
    val offset: Int? = null
) : Parcelable
