/*
 * Bundles an optional HttpError and parsed ErrorBody with a required Throwable.
 */
package com.aldaria.maps.configuration

data class ResponseError (
    var httpError: HttpError?,
    var errorBody: ErrorBody? = null,
    var error: Throwable
)
