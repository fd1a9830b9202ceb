/*
 * Stores each received session on the view model, then returns the view model to its initial
 * state.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.models.Session
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for session data.
 */
internal class SessionCollector(private val viewModel: MapViewModel): FlowCollector<Session> {

    override suspend fun emit(value: Session) {
        viewModel.session = value
        viewModel.initialState()
    }
}
