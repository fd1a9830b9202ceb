/*
 * Exception type carrying an optional message and an optional underlying cause.
 */
package com.aldaria.maps.configuration

class CorporativeException(override val message: String? = null, cause: Throwable? = null) : Exception(message, cause)
