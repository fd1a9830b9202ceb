// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): a position fix and its listener.
package com.here.sdk.core

class Location(
    val coordinates: GeoCoordinates,
    val speedInMetersPerSecond: Double? = null,
    val bearingInDegrees: Double? = null,
)

fun interface LocationListener {
    fun onLocationUpdated(location: Location)
}
