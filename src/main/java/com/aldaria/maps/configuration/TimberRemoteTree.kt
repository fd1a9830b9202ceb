package com.aldaria.maps.configuration

import android.util.Log
import com.aldaria.maps.data.log.DeviceDetails
import com.aldaria.maps.data.log.RemoteLog
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Ships every log line to the app's remote sink, Sentry, as an event that carries the device
 * details and the [RemoteLog] entry. VERBOSE and DEBUG lines become DEBUG events, which the
 * beforeSend callback of GMNavApplication drops; nothing is sent before Sentry is initialised.
 */
class TimberRemoteTree(private val device: DeviceDetails) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Built fresh on each call because SimpleDateFormat is not thread-safe and Timber logs on
        // the caller's thread. The time has millisecond precision and a numeric zone offset such
        // as +0100.
        val remoteLog = RemoteLog(
            priority = priorityName(priority),
            tag = tag,
            message = message,
            throwable = t?.stackTraceToString(),
            time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
        )
        val event = SentryEvent(t).apply {
            level = sentryLevel(priority)
            logger = tag
            this.message = Message().apply { this.message = message }
            // The device id as a tag lets events be filtered per device.
            setTag("deviceId", device.deviceId)
            setExtra("device", device)
            setExtra("log", remoteLog)
        }
        Sentry.captureEvent(event)
    }

    /**
     * ASSERT and any unknown priority map to FATAL.
     */
    private fun sentryLevel(priority: Int): SentryLevel = when (priority) {
        Log.VERBOSE, Log.DEBUG -> SentryLevel.DEBUG
        Log.INFO -> SentryLevel.INFO
        Log.WARN -> SentryLevel.WARNING
        Log.ERROR -> SentryLevel.ERROR
        else -> SentryLevel.FATAL
    }

    /**
     * Unknown priorities are also labelled ASSERT, matching the FATAL level above.
     */
    private fun priorityName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "VERBOSE"
        Log.DEBUG -> "DEBUG"
        Log.INFO -> "INFO"
        Log.WARN -> "WARN"
        Log.ERROR -> "ERROR"
        else -> "ASSERT"
    }
}
