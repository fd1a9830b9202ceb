/*
 * Adds three factory definitions to a given Koin module, binding each implementation to its core
 * interface so that a request for the interface resolves to that implementation.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.core.gesture.MapGesture
import com.aldaria.maps.core.navigation.MapNavigation
import com.aldaria.maps.core.routing.RouteCalculator
import com.aldaria.maps.here.HEREMapGestureController
import com.aldaria.maps.here.NavigationHERE
import com.aldaria.maps.here.RouteCalculatorImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind

internal object RoutingModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Factories create a new instance on every lookup, with constructor arguments resolved
        // from the container.
        module.factoryOf(::RouteCalculatorImpl) bind RouteCalculator::class
        module.factoryOf(::NavigationHERE) bind MapNavigation::class
        module.factoryOf(::HEREMapGestureController) bind MapGesture::class
    }
}
