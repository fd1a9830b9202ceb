/*
 * Declares the token-based calls a login service offers, a feature list and a configuration, each
 * as a Flow.
 */
package com.aldaria.maps.iteractor

import com.aldaria.maps.models.Config
import com.aldaria.maps.models.Feature
import kotlinx.coroutines.flow.Flow

interface LoginServiceInterface {
    fun getFeatures(token: String): Flow<List<Feature>>
    fun getConfig(token: String): Flow<Config>
}
