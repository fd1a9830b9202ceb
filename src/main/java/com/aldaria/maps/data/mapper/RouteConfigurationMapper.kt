/*
 * Builds a RouteConfiguration from a URI's query parameters, reading each setting under its
 * ConfigurationsMapper key. Every value passes through getQueryParam, which lowercases it, so all
 * text matches below compare against lowercase words. A missing or unparsable value falls back to
 * false, null, an empty list or a fixed enum default. The caller supplies the voice locale and the
 * miles flag rather than the URI.
 */
package com.aldaria.maps.data.mapper

import android.net.Uri
import com.aldaria.maps.data.enums.ConfigurationsMapper
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.utils.metersToCentimeters
import com.here.sdk.transport.HazardousMaterial
import com.here.sdk.transport.TruckType
import com.here.sdk.transport.TunnelCategory
import java.util.Locale

/**
 * A flag is true only when its value is the word true in any case: TRUE and True become true,
 * while 1 or yes give false. The trailer count, weights, height and width become null when they do
 * not parse as numbers. Weights pass through unchanged, while height and width go through
 * metersToCentimeters, so height=4 is handed to that conversion as 4.0. The license plate value is
 * kept as lowercase text.
 */
fun Uri.toRouteConfiguration(voiceSkin: Locale, isShowDistanceInMiles: Boolean) = RouteConfiguration(
    isAvoidShortTurns = getQueryParam(ConfigurationsMapper.AVOIDSHORTTURNS.key)?.toBoolean()
        ?: false,
    isAvoidUnpavedRoads = getQueryParam(ConfigurationsMapper.AVOIDUNPAVEDROADS.key)?.toBoolean()
        ?: false,
    isAvoidHighways = getQueryParam(ConfigurationsMapper.AVOIDHIGHWAYS.key)?.toBoolean()
        ?: false,
    isAvoidTollRoads = getQueryParam(ConfigurationsMapper.AVOIDTOLLROADS.key)?.toBoolean()
        ?: false,
    isAvoidAlreadyUsedRoutes = getQueryParam(ConfigurationsMapper.AVOIDALREADYUSEDROUTES.key)?.toBoolean()
        ?: false,
    isAvoidBorderCrossing = getQueryParam(ConfigurationsMapper.AVOIDBORDERCROSSINGS.key)?.toBoolean()
        ?: false,
    isAvoidMotorWays = getQueryParam(ConfigurationsMapper.AVOIDMOTORWAYS.key)?.toBoolean() ?: false,
    isAvoidFerries = getQueryParam(ConfigurationsMapper.AVOIDFERRIES.key)?.toBoolean() ?: false,
    isAvoidTunnels = getQueryParam(ConfigurationsMapper.AVOIDTUNNELS.key)?.toBoolean() ?: false,
    isAvoidCarPoolLanes = getQueryParam(ConfigurationsMapper.AVOIDCARPOOLLANES.key)?.toBoolean()
        ?: false,
    trailersCount = getQueryParam(ConfigurationsMapper.NUMBEROFTRAILERS.key)?.toIntOrNull(),
    disableChangesFromDriver = getQueryParam(ConfigurationsMapper.DISABLECHANGESFROMDRIVER.key) == "true",
    isShowDistanceInMiles = isShowDistanceInMiles,
    hazardousGoodTypeSet = getQueryParam(ConfigurationsMapper.HAZARDMATERIAL.key)?.let {
        // Only one hazardous material is read. The lowercased value is uppercased again to match
        // an enum name; an unknown name gives no material.
        HazardousMaterial.values().find { material -> material.name == it.uppercase() }
            ?.let { material -> mutableListOf(material) }
    } ?: arrayListOf(),
    transportOption = when (getQueryParam(ConfigurationsMapper.TRANSPORTOPTION.key)) {
        "car" -> RouteConfiguration.TransportOption.CAR
        "truck" -> RouteConfiguration.TransportOption.TRUCK
        "bicycle" -> RouteConfiguration.TransportOption.BICYCLE
        "scooter" -> RouteConfiguration.TransportOption.SCOOTER
        "pedestrian" -> RouteConfiguration.TransportOption.PEDESTRIAN
        "public_transport" -> RouteConfiguration.TransportOption.PUBLIC_TRANSPORT
        else -> {
            // A missing or unrecognized transport option, such as transportOption=Bus (read as
            // bus), falls back to TRUCK rather than null.
            RouteConfiguration.TransportOption.TRUCK
        }
    },
    tunnelCategory = when (getQueryParam(ConfigurationsMapper.TUNNELCATEGORY.key)?.lowercase()) {
        "b" -> TunnelCategory.B
        "c" -> TunnelCategory.C
        "d" -> TunnelCategory.D
        "e" -> TunnelCategory.E
        else -> null
    },
    truckType = when (getQueryParam(ConfigurationsMapper.TRUCKTYPE.key)?.lowercase()) {
        "tractor" -> TruckType.TRACTOR
        else -> TruckType.STRAIGHT
    },
    grossWeightInKilograms = getQueryParam(ConfigurationsMapper.LIMITEDWEIGHT.key)?.toDoubleOrNull(),
    weightPerAxleInKilograms = getQueryParam(ConfigurationsMapper.WEIGHTPERAXLE.key)?.toDoubleOrNull(),
    heightInCentimeters = getQueryParam(ConfigurationsMapper.HEIGHT.key)?.toDoubleOrNull()?.metersToCentimeters(),
    widthInCentimeters = getQueryParam(ConfigurationsMapper.WIDTH.key)?.toDoubleOrNull()?.metersToCentimeters(),
    licensePlateLastCharacter = getQueryParam(ConfigurationsMapper.LICENSEPLATERESTRICTION.key),
    voiceSkin = voiceSkin
)

// Helper function to retrieve query parameters with default null
private fun Uri.getQueryParam(key: String): String? = getQueryParameter(key)?.lowercase()
