/*
 * Sets up process-wide services when the app starts: Koin dependency injection, Firebase, a Timber
 * tree tagged with the device's Android ID, a chained uncaught-exception logger and Sentry
 * reporting. onCreate runs these in order, so the Timber tree is planted before the crash handler
 * logs through it, and Sentry then receives Timber output through its integration.
 */
package com.aldaria.maps.application

import android.app.Application
import android.os.StrictMode
import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.aldaria.maps.BuildConfig
import com.aldaria.maps.configuration.TimberRemoteTree
import com.aldaria.maps.core.di.AppModule
import com.aldaria.maps.data.log.DeviceDetails
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.timber.SentryTimberIntegration
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

class GMNavApplication: Application() {

    companion object {
        private fun enabledStrictMode() {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy
                    .Builder()
                    .detectAll()
                    .penaltyLog()
                    .penaltyDropBox()
                    .penaltyFlashScreen()
                    .build()
            )
        }

        // Logs an uncaught exception, then hands it on to the previous default handler
        private fun crashHandler() {
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                Timber.e(e)
                // If no handler was installed before, the exception is only logged; otherwise the
                // prior handler still runs and keeps its usual crash behaviour.
                previousHandler?.uncaughtException(thread, e)
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.e("MemoryLow")
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger()
            androidContext(this@GMNavApplication)
            modules(AppModule.modules)
        }
        FirebaseApp.initializeApp(this)

        // ANDROID_ID can come back null, in which case the literal "0" is used so DeviceDetails
        // always gets an id.
        val uuid : String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "0"
        val device = DeviceDetails(
            deviceId = uuid
        )
        val tree = TimberRemoteTree(device)
        Timber.plant(tree)

        crashHandler()
        SentryAndroid.init(this) { options ->
            options.apply {
                this.dsn =
                    BuildConfig.DSN_KEY_FOR_SENTRY
                // Returning null discards the event, so DEBUG-level events are never sent.
                beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                    if (SentryLevel.DEBUG == event.level) null else event
                }
                // Timber logs at ERROR or above become Sentry events, while INFO and above are
                // kept as breadcrumbs.
                addIntegration(SentryTimberIntegration(SentryLevel.ERROR, SentryLevel.INFO))
            }
        }
    }
}
