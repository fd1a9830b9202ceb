/*
 * Wraps the NavController passed as the first injection parameter in GMNavInternal and returns it
 * as GMNavigation. The scope is unused, and a missing or mistyped parameter makes get(0) fail.
 */
package com.aldaria.maps.core.di

import androidx.navigation.NavController
import com.aldaria.maps.core.GMNavInternal
import com.aldaria.maps.core.GMNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GMNavigationFactory: (Scope, ParametersHolder) -> GMNavigation = { _, parameters ->
    GMNavInternal(parameters.get<NavController>(0))
}
