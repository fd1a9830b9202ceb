/*
 * Holds one route progress snapshot and optional next-maneuver properties, and on invoke emits
 * them as a single view effect.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.data.props.NextManeuverProps
import com.aldaria.maps.ui.viewmodel.state.MapViewEffect
import com.here.sdk.navigation.RouteProgress

/**
 * Emitter for route progress changes with maneuver properties.
 */
internal class RouteProgressEmitter(
    private val viewModel: MapViewModel,
    private val routeProgress: RouteProgress,
    private val maneuverProps: NextManeuverProps?
) {

    suspend operator fun invoke() {
        // The miles flag is read from the view model's configuration when invoked, not at
        // construction, so it reflects the latest configuration.
        viewModel._viewEffect.emit(
            value = MapViewEffect.OnRouteProgressChange(
                routeProgress = routeProgress,
                isMilesEnable = viewModel.configuration.isShowDistanceInMiles,
                maneuverProps = maneuverProps
            )
        )
    }
}
