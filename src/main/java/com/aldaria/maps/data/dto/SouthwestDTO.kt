/*
 * Holds a latitude and longitude; each stays null when missing.
 */
package com.aldaria.maps.data.dto

data class SouthwestDTO(
    val lat: Double? = null,
    val lng: Double? = null
)
