package com.aldaria.maps

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.stubs.ConfigServer
import com.aldaria.stubs.PlacesServer
import com.aldaria.stubs.SentryReceiver
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/** What every job test shares: the stand-in servers of stubs/servers, the app started from its launcher intent. */
abstract class AppTest {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    companion object {
        // once a JVM: Robolectric loads this class again for each sandbox, when the ports are taken
        init {
            try {
                // One catch covers all three. If the config port is taken, the other two are
                // assumed started by the same earlier load and are skipped.
                ConfigServer.start(ConfigServer.DEFAULT_PORT, Path.of("stubs/servers/data/users.txt"))
                PlacesServer.start(PlacesServer.DEFAULT_PORT, Path.of("stubs/servers/data/places.txt"))
                SentryReceiver.start(SentryReceiver.DEFAULT_PORT)
            } catch (alreadyRunning: java.net.BindException) {
            }
        }
    }

    @After
    fun stopApp() {
        // Koin is stopped after each test so the next launch can start it again without an
        // already-started error.
        stopKoin()
    }

    /** Runs the main looper until nothing is due, letting background work (HTTP, coroutines) land. */
    fun idle(millis: Long = 0) {
        // With millis 0 the loop runs once. Otherwise it idles every 20 ms until the time is up,
        // so work on real threads can post back.
        val deadline = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (millis > 0) Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
    }

    /** Idles until the condition holds, or fails after the timeout. */
    fun waitFor(what: String, timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Checked after the condition, so a condition that already holds never fails, even
            // past the deadline.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            // Advances the looper clock by 20 ms so delayed messages, such as debounces and
            // timers, come due.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
    }

    fun grantPermissions() {
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /** Feeds a GPS fix to Android's LocationManager, which the location stand-ins read. */
    fun feedLocation(lat: Double, lon: Double, speed: Float = 0f) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; this.speed = speed
            time = System.currentTimeMillis(); elapsedRealtimeNanos = System.nanoTime()
        })
    }

    /** Starts the app the way its host does: the launcher intent of the manifest. */
    fun launch(): ActivityScenario<BaseActivity> {
        // The manifest must declare a launcher activity; otherwise this is null and fails here.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return ActivityScenario.launch<BaseActivity>(intent).also { idle() }
    }

    fun ActivityScenario<BaseActivity>.destination(): Int {
        var id = 0
        // Read inside onActivity, on the main thread, and copied out through the local.
        onActivity { id = it.findNavController(R.id.nav_host_fragment).currentDestination!!.id }
        return id
    }

    fun ActivityScenario<BaseActivity>.activity(): BaseActivity {
        var a: BaseActivity? = null
        onActivity { a = it }
        // onActivity runs the block before it returns, so a is set by now.
        return a!!
    }
}
