package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.models.Session
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for loading the session.
 */
internal class SessionCompletionHandler {

    /**
     * Completion, normal or failed, causes no state change.
     */
    suspend operator fun invoke(collector: FlowCollector<Session>, e: Throwable?) {
    }

}
