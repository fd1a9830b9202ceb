/*
 * Error payload shape: an optional list of error entries plus an optional header.
 */
package com.aldaria.maps.configuration

data class ErrorBody (
    var errors: List<ErrorResponse>? = null,
    var header: String? = null
)
