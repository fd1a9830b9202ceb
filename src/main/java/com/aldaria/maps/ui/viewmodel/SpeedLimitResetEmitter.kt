/*
 * Resets the speed limit by emitting a max-speed change of Double.MAX_VALUE, a value above any
 * real speed.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.ui.viewmodel.state.MapViewEffect

/**
 * Emitter for resetting speed limits.
 */
internal class SpeedLimitResetEmitter(private val viewModel: MapViewModel) {

    suspend operator fun invoke() {
        viewModel._viewEffect.emit(
            value = MapViewEffect.OnSetMaxSpeedChange(Double.MAX_VALUE)
        )
    }
}
