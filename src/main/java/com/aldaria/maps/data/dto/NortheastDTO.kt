/*
 * Holds a latitude and longitude pair, with both defaulting to null when absent.
 */
package com.aldaria.maps.data.dto

data class NortheastDTO(
    val lat: Double? = null,
    val lng: Double? = null
)
