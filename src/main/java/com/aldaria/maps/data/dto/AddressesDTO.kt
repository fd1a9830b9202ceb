/*
 * Wraps a response as its list of results, empty by default, and an optional status string.
 */
package com.aldaria.maps.data.dto

data class AddressesDTO(
    val results: ArrayList<ResultsDTO> = arrayListOf(),
    val status: String? = null
)
