/*
 * Turns a RouteConfiguration into HERE routing options for the chosen transport mode and sends a
 * start-to-destination request to a RoutingEngine. Results arrive through the supplied
 * CalculateRouteCallback. The engine is built once in init; returnToRoute reuses it to reroute
 * from a new position back onto an existing route. Only car and truck requests apply the avoidance
 * settings, traffic-aware fastest optimisation and a route handle; the other modes use default
 * options.
 */
package com.aldaria.maps.here

import com.aldaria.maps.core.routing.RouteCalculator
import com.aldaria.maps.models.RouteConfiguration
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.routing.BicycleOptions
import com.here.sdk.routing.BusOptions
import com.here.sdk.routing.CalculateRouteCallback
import com.here.sdk.routing.CarOptions
import com.here.sdk.routing.OptimizationMode
import com.here.sdk.routing.PedestrianOptions
import com.here.sdk.routing.RoadFeatures
import com.here.sdk.routing.Route
import com.here.sdk.routing.RoutingEngine
import com.here.sdk.routing.ScooterOptions
import com.here.sdk.routing.TrafficOptimizationMode
import com.here.sdk.routing.TruckOptions
import com.here.sdk.routing.Waypoint
import com.here.sdk.transport.TruckSpecifications

import timber.log.Timber

class RouteCalculatorImpl: RouteCalculator {

    /**
     * Stays null if construction fails, and then calculateRoute and returnToRoute do nothing.
     */
    private var routingEngine: RoutingEngine? = null

    init {
        try {
            routingEngine = RoutingEngine()
        } catch (e: InstantiationErrorException) {
            Timber.e("Initialization of RoutingEngine failed: " + e.error.name)
        }
    }

    override fun calculateRoute(
        startWaypoint: Waypoint,
        destinationWaypoint: Waypoint,
        calculateRouteCallback: CalculateRouteCallback,
        configuration: RouteConfiguration
    ) {
        // When the engine is missing, this returns early and the callback is never invoked, so
        // callers get no error result.
        if (routingEngine == null) {
            return
        }

        val waypoints = arrayListOf(startWaypoint, destinationWaypoint)
        when (configuration.transportOption) {
            RouteConfiguration.TransportOption.TRUCK -> {
                val truckOptions = TruckOptions()
                // The route handle lets NavigationHERE's dynamic routing engine start on the
                // chosen route.
                truckOptions.routeOptions.alternatives = 3
                truckOptions.routeOptions.enableRouteHandle = true
                // Avoiding toll roads is applied twice: tolls are disabled in the route options,
                // and TOLL_ROAD is added to the avoided road features.
                truckOptions.routeOptions.enableTolls = !configuration.isAvoidTollRoads
                truckOptions.routeOptions.trafficOptimizationMode = TrafficOptimizationMode.TIME_DEPENDENT
                truckOptions.routeOptions.optimizationMode = OptimizationMode.FASTEST
                truckOptions.avoidanceOptions.roadFeatures = getRoadFeatures(configuration)

                truckOptions.hazardousMaterials = configuration.hazardousGoodTypeSet
                truckOptions.linkTunnelCategory = configuration.tunnelCategory
                val truckSpecifications: TruckSpecifications = truckOptions.truckSpecifications
                truckSpecifications.axleCount = configuration.axleCount
                // The toInt calls truncate toward zero, so 399.9 cm becomes 399. A null dimension
                // stays null.
                truckSpecifications.heightInCentimeters = configuration.heightInCentimeters?.toInt()
                truckSpecifications.widthInCentimeters = configuration.widthInCentimeters?.toInt()
                truckSpecifications.weightPerAxleInKilograms =
                    configuration.weightPerAxleInKilograms?.toInt()
                truckSpecifications.trailerCount = configuration.trailersCount
                truckSpecifications.truckType = configuration.truckType
                routingEngine?.calculateRoute(waypoints, truckOptions, calculateRouteCallback)
            }
            RouteConfiguration.TransportOption.CAR -> {
                val carOptions = CarOptions()
                carOptions.routeOptions.alternatives = 3
                carOptions.routeOptions.enableRouteHandle = true
                carOptions.routeOptions.trafficOptimizationMode =
                    TrafficOptimizationMode.TIME_DEPENDENT
                carOptions.routeOptions.optimizationMode = OptimizationMode.FASTEST
                carOptions.avoidanceOptions.roadFeatures = getRoadFeatures(configuration)
                routingEngine!!.calculateRoute(waypoints, carOptions, calculateRouteCallback)
            }
            RouteConfiguration.TransportOption.BICYCLE ->
                routingEngine!!.calculateRoute(waypoints, BicycleOptions(), calculateRouteCallback)
            RouteConfiguration.TransportOption.PEDESTRIAN ->
                routingEngine!!.calculateRoute(waypoints, PedestrianOptions(), calculateRouteCallback)
            // Public transport is requested as a bus route with default options.
            RouteConfiguration.TransportOption.PUBLIC_TRANSPORT ->
                routingEngine!!.calculateRoute(waypoints, BusOptions(), calculateRouteCallback)
            RouteConfiguration.TransportOption.SCOOTER ->
                routingEngine!!.calculateRoute(waypoints, ScooterOptions(), calculateRouteCallback)

        }
    }

    /**
     * The interface passes distance before section index, while the SDK call takes the section
     * index first, so the arguments are reordered here.
     */
    override fun returnToRoute(
        originalRoute: Route,
        traveledDistanceOnLastSectionInMeters: Int,
        lastTraveledSectionIndex: Int,
        newStartingPoint: Waypoint,
        callback: CalculateRouteCallback
    ) {
        routingEngine?.returnToRoute(
            originalRoute, newStartingPoint,
            lastTraveledSectionIndex, traveledDistanceOnLastSectionInMeters, callback
        )
    }

    /**
     * The list is empty when no avoidance flag is set, and each flag adds one feature in a fixed
     * order. For example, avoiding tunnels and tolls yields [TUNNEL, TOLL_ROAD].
     */
    private fun getRoadFeatures(configuration: RouteConfiguration): List<RoadFeatures> {
        val roadFeatures = ArrayList<RoadFeatures>()
        if (configuration.isAvoidShortTurns) {
            roadFeatures.add(RoadFeatures.U_TURNS)
        }
        if (configuration.isAvoidTunnels) {
            roadFeatures.add(RoadFeatures.TUNNEL)
        }
        if (configuration.isAvoidHighways) {
            roadFeatures.add(RoadFeatures.CONTROLLED_ACCESS_HIGHWAY)
        }
        if (configuration.isAvoidTollRoads) {
            roadFeatures.add(RoadFeatures.TOLL_ROAD)
        }
        return roadFeatures
    }
}
