/*
 * Creates a DriverLocation around the FusedLocationProviderClient resolved from the scope, and
 * ignores injection parameters.
 */
package com.aldaria.maps.core.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.aldaria.maps.core.location.DriverLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DriverLocationDefinition: (Scope, ParametersHolder) -> DriverLocation = { scope, _ ->
    DriverLocation(
        fusedLocation = scope.get<FusedLocationProviderClient>()
    )
}
