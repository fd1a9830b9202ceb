/*
 * Adds one shared VoiceAssistant to a given Koin module, built with the Android context that was
 * registered when Koin started.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.here.VoiceAssistant
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object SpeechModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<VoiceAssistant> { VoiceAssistant(androidContext()) }
    }
}
