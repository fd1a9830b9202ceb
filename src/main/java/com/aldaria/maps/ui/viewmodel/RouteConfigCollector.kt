/*
 * Stores each received route configuration on the view model, replacing the previous one; route
 * progress effects read its miles setting.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.models.RouteConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for route configuration.
 */
internal class RouteConfigCollector(private val viewModel: MapViewModel) :
    FlowCollector<RouteConfiguration> {

    override suspend fun emit(value: RouteConfiguration) {
        viewModel.configuration = value
    }
}
