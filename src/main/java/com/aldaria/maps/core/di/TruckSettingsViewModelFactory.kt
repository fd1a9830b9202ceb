package com.aldaria.maps.core.di

import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.ui.viewmodel.TruckSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory для создания TruckSettingsViewModel
 */
internal val TruckSettingsViewModelFactory: (Scope, ParametersHolder) -> TruckSettingsViewModel = { _, parameters ->
    val routeConfiguration = parameters.get<RouteConfiguration>(0)
    TruckSettingsViewModel(routeConfiguration)
}
