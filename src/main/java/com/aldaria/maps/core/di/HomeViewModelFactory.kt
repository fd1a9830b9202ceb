/*
 * Builds a HomeViewModel whose only dependency is the SharedPreferencesRepository resolved from
 * the scope, and ignores injection parameters.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.ui.viewmodel.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HomeViewModelFactory: (Scope, ParametersHolder) -> HomeViewModel = { scope, _ ->
    HomeViewModel(preferences = scope.get<SharedPreferencesRepository>())
}
