// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): a route and its parts. All have
// public constructors, so a test can build a route of its own (with notices, for example).
package com.here.sdk.routing

import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.transport.TransportMode
import com.here.time.Duration
import java.util.Locale

fun interface CalculateRouteCallback {
    fun onRouteCalculated(routingError: RoutingError?, routes: List<Route>?)
}

/**
 * [transportMode] and [hasRouteHandle] are what the route was calculated with; returnToRoute and
 * DynamicRoutingEngine read them.
 */
class Route(
    val sections: List<Section>,
    internal val transportMode: TransportMode = TransportMode.CAR,
    internal val hasRouteHandle: Boolean = false,
) {
    val boundingBox: GeoBox
        get() {
            val vertices = sections.flatMap { section -> section.spans.flatMap { it.geometry.vertices } }
            return GeoBox(
                GeoCoordinates(vertices.minOf { it.latitude }, vertices.minOf { it.longitude }),
                GeoCoordinates(vertices.maxOf { it.latitude }, vertices.maxOf { it.longitude }),
            )
        }
}

class Section(
    val departurePlace: RoutePlace,
    val arrivalPlace: RoutePlace,
    val lengthInMeters: Int,
    val duration: Duration,
    val spans: List<Span>,
    val maneuvers: List<Maneuver> = emptyList(),
    val sectionNotices: List<SectionNotice> = emptyList(),
    val trafficDelay: Duration = Duration.ofSeconds(0),
)

class Span(val geometry: GeoPolyline, val noticeIndexes: List<Int> = emptyList())

class SectionNotice(val code: SectionNoticeCode)

class RoutePlace(val mapMatchedCoordinates: GeoCoordinates)

enum class RoadType { HIGHWAY }

/** [text] is the instruction the navigator speaks for this maneuver. */
class Maneuver(
    val action: ManeuverAction,
    val coordinates: GeoCoordinates,
    val text: String,
    val roadTexts: RoadTexts = RoadTexts(),
    val nextRoadTexts: RoadTexts = RoadTexts(),
    val nextRoadType: RoadType? = null,
)

class RoadTexts(
    val names: LocalizedTexts = LocalizedTexts(),
    val numbersWithDirection: LocalizedTexts = LocalizedTexts(),
)

class LocalizedTexts(private val texts: Map<Locale, String> = emptyMap()) {

    /** The text of the first locale that matches exactly, else by language, else any text there is. */
    fun getPreferredValueForLocales(locales: List<Locale>): String? =
        locales.firstNotNullOfOrNull { texts[it] }
            ?: locales.firstNotNullOfOrNull { locale -> texts.entries.firstOrNull { it.key.language == locale.language }?.value }
            ?: texts.values.firstOrNull()
}
