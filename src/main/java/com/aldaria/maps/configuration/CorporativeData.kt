/*
 * Holds an operation's state: a non-null success payload, a failure cause, or loading with an
 * optional Job.
 */
package com.aldaria.maps.configuration

import kotlinx.coroutines.Job

sealed class CorporativeData<T> {
    data class Success<T : Any>(val response: T) : CorporativeData<T>()
    data class Error<T>(val error: Throwable) : CorporativeData<T>()
    data class Loading<T>(val job: Job? = null) : CorporativeData<T>()
}
