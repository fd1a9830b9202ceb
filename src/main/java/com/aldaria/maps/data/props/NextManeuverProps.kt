/*
 * Next-maneuver data: a drawable Int, distance in meters, a miles flag (default false), and an
 * optional hint.
 */
package com.aldaria.maps.data.props

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextManeuverProps(
    val drawable: Int,
    val distanceInMeters: Int,
    val isDistanceInMiles: Boolean = false,
    val hint: String?,
): Parcelable
