package com.aldaria.maps.core.di

import com.aldaria.maps.firebase.RemoteConfigFirebase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition of RemoteConfigFirebase
internal val RemoteConfigFirebaseDefinition = { _: Scope, _: ParametersHolder ->
    RemoteConfigFirebase()
}
