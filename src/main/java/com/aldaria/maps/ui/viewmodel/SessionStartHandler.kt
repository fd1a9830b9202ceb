package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.models.Session
import kotlinx.coroutines.flow.FlowCollector

/**
 * Start handler for loading the session.
 */
internal class SessionStartHandler {

    /**
     * Does nothing on start; the first session emission drives the state.
     */
    suspend operator fun invoke(collector: FlowCollector<Session>) {
    }
}
