/*
 * One error entry, with optional code, title and detail text.
 */
package com.aldaria.maps.configuration

data class ErrorResponse (
    var code: String? = null,
    var title: String? = null,
    var detail: String? = null
)
