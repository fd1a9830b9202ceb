/*
 * Declares the navigation contract over the HERE SDK: it binds to a MapView, guides along a Route
 * through a VisualNavigator, controls camera tracking and voice guidance, and passes navigation
 * events to listeners the caller supplies.
 */
package com.aldaria.maps.core.navigation

import com.here.sdk.core.Location
import com.here.sdk.mapview.MapView
import com.here.sdk.navigation.DestinationReachedListener
import com.here.sdk.navigation.MapMatchedLocation
import com.here.sdk.navigation.NavigableLocationListener
import com.here.sdk.navigation.RouteDeviationListener
import com.here.sdk.navigation.RouteProgressListener
import com.here.sdk.navigation.SpeedLimit
import com.here.sdk.navigation.SpeedLimitListener
import com.here.sdk.navigation.TruckRestrictionsWarningListener
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.routing.Maneuver
import com.here.sdk.routing.Route
import com.here.sdk.trafficawarenavigation.DynamicRoutingListener
import java.util.Locale

interface MapNavigation {
    var visualNavigator: VisualNavigator?

    /**
     * Null until the implementation holds a value.
     */
    var lastMapMatchedLocation: MapMatchedLocation?
    val lastKnownLocation: Location?

    fun onMapReady(mapView: MapView)
    /**
     * Sets the voice guidance language; turning guidance on or off is the separate
     * setVoiceGuidance call.
     */
    fun setupVoiceGuidance(locale: Locale)
    fun setVoiceGuidance(isEnable: Boolean)
    fun startCameraTracking()
    fun stopCameraTracking()
    /**
     * The result is nullable, so a maneuver may yield no road name.
     */
    fun getRoadName(maneuver: Maneuver): String?
    fun startNavigation(route: Route, dynamicRoutingListener: DynamicRoutingListener)
    fun stopNavigation()
    fun updateCurrentLocation(sectionIndex: Int)
    /**
     * Takes one listener for each of six navigation event kinds, from route progress through truck
     * restriction warnings.
     */
    fun setupListeners(
        routeProgressListener: RouteProgressListener,
        destinationReachedListener: DestinationReachedListener,
        speedLimitListener: SpeedLimitListener,
        navigableLocationListener: NavigableLocationListener,
        routeDeviationListener: RouteDeviationListener,
        truckRestrictionsWarningListener: TruckRestrictionsWarningListener
    )

    fun updateLastMapMatchedLocation(mapMatchedLocation: MapMatchedLocation?)
    /**
     * Reduces a SpeedLimit to a single Double, or null when there is no value to give.
     */
    fun getCurrentSpeedLimit(speedLimit: SpeedLimit): Double?
}
