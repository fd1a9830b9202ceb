/*
 * Builds a ProviderViewModel from three scope dependencies: preferences, remote config and the
 * fused location client.
 */
package com.aldaria.maps.core.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.firebase.RemoteConfigFirebase
import com.aldaria.maps.ui.viewmodel.ProviderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Whether this client is shared with other consumers, such as DriverLocation, depends on whether
 * the module registers FusedLocationProviderClient as a factory or a singleton.
 */
internal val ProviderViewModelFactory: (Scope, ParametersHolder) -> ProviderViewModel = { scope, _ ->
    ProviderViewModel(
        sharedPreferencesService = scope.get<SharedPreferencesRepository>(),
        firebase = scope.get<RemoteConfigFirebase>(),
        fusedLocationProviderClient = scope.get<FusedLocationProviderClient>()
    )
}
