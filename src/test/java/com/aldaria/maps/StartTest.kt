/*
 * Starts the app from its launcher intent and checks its start-up wiring: Login is shown,
 * Firebase, Sentry and the remote Timber tree are set up, and every Koin definition can be built.
 * A second test checks that error logs reach Sentry with device details and debug logs do not. It
 * also checks that the default uncaught-exception handler logs crashes through Timber.
 */
package com.aldaria.maps

import androidx.navigation.findNavController
import com.aldaria.maps.configuration.TimberRemoteTree
import com.aldaria.maps.ui.fragment.LoginFragment
import com.google.firebase.FirebaseApp
import io.sentry.Sentry
import com.aldaria.stubs.SentryReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * instanceRegistry is internal Koin API, hence the opt-in.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @Test
    fun launcherShowsLoginWithEveryServiceUp() {
        launch().use { app ->
            assertEquals(R.id.loginFragment, app.destination())
            val login = app.activity().supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.primaryNavigationFragment
            assertTrue(login is LoginFragment)
            assertTrue(FirebaseApp.getApps(context).isNotEmpty())
            assertTrue(Sentry.isEnabled())
            assertTrue(Timber.forest().any { it is TimberRemoteTree })

            // every Koin definition resolves (those that take a parameter get one)
            val koin = GlobalContext.get()
            val location = android.location.Location("gps")
            val configuration = com.aldaria.maps.models.RouteConfiguration()
            // toSet() because the registry can hold the same factory under more than one key, and
            // each factory need only be resolved once.
            for (factory in koin.instanceRegistry.instances.values.toSet()) {
                val definition = factory.beanDefinition
                // Definitions that need a parameter to be built get one made here; all others get
                // empty parameters.
                val resolved: Any? = koin.get(definition.primaryType, definition.qualifier) {
                    when (definition.primaryType) {
                        com.aldaria.maps.ui.viewmodel.MapViewModel::class -> parametersOf(location)
                        com.aldaria.maps.ui.viewmodel.TruckSettingsViewModel::class -> parametersOf(configuration)
                        com.aldaria.maps.core.GMNavigation::class ->
                            parametersOf(app.activity().findNavController(R.id.nav_host_fragment))
                        else -> parametersOf()
                    }
                }
                // The failure message names the type that resolved to null.
                assertTrue("${definition.primaryType}", resolved != null)
            }
        }
    }

    @Test
    fun errorLogReachesSentryWithDeviceDetailsAndDebugDoesNot() {
        launch().use {
            // Emptied first, so only this test's events are checked.
            SentryReceiver.clear()
            Timber.d("debug line 5c1f")
            Timber.e(IllegalStateException("boom 9a7e"), "route failed")
            // Waits up to 10 seconds for queued events to be sent before the received ones are
            // read.
            Sentry.flush(10_000)
            val received = SentryReceiver.received().joinToString("\n")
            assertTrue(received.contains("boom 9a7e"))
            assertTrue(received.contains("\"deviceId\"") && received.contains("\"manufacturer\""))
            assertFalse(received.contains("debug line 5c1f"))

            // an uncaught exception goes through the app's handler, which logs it and hands it on
            val crash = IllegalStateException("crash 3d2b")
            val logged = mutableListOf<Throwable?>()
            val probe = object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += t }
            }
            Timber.plant(probe)
            try {
                // Calls the installed default handler directly with the crash instead of throwing
                // on the test thread.
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            } finally {
                // Uprooted in finally, so the probe does not stay planted if the handler throws.
                Timber.uproot(probe)
            }
            assertTrue(crash in logged)
        }
    }
}
