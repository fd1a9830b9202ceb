// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): navigator settings, kept as given.
package com.here.sdk.navigation

import com.here.sdk.core.Anchor2D
import com.here.sdk.core.LanguageCode
import com.here.sdk.core.UnitSystem

/** Event texts are in English whatever [language] says. */
class ManeuverNotificationOptions(val language: LanguageCode, val unitSystem: UnitSystem)

class SpeedLimitOffset {
    var lowSpeedOffsetInMetersPerSecond = 0.0
    var highSpeedOffsetInMetersPerSecond = 0.0
    var highSpeedBoundaryInMetersPerSecond = 0.0
}

class SpeedWarningOptions(val speedLimitOffset: SpeedLimitOffset)

interface CameraBehavior

class FixedCameraBehavior : CameraBehavior {
    var normalizedPrincipalPoint = Anchor2D(0.5, 0.5)
}
