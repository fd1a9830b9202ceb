/*
 * Alternative-routes view state: routes, a miles flag, and a tap callback, empty and no-op by
 * default.
 */
package com.aldaria.maps.data.props

import com.here.sdk.routing.Route

data class AlternativeRoutesViewProps(
    val routes: List<RouteWrapper> = listOf(),
    val isShowDistanceInMiles: Boolean = false,
    val onAlternativeTap: (route: Route) -> Unit = {},
)
