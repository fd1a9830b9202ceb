package com.aldaria.maps.core.di

import com.aldaria.maps.models.TunnelOptionsItems
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition of TunnelOptionsItems
internal val TunnelOptionsItemsDefinition = { _: Scope, _: ParametersHolder ->
    TunnelOptionsItems()
}
