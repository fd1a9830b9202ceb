package com.aldaria.maps.data.service.factory

import com.aldaria.maps.configuration.network.AldariaRetrofit
import com.aldaria.maps.data.service.ConfigurationService

class LoginServiceFactory private constructor() : AldariaRetrofit() {

    companion object {
        /**
         * The provider string becomes the subdomain, so it must be a valid host label.
         */
        fun getProviderService(provider: String): ConfigurationService =
            LoginServiceFactory().createService(ConfigurationService::class.java,  "https://$provider.navhub.example")
    }

}
