/*
 * A mutable, Serializable map point with optional address text.
 */
package com.aldaria.maps.models

import com.here.sdk.core.GeoCoordinates
import java.io.Serializable

data class Coordinate(
        var latitude: Double,
        var longitude: Double,
        var address: String? = null,
        var addressSubtitle: String? = null
) : Serializable {
    /**
     * Copies only latitude and longitude, so both address fields stay null.
     */
    constructor(geoCoordinate: GeoCoordinates) : this(
            geoCoordinate.latitude,
            geoCoordinate.longitude
    )

    /**
     * Leaves out the address fields, for example "Lat: 1.5 ; Lng: 2.0".
     */
    override fun toString(): String = "Lat: $latitude ; Lng: $longitude"
}
