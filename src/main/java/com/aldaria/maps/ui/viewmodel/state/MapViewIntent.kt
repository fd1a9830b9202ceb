/*
 * Defines the closed set of events for the map screen, so a `when` over `MapViewIntent` can cover
 * every case without an `else`. Events without arguments are singleton data objects, and events
 * that carry a payload are data classes.
 */
package com.aldaria.maps.ui.viewmodel.state

import android.net.Uri
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.here.sdk.mapview.MapView

sealed class MapViewIntent {
    data object OnResumeView : MapViewIntent()
    data object OnStartNavigationTapped : MapViewIntent()
    data object StopNavigationTapped : MapViewIntent()
    data object AlternativeRoutesTapped : MapViewIntent()
    data object FetchDataForSettings : MapViewIntent()
    data class OnVoiceStateChange(val isEnable: Boolean) : MapViewIntent()
    /**
     * `OnMapReady` and `StartEngine` carry the same `MapView` type, so a handler can tell them
     * apart only by their subtype.
     */
    data class OnMapReady(val mapView: MapView) : MapViewIntent()
    data class FetchDataFromExternal(val uri: Uri) : MapViewIntent()
    data class OnDestinationChange(val coordinate: Coordinate) : MapViewIntent()
    data class StartEngine(val mapView: MapView) : MapViewIntent()
    data class OnConfigurationChange(
        val configuration: RouteConfiguration
    ) : MapViewIntent()
}
