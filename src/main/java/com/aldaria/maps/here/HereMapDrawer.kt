/*
 * Draws a calculated route on a map view as coloured polylines with start and end markers, and
 * removes them again. setData must come first, since it supplies the view every call draws into
 * and the lookup that decides which spans are restricted. showRouteOnMap first calls clearMap,
 * then adds one polyline per span, then points the camera at the route, then places the two
 * markers. Both methods share the polyline and marker lists, which record exactly what this
 * instance added so it can be removed later.
 */
package com.aldaria.maps.here

import com.aldaria.maps.core.di.AppModule
import com.aldaria.maps.ui.viewmodel.state.SectionNoticeCodeClass
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import com.here.sdk.routing.Route
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class HereMapDrawer {

    private var mapView: MapView? = null
    private var sectionNoticeCodeClass: SectionNoticeCodeClass? = null

    /**
     * Koin resolves these four injected values lazily, on first access rather than at
     * construction.
     */
    private val routeColor: Color by KoinJavaComponent.inject(Color::class.java, named(AppModule.COLOR_ROUTE_QUALIFIER))
    private val restrictedRouteColor : Color by KoinJavaComponent.inject(Color::class.java, named(AppModule.COLOR_RESTRICTION_ROUTE_QUALIFIER))
    private val originMapImage: MapImage by KoinJavaComponent.inject(MapImage::class.java, named(AppModule.START_MARKER_QUALIFIER))
    private val destinationMapImage: MapImage by KoinJavaComponent.inject(MapImage::class.java, named(AppModule.DESTINATION_MARKER_QUALIFIER))

    /**
     * Keeps every polyline added to the scene so clearMap can remove exactly those.
     */
    private val mapPolyline : MutableList<MapPolyline> = ArrayList()
    private var routeMarker: MutableList<MapMarker> = ArrayList()

    /**
     * Until this is called, mapView is null and every scene and camera call below is skipped
     * through the safe calls.
     */
    fun setData(mapView: MapView, sectionNoticeCodeClass: SectionNoticeCodeClass) {
        this.mapView = mapView
        this.sectionNoticeCodeClass = sectionNoticeCodeClass
    }

    /*
    * This method is to insert the marker in the map
    * @geoCoordinates - the cord for marker
    * @mapImage - the image to be shown
    */
    private fun insertMarkerInMap(geoCoordinates: GeoCoordinates, mapImage: MapImage) {
        // The marker is recorded before it is added, so clearMap can remove it later.
        val mapMarker = MapMarker(geoCoordinates, mapImage)
        routeMarker.add(mapMarker)
        mapView?.mapScene?.addMapMarker(mapMarker)
    }

    fun showRouteOnMap(route: Route) {

        // Without this, each new route would be drawn over the previous one.
        clearMap()

        route.sections.forEach { section ->
            val spans = section.spans

            spans.forEach { span ->
                val routeGeometry = span.geometry

                var routeLineColor = routeColor
                // A span turns restricted if any one of the section notices it points at has a
                // listed code. Without sectionNoticeCodeClass set, every span keeps the normal colour.
                span.noticeIndexes.forEach { index ->
                    val noticeSectionNoticeCode = sectionNoticeCodeClass?.returnSectionNoticeCodeValue(section.sectionNotices[index].code.value)

                    if(noticeSectionNoticeCode!=null){
                        routeLineColor = restrictedRouteColor
                    }
                }

                // Each span becomes its own polyline, so the colour can change between spans. The
                // width is 20 pixels with square caps.
                val mapPolyline = MapPolyline(
                    routeGeometry,
                    MapPolyline.SolidRepresentation(
                        MapMeasureDependentRenderSize(
                            RenderSize.Unit.PIXELS,
                            20.0
                        ),
                        routeLineColor,
                        LineCap.SQUARE
                    )
                )
                mapView?.mapScene?.addMapPolyline(mapPolyline)
                this.mapPolyline.add(mapPolyline)

            }
        }

        // The safe call skips the whole call, including the mapView!! arguments, when there is no
        // view. The camera fits the bounding box inside a rectangle inset 50 px on each side. For
        // example, a 1080×1920 view gives a 980×1820 area starting at (50,50). The orientation
        // update uses heading 0 and tilt 0.
        mapView?.camera?.lookAt(
            route.boundingBox,
            GeoOrientationUpdate(0.0, 0.0),
            Rectangle2D(
                Point2D(50.0, 50.0),
                Size2D((mapView!!.measuredWidth - 100).toDouble(), (mapView!!.measuredHeight - 100).toDouble())
            )
        )

        // The start comes from the first section's departure and the end from the last section's
        // arrival, so a multi-section route still gets exactly two markers.
        var start = route.sections[0].departurePlace.mapMatchedCoordinates
        var end = route.sections[route.sections.size-1].arrivalPlace.mapMatchedCoordinates

        insertMarkerInMap(start, originMapImage)
        insertMarkerInMap(end, destinationMapImage)

    }

    /* Removes the drawn route polylines and markers from the map
     */
    fun clearMap() {
        // The list is emptied after removal, so a second call removes nothing more.
        mapView?.mapScene?.removeMapPolylines(mapPolyline)
        mapPolyline.clear()

        mapView?.mapScene?.removeMapMarkers(routeMarker)
        routeMarker.clear()
    }

}
