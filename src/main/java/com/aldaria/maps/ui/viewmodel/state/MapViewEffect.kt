/*
 * A closed set of one-off effect values for a map screen, each case carrying only the data it
 * needs: route progress with a unit flag and optional maneuver props, speeds, or truck restriction
 * warnings with their route configuration. Because the base class is sealed, a when over these
 * cases can be exhaustive.
 */
package com.aldaria.maps.ui.viewmodel.state

import com.aldaria.maps.data.props.NextManeuverProps
import com.aldaria.maps.models.RouteConfiguration
import com.here.sdk.navigation.RouteProgress
import com.here.sdk.navigation.TruckRestrictionWarning

sealed class MapViewEffect {
    data class NavigateToSettingsFragment(val shouldBlock: Boolean) : MapViewEffect()
    data class OnInformationNoticeReceived(val notice: Int) : MapViewEffect()
    data class OnCriticalNoticeReceived(val notice: Int) : MapViewEffect()
    /**
     * This case has no payload, so as a data object it is a single shared instance.
     */
    data object StartLookingForRoute : MapViewEffect()
    data class OnRouteProgressChange(
        val routeProgress: RouteProgress,
        val isMilesEnable: Boolean,
        val maneuverProps: NextManeuverProps?
    ) : MapViewEffect()
    data class OnCurrentSpeedChange(val currentSpeed: Double) : MapViewEffect()
    data class OnSetMaxSpeedChange(val maxSpeed: Double) : MapViewEffect()
    data class OnVehicleRestrictionsSceneChange(val enableVehicleRestrictionsScene: Boolean) : MapViewEffect()
    data class OnRestrictionsFound(
        val hasRestrictions: Boolean,
        val truckWarnings: List<TruckRestrictionWarning>,
        val configuration: RouteConfiguration
    ) : MapViewEffect()
}
