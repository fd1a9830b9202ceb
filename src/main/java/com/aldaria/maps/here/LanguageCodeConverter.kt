package com.aldaria.maps.here

import com.here.sdk.core.LanguageCode
import java.util.Locale

/**
 * Pairs the HERE voice languages with Android locales.
 */
object LanguageCodeConverter {

    private val languageCodeMap = mutableMapOf<LanguageCode, Locale>()

    fun initLanguageCodeMap(): Map<LanguageCode, Locale> {
        // Filled once, on first use. Later calls return the same map.
        if (languageCodeMap.isEmpty()) {
            LanguageCode.values().forEach { code ->
                val (language, country) = code.name.lowercase().split("_")
                languageCodeMap[code] = Locale(language, country.uppercase())
            }
        }
        return languageCodeMap
    }

    fun getLocale(languageCode: LanguageCode): Locale? = initLanguageCodeMap()[languageCode]

    /** The code of the same language and country, else of the same language, else EN_US. */
    fun getLanguageCode(locale: Locale): LanguageCode {
        val map = initLanguageCodeMap()
        // Reduced to language and country, so a variant or script in the given locale does not
        // block an exact match.
        return map.entries.firstOrNull { it.value == Locale(locale.language, locale.country) }?.key
            ?: map.entries.firstOrNull { it.value.language == locale.language }?.key
            ?: LanguageCode.EN_US
    }
}
