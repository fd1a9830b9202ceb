/*
 * Provides GeocoderService as a GeocoderRepository built on the Geocoder resolved from the scope,
 * so Geocoder needs its own definition.
 */
package com.aldaria.maps.core.di

import android.location.Geocoder
import com.aldaria.maps.data.repository.GeocoderRepository
import com.aldaria.maps.data.service.GeocoderService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GeocoderServiceFactory: (Scope, ParametersHolder) -> GeocoderService = { scope, _ ->
    GeocoderRepository(scope.get<Geocoder>())
}
