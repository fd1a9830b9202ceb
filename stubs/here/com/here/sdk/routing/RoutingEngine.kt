// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): routes along the great circle
// between consecutive waypoints, timed by a travel speed per transport mode.
package com.here.sdk.routing

import android.os.Handler
import android.os.Looper
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.transport.TransportMode
import com.here.time.Duration
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class RoutingEngine {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun calculateRoute(waypoints: List<Waypoint>, truckOptions: TruckOptions, callback: CalculateRouteCallback) =
        calculate(waypoints, TransportMode.TRUCK, truckOptions.routeOptions, callback)

    fun calculateRoute(waypoints: List<Waypoint>, carOptions: CarOptions, callback: CalculateRouteCallback) =
        calculate(waypoints, TransportMode.CAR, carOptions.routeOptions, callback)

    fun calculateRoute(waypoints: List<Waypoint>, bicycleOptions: BicycleOptions, callback: CalculateRouteCallback) =
        calculate(waypoints, TransportMode.BICYCLE, RouteOptions(), callback)

    fun calculateRoute(waypoints: List<Waypoint>, pedestrianOptions: PedestrianOptions, callback: CalculateRouteCallback) =
        calculate(waypoints, TransportMode.PEDESTRIAN, RouteOptions(), callback)

    fun calculateRoute(waypoints: List<Waypoint>, busOptions: BusOptions, callback: CalculateRouteCallback) =
        calculate(waypoints, TransportMode.BUS, RouteOptions(), callback)

    fun calculateRoute(waypoints: List<Waypoint>, scooterOptions: ScooterOptions, callback: CalculateRouteCallback) =
        calculate(waypoints, TransportMode.SCOOTER, RouteOptions(), callback)

    /** One route from [startingPoint] to the destination of [route], with its transport mode and route handle. */
    fun returnToRoute(
        route: Route,
        startingPoint: Waypoint,
        lastTraveledSectionIndex: Int,
        traveledDistanceOnLastSectionInMeters: Int,
        callback: CalculateRouteCallback,
    ) {
        val options = RouteOptions().apply { enableRouteHandle = route.hasRouteHandle }
        val destination = Waypoint(route.sections.last().arrivalPlace.mapMatchedCoordinates)
        calculate(listOf(startingPoint, destination), route.transportMode, options, callback)
    }

    /**
     * Fewer than two waypoints or a coordinate off the globe is an invalid parameter; two consecutive
     * waypoints at the same place give no route. The result arrives on the main thread after this returns.
     */
    private fun calculate(waypoints: List<Waypoint>, mode: TransportMode, options: RouteOptions, callback: CalculateRouteCallback) {
        val points = waypoints.map { it.coordinates }
        val error = when {
            points.size < 2 || points.any { it.latitude !in -90.0..90.0 || it.longitude !in -180.0..180.0 } ->
                RoutingError.INVALID_PARAMETER
            points.zipWithNext().any { (from, to) -> from.distanceTo(to) < MIN_LEG_METERS } -> RoutingError.NO_ROUTE_FOUND
            else -> null
        }
        val routes = if (error != null) null
        else (0..options.alternatives.coerceIn(0, MAX_ALTERNATIVES)).map { buildRoute(points, mode, options, it) }
        mainHandler.post { callback.onRouteCalculated(error, routes) }
    }

    /** One section per leg, each with a DEPART and an ARRIVE maneuver; the road of a leg is named after its heading. */
    private fun buildRoute(points: List<GeoCoordinates>, mode: TransportMode, options: RouteOptions, variant: Int): Route {
        val sections = points.zipWithNext { from, to ->
            val spans = legSpans(from, to, variant)
            val vertices = spans.flatMap { it.geometry.vertices }
            val length = vertices.zipWithNext { a, b -> a.distanceTo(b) }.sum().roundToInt()
            val heading = DIRECTIONS[((from.bearingTo(vertices[1]) + 22.5) / 45).toInt() % DIRECTIONS.size]
            val road = RoadTexts(
                numbersWithDirection = LocalizedTexts(mapOf(Locale.ROOT to heading.replaceFirstChar { it.uppercase() }))
            )
            Section(
                RoutePlace(from),
                RoutePlace(to),
                length,
                Duration.ofSeconds((length / SPEEDS_KMH.getValue(mode) * 3.6).roundToLong()),
                spans,
                listOf(
                    Maneuver(ManeuverAction.DEPART, from, "Head $heading", nextRoadTexts = road),
                    Maneuver(ManeuverAction.ARRIVE, to, "Arrive at your destination", roadTexts = road),
                ),
            )
        }
        return Route(sections, transportMode = mode, hasRouteHandle = options.enableRouteHandle)
    }

    /**
     * Variant 0 follows the great circle. Variant k bends the leg through its midpoint moved sideways by
     * ((k + 1) / 2) * 15 % of the leg's length, to the right for odd k and to the left for even k.
     */
    private fun legSpans(from: GeoCoordinates, to: GeoCoordinates, variant: Int): List<Span> {
        if (variant == 0) return listOf(Span(GeoPolyline(greatCircle(from, to))))
        val middle = from.interpolate(to, 0.5)
        val side = if (variant % 2 == 1) 90.0 else -90.0
        val via = middle.destination(middle.bearingTo(to) + side, from.distanceTo(to) * OFFSET_STEP * ((variant + 1) / 2))
        return listOf(Span(GeoPolyline(greatCircle(from, via))), Span(GeoPolyline(greatCircle(via, to))))
    }

    /** Points along the great circle about every [POINT_SPACING_METERS]. */
    private fun greatCircle(from: GeoCoordinates, to: GeoCoordinates): List<GeoCoordinates> {
        val steps = ceil(from.distanceTo(to) / POINT_SPACING_METERS).toInt().coerceIn(1, MAX_STEPS)
        return (0..steps).map { from.interpolate(to, it.toDouble() / steps) }
    }

    private companion object {
        const val MIN_LEG_METERS = 1.0
        const val MAX_ALTERNATIVES = 6
        const val OFFSET_STEP = 0.15
        const val POINT_SPACING_METERS = 100.0
        const val MAX_STEPS = 2000
        val SPEEDS_KMH = mapOf(
            TransportMode.CAR to 50.0,
            TransportMode.TRUCK to 40.0,
            TransportMode.BUS to 30.0,
            TransportMode.SCOOTER to 25.0,
            TransportMode.BICYCLE to 15.0,
            TransportMode.PEDESTRIAN to 5.0,
        )
        val DIRECTIONS = listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")
    }
}
