/*
 * Declares route calculation between two waypoints under a RouteConfiguration, plus recalculation
 * onto an existing route; both report through a CalculateRouteCallback instead of a return value.
 */
package com.aldaria.maps.core.routing

import com.aldaria.maps.models.RouteConfiguration
import com.here.sdk.routing.CalculateRouteCallback
import com.here.sdk.routing.Route
import com.here.sdk.routing.Waypoint

interface RouteCalculator {
    fun calculateRoute(
        startWaypoint: Waypoint,
        destinationWaypoint: Waypoint,
        calculateRouteCallback: CalculateRouteCallback,
        configuration: RouteConfiguration
    )

    /**
     * Progress on originalRoute is given as a section index plus the metres traveled within that
     * section.
     */
    fun returnToRoute(
        originalRoute: Route,
        traveledDistanceOnLastSectionInMeters: Int,
        lastTraveledSectionIndex: Int,
        newStartingPoint: Waypoint,
        callback: CalculateRouteCallback
    )
}
