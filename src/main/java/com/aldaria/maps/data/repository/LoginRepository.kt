package com.aldaria.maps.data.repository

import com.aldaria.maps.data.service.ConfigurationService
import com.aldaria.maps.iteractor.LoginServiceInterface
import com.aldaria.maps.models.Config
import com.aldaria.maps.models.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements [LoginServiceInterface] and use the ConfigurationService to execute request to APIs.
 * @param[configurationService] This service implements the requires to obtain some configurations
 * needed to run in the application. And implements the methods to get features and config
 */

class LoginRepository(private val configurationService: ConfigurationService): LoginServiceInterface {
  /**
   * The flow is cold, so the request runs again on every collection and not when this method is
   * called.
   */
  override fun getFeatures(token: String): Flow<List<Feature>> {
    return flow {
      emit(configurationService.getFeatures(token))
    }
  }

  /**
   * Any exception from the request is thrown to the collector, because nothing here catches it.
   */
  override fun getConfig(token: String): Flow<Config> {
    return flow {
      emit(configurationService.getConfig(token))
    }
  }
}
