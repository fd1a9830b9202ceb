/*
 * Creates a new RouteCalculatorImpl with no dependencies. The scope and injection parameters are
 * unused.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.here.RouteCalculatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RouteCalculatorImplDefinition: (Scope, ParametersHolder) -> RouteCalculatorImpl = { _, _ ->
    RouteCalculatorImpl()
}
