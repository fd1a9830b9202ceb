/*
 * Captures a speed at construction and, when invoked, emits it through the view model's effect
 * flow as a current-speed change.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.ui.viewmodel.state.MapViewEffect

/**
 * Emitter for navigable location speed changes.
 */
internal class NavigableSpeedEmitter(
    private val viewModel: MapViewModel,
    private val currentSpeed: Double
) {

    suspend operator fun invoke() {
        viewModel._viewEffect.emit(
            value = MapViewEffect.OnCurrentSpeedChange(currentSpeed = currentSpeed)
        )
    }

}
