package com.aldaria.maps.core.di

import com.aldaria.maps.here.NavigationHERE
import com.aldaria.maps.here.VoiceAssistant
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition of NavigationHERE
internal val NavigationHereDefinition = { scope: Scope, _: ParametersHolder ->
    NavigationHERE(voiceAssistant = scope.get<VoiceAssistant>())
}
