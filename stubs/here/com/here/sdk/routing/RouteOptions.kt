// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): routing options, kept as given
// (no road data, so avoidance and truck options do not change the geometry).
package com.here.sdk.routing

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.transport.HazardousMaterial
import com.here.sdk.transport.TruckSpecifications
import com.here.sdk.transport.TunnelCategory

enum class OptimizationMode { FASTEST }

enum class TrafficOptimizationMode { TIME_DEPENDENT }

enum class RoadFeatures { U_TURNS, TUNNEL, CONTROLLED_ACCESS_HIGHWAY, TOLL_ROAD }

class RouteOptions {
    /** How many alternatives to the main route are wanted. */
    var alternatives = 0
    var enableRouteHandle = false
    var enableTolls = true
    var trafficOptimizationMode = TrafficOptimizationMode.TIME_DEPENDENT
    var optimizationMode = OptimizationMode.FASTEST
}

class AvoidanceOptions {
    var roadFeatures: List<RoadFeatures> = emptyList()
}

class CarOptions {
    val routeOptions = RouteOptions()
    val avoidanceOptions = AvoidanceOptions()
}

class TruckOptions {
    val routeOptions = RouteOptions()
    val avoidanceOptions = AvoidanceOptions()
    val truckSpecifications = TruckSpecifications()
    var hazardousMaterials: List<HazardousMaterial> = emptyList()
    var linkTunnelCategory: TunnelCategory? = null
}

class BicycleOptions

class PedestrianOptions

class BusOptions

class ScooterOptions

class Waypoint(val coordinates: GeoCoordinates) {
    var headingInDegrees: Double? = null
}
