// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): what the navigator reports, and
// the listeners it reports to.
package com.here.sdk.navigation

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Location
import com.here.time.Duration

class MapMatchedLocation(val coordinates: GeoCoordinates)

/** [mapMatchedLocation] is null where the location is not on the route. */
class NavigableLocation(val originalLocation: Location, val mapMatchedLocation: MapMatchedLocation?)

/** Where the route was left: the section of the last location on the route, and how far along it that was. */
class RouteDeviation(
    val currentLocation: NavigableLocation,
    val lastTraveledSectionIndex: Int,
    val traveledDistanceOnLastSectionInMeters: Int,
)

class RouteProgress(
    val sectionIndex: Int,
    val sectionProgress: List<SectionProgress>,
    val maneuverProgress: List<ManeuverProgress>,
)

class SectionProgress(
    val remainingDistanceInMeters: Int,
    val remainingDuration: Duration,
)

class ManeuverProgress(val maneuverIndex: Int, val remainingDistanceInMeters: Int)

class EventText(val text: String)

class SpeedLimit(private val speedLimitInMetersPerSecond: Double?) {
    fun effectiveSpeedLimitInMetersPerSecond(): Double? = speedLimitInMetersPerSecond
}

fun interface RouteProgressListener {
    fun onRouteProgressUpdated(routeProgress: RouteProgress)
}

fun interface DestinationReachedListener {
    fun onDestinationReached()
}

fun interface SpeedLimitListener {
    fun onSpeedLimitUpdated(speedLimit: SpeedLimit)
}

fun interface NavigableLocationListener {
    fun onNavigableLocationUpdated(navigableLocation: NavigableLocation)
}

fun interface RouteDeviationListener {
    fun onRouteDeviation(routeDeviation: RouteDeviation)
}

fun interface EventTextListener {
    fun onEventTextUpdated(eventText: EventText)
}

fun interface TruckRestrictionsWarningListener {
    fun onTruckRestrictionsWarningUpdated(warnings: List<TruckRestrictionWarning>)
}
