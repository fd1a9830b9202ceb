/*
 * Holds a latitude and longitude pair; each stays null unless a value is supplied.
 */
package com.aldaria.maps.data.dto

data class LocationDTO(
    val lat: Double? = null,
    val lng: Double? = null
)
