package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.models.Session
import kotlinx.coroutines.flow.FlowCollector

/**
 * Start lambda for loading the session.
 */
internal class SessionStartLambda {

    /**
     * Does nothing on start; the first session emission drives the state.
     */
    suspend operator fun invoke(collector: FlowCollector<Session>) {
    }
}
