/*
 * Input to RouteETAMapper: route length in meters and remaining minutes.
 */
package com.aldaria.maps.data.mapper

data class RouteETAProps(
    val routeLengthInMeters: Int,
    val remainTimeInMinutes: Long
)
