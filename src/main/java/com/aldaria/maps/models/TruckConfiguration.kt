/*
 * Immutable truck dimensions, weights, trailer count and plate restriction.
 */
package com.aldaria.maps.models

data class TruckConfiguration(
  val width: Float,
  val height: Float,
  val limitedWeight: Float,
  val weightPerAxle: Float,
  val numberOfTrailers: Int,
  val licensePlateRestriction: String
)
