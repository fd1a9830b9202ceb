/*
 * Describes a result's geometry; location and viewport start as empty objects, not null, though
 * both types still allow null.
 */
package com.aldaria.maps.data.dto

import com.google.gson.annotations.SerializedName

data class GeometryDTO(
    val location: LocationDTO? = LocationDTO(),
    @SerializedName("location_type") val locationType: String? = null,
    val viewport: ViewportDTO? = ViewportDTO()
)
