/*
 * Builds an AddressViewModel from the Koin scope and ignores any injection parameters.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.firebase.RemoteConfigFirebase
import com.aldaria.maps.iteractor.GoogleInteractor
import com.aldaria.maps.ui.viewmodel.AddressViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This uses androidApplication(), not androidContext(), so Koin start-up must have registered an
 * Application. The three other dependencies each need their own definition in the scope.
 */
internal val AddressViewModelFactory: (Scope, ParametersHolder) -> AddressViewModel = { scope, _ ->
    AddressViewModel(
        application = scope.androidApplication(),
        preferences = scope.get<SharedPreferencesRepository>(),
        geocodeAPI = scope.get<GoogleInteractor>(),
        remoteConfig = scope.get<RemoteConfigFirebase>()
    )
}
