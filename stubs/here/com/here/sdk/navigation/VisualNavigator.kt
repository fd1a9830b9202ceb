// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): follows the locations fed to it
// along its route. It reports the location matched to the route, the progress (remaining distance and time, next
// maneuvers), a deviation when the location is more than DEVIATION_METERS off the route, English event texts for
// the maneuvers, and the destination once within ARRIVAL_METERS of the route's end. It has no road data: it
// reports no speed limits and no truck restriction warnings; it keeps the listeners set for them.
package com.here.sdk.navigation

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.LanguageCode
import com.here.sdk.core.Location
import com.here.sdk.core.LocationListener
import com.here.sdk.core.UnitSystem
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapView
import com.here.sdk.routing.Maneuver
import com.here.sdk.routing.Route
import com.here.time.Duration
import java.util.Locale
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class VisualNavigator : LocationListener {

    var route: Route? = null
        set(value) {
            field = value
            track = value?.let { RouteTrack(it) }
        }
    var customLocationIndicator: LocationIndicator? = null
    var cameraBehavior: CameraBehavior? = null
    var maneuverNotificationOptions = ManeuverNotificationOptions(LanguageCode.EN_US, UnitSystem.METRIC)
    var speedWarningOptions = SpeedWarningOptions(SpeedLimitOffset())

    var routeProgressListener: RouteProgressListener? = null
    var destinationReachedListener: DestinationReachedListener? = null
    var speedLimitListener: SpeedLimitListener? = null
    var navigableLocationListener: NavigableLocationListener? = null
    var routeDeviationListener: RouteDeviationListener? = null
    var eventTextListener: EventTextListener? = null
    var truckRestrictionsWarningListener: TruckRestrictionsWarningListener? = null

    private var mapView: MapView? = null
    private var track: RouteTrack? = null

    /** While a camera behavior is set, the camera of [mapView] follows the locations. */
    fun startRendering(mapView: MapView) {
        this.mapView = mapView
    }

    /** The maneuver at [index] of all the route's maneuvers, section after section. */
    fun getManeuver(index: Int): Maneuver? = track?.maneuvers?.getOrNull(index)

    override fun onLocationUpdated(location: Location) {
        val track = track
        val match = track?.match(location.coordinates)
        val onRoute = match != null && match.distance <= DEVIATION_METERS
        val navigableLocation = NavigableLocation(location, if (onRoute) MapMatchedLocation(match!!.coordinates) else null)
        if (cameraBehavior != null) {
            mapView?.camera?.lookAt(navigableLocation.mapMatchedLocation?.coordinates ?: location.coordinates)
        }
        navigableLocationListener?.onNavigableLocationUpdated(navigableLocation)
        if (track == null || track.arrived) return
        if (!onRoute) {
            val section = track.sectionIndexAt(track.lastAlong)
            val traveled = (track.lastAlong - track.sectionStart(section)).roundToInt()
            routeDeviationListener?.onRouteDeviation(RouteDeviation(navigableLocation, section, traveled))
            return
        }
        track.lastAlong = match!!.along
        val progress = track.progress(match.along)
        routeProgressListener?.onRouteProgressUpdated(progress)
        announce(track, progress)
        if (track.length - match.along <= ARRIVAL_METERS) {
            track.arrived = true
            destinationReachedListener?.onDestinationReached()
        }
    }

    /**
     * The first maneuver is announced on the first location on the route; the next one once when it comes
     * within ANNOUNCE_AHEAD_METERS, and once more on reaching it.
     */
    private fun announce(track: RouteTrack, progress: RouteProgress) {
        if (track.announced.add(0 to true)) track.maneuvers.firstOrNull()?.let { speak(it.text) }
        val next = progress.maneuverProgress.firstOrNull() ?: return
        val text = track.maneuvers[next.maneuverIndex].text
        val distance = next.remainingDistanceInMeters
        if (distance <= ARRIVAL_METERS) {
            if (track.announced.add(next.maneuverIndex to true)) speak(text)
        } else if (distance <= ANNOUNCE_AHEAD_METERS && track.announced.add(next.maneuverIndex to false)) {
            val ahead = if (distance < 1000) "${distance / 10 * 10} meters"
            else String.format(Locale.US, "%.1f kilometers", distance / 1000.0)
            speak("In $ahead, ${text.replaceFirstChar { it.lowercase() }}")
        }
    }

    private fun speak(text: String) {
        eventTextListener?.onEventTextUpdated(EventText(text))
    }

    private class Match(val coordinates: GeoCoordinates, val distance: Double, val along: Double)

    /** The route's polyline with the distance along it of each vertex, section end and maneuver. */
    private class RouteTrack(route: Route) {
        val sections = route.sections
        val maneuvers = sections.flatMap { it.maneuvers }
        val announced = mutableSetOf<Pair<Int, Boolean>>()
        var arrived = false
        var lastAlong = 0.0

        private val vertices = mutableListOf<GeoCoordinates>()
        private val alongVertex = mutableListOf<Double>()
        private val sectionEnds = sections.map { section ->
            section.spans.flatMap { it.geometry.vertices }.forEach { vertex ->
                alongVertex.add(if (vertices.isEmpty()) 0.0 else alongVertex.last() + vertices.last().distanceTo(vertex))
                vertices.add(vertex)
            }
            alongVertex.lastOrNull() ?: 0.0
        }
        val length = alongVertex.lastOrNull() ?: 0.0
        private val alongManeuver = maneuvers.map { match(it.coordinates)?.along ?: 0.0 }

        /** The nearest point of the polyline, on a local plane around [point]. */
        fun match(point: GeoCoordinates): Match? {
            val metersPerDegree = Math.toRadians(GeoCoordinates.EARTH_RADIUS_METERS)
            val metersPerDegreeLon = metersPerDegree * cos(Math.toRadians(point.latitude))
            var best: Match? = null
            for (i in 0 until vertices.size - 1) {
                val a = vertices[i]
                val b = vertices[i + 1]
                val ax = (a.longitude - point.longitude) * metersPerDegreeLon
                val ay = (a.latitude - point.latitude) * metersPerDegree
                val dx = (b.longitude - a.longitude) * metersPerDegreeLon
                val dy = (b.latitude - a.latitude) * metersPerDegree
                val squared = dx * dx + dy * dy
                val t = if (squared == 0.0) 0.0 else (-(ax * dx + ay * dy) / squared).coerceIn(0.0, 1.0)
                val distance = hypot(ax + t * dx, ay + t * dy)
                if (best == null || distance < best.distance) {
                    best = Match(a.interpolate(b, t), distance, alongVertex[i] + t * (alongVertex[i + 1] - alongVertex[i]))
                }
            }
            return best
        }

        fun sectionIndexAt(along: Double) = sectionEnds.indexOfFirst { along <= it }.coerceAtLeast(0)

        fun sectionStart(index: Int) = sectionEnds.getOrElse(index - 1) { 0.0 }

        fun progress(along: Double): RouteProgress {
            val sectionIndex = sectionIndexAt(along)
            val sectionProgress = (sectionIndex until sections.size).map { i ->
                val start = if (i == sectionIndex) along else sectionStart(i)
                val left = sectionEnds[i] - start
                val share = if (sections[i].lengthInMeters > 0) left / sections[i].lengthInMeters else 0.0
                SectionProgress(left.roundToInt(), sections[i].duration.times(share))
            }
            val upcoming = maneuvers.indices.filter { alongManeuver[it] > along }
                .ifEmpty { listOfNotNull(maneuvers.indices.lastOrNull()) }
            val maneuverProgress = upcoming.map {
                ManeuverProgress(it, (alongManeuver[it] - along).coerceAtLeast(0.0).roundToInt())
            }
            return RouteProgress(sectionIndex, sectionProgress, maneuverProgress)
        }

        private fun Duration.times(share: Double) = Duration.ofSeconds((seconds * share).roundToLong())
    }

    private companion object {
        const val DEVIATION_METERS = 50.0
        const val ARRIVAL_METERS = 20.0
        const val ANNOUNCE_AHEAD_METERS = 500
    }
}
