/*
 * Only logs a failed session load, leaving the view model's state unchanged and ignoring the
 * throwable.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.models.Session
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Error handler for loading the session.
 */
internal class SessionErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<Session>, e: Throwable) {
        Timber.e("${MapViewModel.MAP_VIEW_MODEL_TAG}: FailToGetSession")
    }
}
