/*
 * Holds the configuration returned for a login token, which names its provider.
 */
package com.aldaria.maps.models

data class Config(
        val provider: String
)
