/*
 * Turns a suspend service call into a one-shot Flow that emits a Success with the result or an
 * Error with the caught throwable. Errors are logged through Timber, and the call runs on the
 * given dispatcher, which is IO by default.
 */
package com.aldaria.maps.extensions

import com.aldaria.maps.configuration.CorporativeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

typealias CorporateFlow<T> = Flow<CorporativeData<T>>

/**
 * Wrap a call of a corporative service and map it's result to an Flow of [CorporativeData]
 */
fun <T : Any> corporativeFlowWrapper(
    dispatcher: CoroutineContext = Dispatchers.IO,
    serviceCall: suspend () -> T
): CorporateFlow<T> =
    flow {
        // Failures reach collectors as an Error value, not as an exception from the flow.
        val data = try {
            val response = serviceCall()
            CorporativeData.Success(response)
        } catch (throwable: Throwable) {
            responseErrorLogger(throwable)
            CorporativeData.Error(throwable)
        }
        emit(data)
    }.flowOn(dispatcher)


/**
 * For HTTP errors this logs the status code, message and response. For any other throwable it logs
 * the cause and message.
 */
fun responseErrorLogger(throwable: Throwable) {
    // If building the log text throws, only that exception's message is logged.
    try {
        Timber.e(
            if (throwable is HttpException) "code - ${throwable.code()} \n" +
                "message - ${throwable.message()} \n" +
                "response - ${throwable.response()} \n"
            else "code - ${throwable.cause} \n" +
                "message - ${throwable.message} \n"
        )
    } catch (e: Exception) {
        Timber.e(e.message)
    }
}
