/*
 * Holds northeast and southwest values; omitted arguments default to fresh NortheastDTO() and
 * SouthwestDTO() instances, not null.
 */
package com.aldaria.maps.data.dto

data class ViewportDTO(
    val northeast: NortheastDTO? = NortheastDTO(),
    val southwest: SouthwestDTO? = SouthwestDTO()
)
