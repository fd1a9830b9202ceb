// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): without traffic data it never
// finds a better route; it keeps the route, listener and location it is given.
package com.here.sdk.trafficawarenavigation

import com.here.sdk.navigation.MapMatchedLocation
import com.here.sdk.routing.Route
import com.here.sdk.routing.RoutingError
import com.here.time.Duration

class DynamicRoutingEngineOptions {
    var minTimeDifference: Duration = Duration.ofSeconds(0)
    var minTimeDifferencePercentage = 0.0
    var pollInterval: Duration = Duration.ofMinutes(10)
}

interface DynamicRoutingListener {
    fun onBetterRouteFound(newRoute: Route, etaDifferenceInSeconds: Int, distanceDifferenceInMeters: Int)
    fun onRoutingError(routingError: RoutingError)
}

class DynamicRoutingEngine(val options: DynamicRoutingEngineOptions) {

    class StartException : Exception("The route has no route handle")

    var route: Route? = null
        private set
    var listener: DynamicRoutingListener? = null
        private set
    var currentLocation: MapMatchedLocation? = null
        private set

    /** Needs a route calculated with a route handle. */
    fun start(route: Route, listener: DynamicRoutingListener) {
        if (!route.hasRouteHandle) throw StartException()
        this.route = route
        this.listener = listener
    }

    fun stop() {
        route = null
        listener = null
    }

    fun updateCurrentLocation(mapMatchedLocation: MapMatchedLocation, sectionIndex: Int) {
        currentLocation = mapMatchedLocation
    }
}
