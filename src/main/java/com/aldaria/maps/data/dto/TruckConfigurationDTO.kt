/*
 * Carries truck size, weight, trailer and plate values; every field must be passed, even if null.
 */
package com.aldaria.maps.data.dto

data class TruckConfigurationDTO(
    val width: Float?,
    val height: Float?,
    val limitedWeight: Float?,
    val weightPerAxle: Float?,
    val numberOfTrailers: Int?,
    val licensePlateRestriction: String?,
)
