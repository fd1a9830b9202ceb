// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): geographic values.
package com.here.sdk.core

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Unlike the HERE SDK class, this one has no altitude, and distanceTo and interpolate are internal
 * here, while the SDK offers them publicly.
 */
data class GeoCoordinates(val latitude: Double, val longitude: Double) {

    /** Great-circle (haversine) distance in metres. */
    internal fun distanceTo(other: GeoCoordinates): Double {
        val dLat = Math.toRadians(other.latitude - latitude)
        val dLon = Math.toRadians(other.longitude - longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(latitude)) * cos(Math.toRadians(other.latitude)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }

    /** Initial great-circle bearing towards [other], in degrees clockwise from north (0..360). */
    internal fun bearingTo(other: GeoCoordinates): Double {
        val lat1 = Math.toRadians(latitude)
        val lat2 = Math.toRadians(other.latitude)
        val dLon = Math.toRadians(other.longitude - longitude)
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }

    /** The point at [fraction] (0..1) of the great circle from here to [other]. */
    internal fun interpolate(other: GeoCoordinates, fraction: Double): GeoCoordinates {
        val angle = distanceTo(other) / EARTH_RADIUS_METERS
        if (angle == 0.0) return this
        val a = sin((1 - fraction) * angle) / sin(angle)
        val b = sin(fraction * angle) / sin(angle)
        val lat1 = Math.toRadians(latitude)
        val lon1 = Math.toRadians(longitude)
        val lat2 = Math.toRadians(other.latitude)
        val lon2 = Math.toRadians(other.longitude)
        val x = a * cos(lat1) * cos(lon1) + b * cos(lat2) * cos(lon2)
        val y = a * cos(lat1) * sin(lon1) + b * cos(lat2) * sin(lon2)
        val z = a * sin(lat1) + b * sin(lat2)
        return GeoCoordinates(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
    }

    /** The point [distance] metres away along the great circle that starts at [bearing] degrees. */
    internal fun destination(bearing: Double, distance: Double): GeoCoordinates {
        val angle = distance / EARTH_RADIUS_METERS
        val lat1 = Math.toRadians(latitude)
        val lon1 = Math.toRadians(longitude)
        val theta = Math.toRadians(bearing)
        val lat2 = asin(sin(lat1) * cos(angle) + cos(lat1) * sin(angle) * cos(theta))
        val lon2 = lon1 + atan2(sin(theta) * sin(angle) * cos(lat1), cos(angle) - sin(lat1) * sin(lat2))
        return GeoCoordinates(Math.toDegrees(lat2), (Math.toDegrees(lon2) + 540) % 360 - 180)
    }

    internal companion object {
        const val EARTH_RADIUS_METERS = 6_371_000.0
    }
}

/**
 * Takes any list, even an empty one, unlike the HERE SDK, whose constructor throws
 * InstantiationErrorException for fewer than two vertices.
 */
class GeoPolyline(val vertices: List<GeoCoordinates>)

class GeoBox(val southWestCorner: GeoCoordinates, val northEastCorner: GeoCoordinates)

class GeoOrientationUpdate(val bearing: Double?, val tilt: Double?)
