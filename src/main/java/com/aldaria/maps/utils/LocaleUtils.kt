package com.aldaria.maps.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleUtils {
    /**
     * Starts from the device default and changes only through setLocale.
     */
    private var locale = Locale.getDefault()

    /**
     * Recebe o local devidamente carregado em determinado momento via [setLocale]
     * @return A localidade passada via [setLocale]
     */
    fun getLocale(): Locale {
        return locale
    }

    /**
     * Atualiza a configuração de layout e de idioma do projeto de acordo com a localidade
     * desejada
     */
    fun setLocale(locale: Locale, activity: Context) {
        this.locale = locale

        //Nova configuração com ajuste de idioma e layout
        val config = Configuration(activity.resources.configuration)
        // Also changes the JVM default, so String.format and similar calls without an explicit
        // locale follow it.
        Locale.setDefault(locale)
        config.setLocale(locale)
        // Right-to-left locales flip the layout direction together with the language.
        config.setLayoutDirection(locale)

        //Aplica as alterações na configuração do aplicativo
        val context = activity.createConfigurationContext(config)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Envolve o contexto do layout XML para existir uma alteração de acordo com a localidade
     * previamente setada via [setLocale]
     */
    fun getLanguageAwareContext(context: Context): Context {
        // This configuration object is modified in place before a new context is created from it.
        val config = context.resources.configuration

        //Atualiza a configuração de idioma do layout
        config.setLocale(this.locale)
        config.setLayoutDirection(this.locale)
        return context.createConfigurationContext(config)
    }
}
