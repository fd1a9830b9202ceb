/*
 * Carries one log entry's priority, tag, message, throwable text and time.
 */
package com.aldaria.maps.data.log

data class RemoteLog(
    var priority: String,
    var tag: String?,
    var message: String,
    var throwable: String?,
    val time: String

    )
