/*
 * Models each map screen state as one subtype of a sealed class. The states that hold a route pair
 * a HERE SDK `Route` with its `RouteConfiguration` and a restrictions flag, and only
 * `AcceptRouteView` adds alternative-route props.
 */
package com.aldaria.maps.ui.viewmodel.state

import com.aldaria.maps.data.props.AlternativeRoutesViewProps
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.here.sdk.routing.Route

sealed class MapViewState {
    data object OnCreatedView : MapViewState()
    /**
     * Data class equality compares `username` and `message`, so two `IdleView` instances with the
     * same values are equal.
     */
    data class IdleView(
        val username: String,
        val message: Int? = null
    ) : MapViewState()
    data class LoadingRouteView(
        val destination: Coordinate,
    ) : MapViewState()
    data class AcceptRouteView(
        val route: Route,
        val configuration: RouteConfiguration,
        val props: AlternativeRoutesViewProps,
        val hasRestrictions: Boolean
    ) : MapViewState()
    data class NavigationView(
        val route: Route,
        val configuration: RouteConfiguration,
        val hasRestrictions: Boolean
    ) : MapViewState()
    data class AlternativeRoutesView(
        val props: AlternativeRoutesViewProps,
    ) : MapViewState()
    data object InPictureInPictureView : MapViewState()
}
