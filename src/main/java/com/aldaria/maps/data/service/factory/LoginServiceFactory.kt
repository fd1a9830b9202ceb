package com.aldaria.maps.data.service.factory

import com.aldaria.maps.BuildConfig
import com.aldaria.maps.configuration.network.AldariaRetrofit
import com.aldaria.maps.data.service.ConfigurationService

class LoginServiceFactory private constructor() : AldariaRetrofit() {

    companion object {
        /**
         * The provider string takes the place of %s in the configured server URL.
         */
        fun getProviderService(provider: String): ConfigurationService =
            LoginServiceFactory().createService(ConfigurationService::class.java,  String.format(BuildConfig.CONFIGURATION_SERVER_URL, provider))
    }

}
