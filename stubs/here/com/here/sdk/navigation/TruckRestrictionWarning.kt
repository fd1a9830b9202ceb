// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): truck restriction warnings. The
// navigator has no road data to find any; a caller builds them and hands them to the listener.
package com.here.sdk.navigation

enum class DistanceType { PASSED, REACHED }

enum class TruckRestrictionWarningType { GENERAL, WEIGHT, DIMENSION }

enum class WeightRestrictionType { TRUCK_WEIGHT, WEIGHT_PER_AXLE, PAYLOAD_CAPACITY }

enum class DimensionRestrictionType { TRUCK_HEIGHT, TRUCK_WIDTH, TRUCK_LENGTH }

class WeightRestriction(val type: WeightRestrictionType, val valueInKilograms: Int)

class DimensionRestriction(val type: DimensionRestrictionType, val valueInCentimeters: Int)

class TruckRestrictionWarning(
    val type: TruckRestrictionWarningType,
    val distanceType: DistanceType,
    val weightRestriction: WeightRestriction? = null,
    val dimensionRestriction: DimensionRestriction? = null,
)
