package com.aldaria.maps.models

/**
 * One entry of the configuration server's feature list, as Gson reads it from GET Feature.
 */
data class Feature(
    val name: String,
    val enabled: Boolean
)
