/*
 * Pairs a Route with a selection flag, false by default; because the flag sits in the body,
 * equals, hashCode and copy ignore it.
 */
package com.aldaria.maps.data.props

import com.here.sdk.routing.Route

data class RouteWrapper(val route: Route) {
    var isSelected: Boolean = false
}
