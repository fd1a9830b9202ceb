/*
 * Builds a SettingsViewModel whose sole dependency is the SharedPreferencesRepository resolved
 * from the scope, and ignores injection parameters.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.ui.viewmodel.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SettingsViewModelFactory: (Scope, ParametersHolder) -> SettingsViewModel = { scope, _ ->
    SettingsViewModel(preferences = scope.get<SharedPreferencesRepository>())
}
