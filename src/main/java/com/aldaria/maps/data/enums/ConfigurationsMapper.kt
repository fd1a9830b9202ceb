/*
 * Names the URI query parameters that the route configuration is read from: one constant per
 * setting, with the exact parameter name held in key. The names are matched as written, so each
 * key's spelling and case must match the incoming link.
 */
package com.aldaria.maps.data.enums

enum class ConfigurationsMapper(val key: String) {
    TRANSPORTOPTION("transportOption"),
    HAZARDMATERIAL("hazardMaterial"),
    TUNNELCATEGORY("tunnelCategory"),
    /**
     * Several constant names differ from their keys: this one reads vehicleType and LIMITEDWEIGHT
     * reads maximumSupportedWeight. Lookups must therefore use key, never name.
     */
    TRUCKTYPE("vehicleType"),
    WIDTH("width"),
    HEIGHT("height"),
    LIMITEDWEIGHT("maximumSupportedWeight"),
    WEIGHTPERAXLE("weightPerAxle"),
    NUMBEROFTRAILERS("trailerCount"),
    LICENSEPLATERESTRICTION("licensePlateRestriction"),
    AVOIDALREADYUSEDROUTES("avoidAlreadyUsedRoutes"),
    AVOIDTOLLROADS("avoidTollRoads"),
    AVOIDSHORTTURNS("avoidShortTurns"),
    AVOIDBORDERCROSSINGS("avoidBorderCrossings"),
    AVOIDTUNNELS("avoidTunnels"),
    AVOIDMOTORWAYS("avoidMotorways"),
    AVOIDFERRIES("avoidFerries"),
    AVOIDUNPAVEDROADS("avoidUnpavedRoads"),
    AVOIDCARPOOLLANES("avoidCarpoolLanes"),
    AVOIDHIGHWAYS("avoidHighWays"),
    DISABLECHANGESFROMDRIVER("disableChangesFromDriver")
}
