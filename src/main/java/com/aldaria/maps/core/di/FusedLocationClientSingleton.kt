package com.aldaria.maps.core.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для создания singleton FusedLocationProviderClient
 */
internal val FusedLocationClientSingleton: (Scope, ParametersHolder) -> FusedLocationProviderClient = { scope, _ ->
    LocationServices.getFusedLocationProviderClient(scope.androidContext())
}
