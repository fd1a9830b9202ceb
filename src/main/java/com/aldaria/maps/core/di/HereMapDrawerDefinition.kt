/*
 * Creates a new HereMapDrawer with no dependencies and ignores the scope and parameters.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.here.HereMapDrawer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HereMapDrawerDefinition: (Scope, ParametersHolder) -> HereMapDrawer = { _, _ ->
    HereMapDrawer()
}
