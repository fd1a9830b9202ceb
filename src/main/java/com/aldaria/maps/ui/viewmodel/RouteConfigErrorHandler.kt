/*
 * Only logs a failure to load the route configuration, so the view model keeps whatever
 * configuration it already holds.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.models.RouteConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Error handler for route configuration.
 */
internal class RouteConfigErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<RouteConfiguration>, e: Throwable) {
        Timber.e("${MapViewModel.MAP_VIEW_MODEL_TAG}: FailToGetRouteConfig")
    }

}
