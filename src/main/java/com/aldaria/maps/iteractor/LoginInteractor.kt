/*
 * Hands token-based feature and config requests to a LoginRepository. The repository's service is
 * chosen from the provider string given at construction.
 */
package com.aldaria.maps.iteractor

import com.aldaria.maps.data.repository.LoginRepository
import com.aldaria.maps.data.service.factory.LoginServiceFactory
import com.aldaria.maps.models.Config
import com.aldaria.maps.models.Feature
import kotlinx.coroutines.flow.Flow

class LoginInteractor(provider: String) {
    /**
     * The provider is read only here, so querying another provider means creating a new
     * LoginInteractor.
     */
    private val repository: LoginRepository = LoginRepository(LoginServiceFactory.getProviderService(provider))

    fun getFeatures(token: String): Flow<List<Feature>> {
        return repository.getFeatures(token)
    }

    fun getConfig(token: String): Flow<Config> {
        return repository.getConfig(token)
    }

}
