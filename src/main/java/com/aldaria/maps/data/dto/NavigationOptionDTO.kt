/*
 * Holds route-avoidance preferences as one immutable value.
 */
package com.aldaria.maps.data.dto

/**
 * Every flag is a nullable Boolean with no default, so callers must pass each one, and null stays
 * distinct from false.
 */
data class NavigationOptionDTO(
    val avoidAlreadyUsedRoutes: Boolean?,
    val avoidTollRoads: Boolean?,
    val avoidShortTurns: Boolean?,
    val avoidBorderCrossings: Boolean?,
    val avoidTunnels: Boolean?,
    val avoidMotorways: Boolean?,
    val avoidFerries: Boolean?,
    val avoidUnpavedRoads: Boolean?,
    val avoidCarpoolLanes: Boolean?,
    val avoidHighWays: Boolean?
)
