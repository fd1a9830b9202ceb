package com.aldaria.maps.core.di

import android.location.Geocoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition of Geocoder's instance
internal val GeocoderDefinition = { scope: Scope, _: ParametersHolder ->
    Geocoder(scope.androidContext())
}
