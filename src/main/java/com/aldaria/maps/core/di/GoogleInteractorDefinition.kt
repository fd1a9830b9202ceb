package com.aldaria.maps.core.di

import com.aldaria.maps.iteractor.GoogleInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition of GoogleInteractor
internal val GoogleInteractorDefinition = { _: Scope, _: ParametersHolder ->
    GoogleInteractor()
}
