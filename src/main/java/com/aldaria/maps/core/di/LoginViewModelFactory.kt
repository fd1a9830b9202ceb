/*
 * Builds a LoginViewModel from the SharedPreferencesRepository resolved from the scope, passed as
 * its preference argument, and ignores parameters.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.ui.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoginViewModelFactory: (Scope, ParametersHolder) -> LoginViewModel = { scope, _ ->
    LoginViewModel(preference = scope.get<SharedPreferencesRepository>())
}
