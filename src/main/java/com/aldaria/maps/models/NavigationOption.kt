/*
 * Immutable set of on/off flags, one per road or route kind to avoid while navigating.
 */
package com.aldaria.maps.models

data class NavigationOption(
    val avoidAlreadyUsedRoutes: Boolean,
    val avoidTollRoads: Boolean,
    val avoidShortTurns: Boolean,
    val avoidBorderCrossings: Boolean,
    val avoidTunnels: Boolean,
    val avoidMotorways: Boolean,
    val avoidFerries: Boolean,
    val avoidUnpavedRoads: Boolean,
    val avoidCarpoolLanes: Boolean,
    val avoidHighWays: Boolean,
)
