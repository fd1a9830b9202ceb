/*
 * Holds a speed limit given at construction and, when invoked, emits it through the view model as
 * a max-speed change effect.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.ui.viewmodel.state.MapViewEffect

/**
 * Emitter for speed limit changes.
 */
internal class SpeedLimitEmitter(
    private val viewModel: MapViewModel,
    private val speedAllowed: Double
) {

    suspend operator fun invoke() {
        viewModel._viewEffect.emit(
            value = MapViewEffect.OnSetMaxSpeedChange(speedAllowed)
        )
    }

}
