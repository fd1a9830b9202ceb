package com.aldaria.maps.core.di

import android.location.Geocoder
import com.aldaria.maps.data.repository.GeocoderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition of GeocoderRepository
internal val GeocoderRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    GeocoderRepository(geocoder = scope.get<Geocoder>())
}
