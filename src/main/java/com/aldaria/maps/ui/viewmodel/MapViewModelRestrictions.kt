package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.ui.viewmodel.state.MapViewEffect
import com.here.sdk.navigation.TruckRestrictionWarning

/**
 * Forwards the pair as hasRestrictions (first) and truckWarnings (second), adding the current
 * configuration; suspends until the effect is collected.
 */
internal suspend fun MapViewModel.emitRestrictionsFound(result: Pair<Boolean, List<TruckRestrictionWarning>>) =
    _viewEffect.emit(
        MapViewEffect.OnRestrictionsFound(
            hasRestrictions = result.first,
            truckWarnings = result.second,
            configuration = configuration
        )
    )
