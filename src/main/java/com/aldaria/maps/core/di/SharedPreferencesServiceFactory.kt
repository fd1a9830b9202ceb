/*
 * Provides SharedPreferencesService as a SharedPreferencesRepository built with Koin's Android
 * context. androidContext() fails if Koin start-up registered no context.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.data.service.SharedPreferencesService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SharedPreferencesServiceFactory: (Scope, ParametersHolder) -> SharedPreferencesService = { scope, _ ->
    SharedPreferencesRepository(scope.androidContext())
}
