/*
 * Wraps one TextToSpeech engine: texts are queued behind each other, the language can be switched,
 * and a locale counts as usable when the engine reports it at least as available.
 */
package com.aldaria.maps.here

import android.content.Context
import android.speech.tts.TextToSpeech
import timber.log.Timber
import java.util.Locale

/**
 * Speaks guidance texts with Android's TextToSpeech, one after the other.
 */
class VoiceAssistant(context: Context) {

    /**
     * Engine setup finishes asynchronously; a failed status is only logged, and later calls still
     * go to this engine.
     */
    private val textToSpeech = TextToSpeech(context) { status ->
        if (status != TextToSpeech.SUCCESS) {
            Timber.e("Initialization of TextToSpeech failed: $status")
        }
    }

    fun speak(text: String) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, UTTERANCE_ID)
    }

    fun setLanguage(locale: Locale) {
        textToSpeech.setLanguage(locale)
    }

    /**
     * LANG_AVAILABLE is the lowest non-negative result, so country and variant matches also count,
     * while missing-data and unsupported results are negative.
     */
    fun isLanguageAvailable(locale: Locale): Boolean =
        textToSpeech.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE

    companion object {
        private const val UTTERANCE_ID = "guidance"
    }
}
