package com.aldaria.maps.core.di

import com.aldaria.maps.data.repository.SharedPreferencesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition of SharedPreferencesRepository
internal val SharedPreferencesRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    SharedPreferencesRepository(context = scope.androidContext())
}
