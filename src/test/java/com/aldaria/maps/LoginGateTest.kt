/*
 * Drives the app from launch as a signed-in driver through the location gate that follows Home.
 * Each test finds the LocationFragment sheet inside the nested navigation fragments, clicks its
 * buttons and answers the permission request the app made. Answers are built from the host's grant
 * state at answer time, so a test chooses grant or refusal by what it grants before answering. GPS
 * is switched on or off through the LocationManager shadow, before launch or between lifecycle
 * states.
 */
package com.aldaria.maps

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.maps.ui.fragment.LocationFragment
import com.here.sdk.core.engine.SDKNativeEngine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** J3-J5: the permission gate on Home, the GPS-off screen and the provider start, for a signed-in driver. */
@RunWith(RobolectricTestRunner::class)
class LoginGateTest : AppTest() {

    /**
     * A getter, not a stored field, so each access resolves the repository from whatever Koin
     * instance is current at that moment.
     */
    private val preferences get() = GlobalContext.get().get<SharedPreferencesRepository>()

    /**
     * Runs before each test, so every test starts past Login with a stored HERE session in en-US
     * and the logged-in flag set.
     */
    @Before
    fun signedIn() {
        preferences.setSession(Session(tenant = "acme", username = "driver", routerOption = "HERE", locale = Locale("en", "US")))
        preferences.setIsLogged(true)
    }

    /** The device's location switch (Robolectric keeps provider states per context, the switch is global). */
    private fun gps(on: Boolean) = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setLocationEnabled(on)

    /**
     * Walks from the activity to the nav host, then to the fragment shown in it, and returns every
     * LocationFragment among that fragment's children; the !! calls throw while no destination is
     * showing yet.
     */
    private fun ActivityScenario<BaseActivity>.locationSheets(): List<LocationFragment> =
        activity().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<LocationFragment>()

    private fun ActivityScenario<BaseActivity>.locationSheet(): LocationFragment? = locationSheets().lastOrNull()

    /** Answers the permission request that the app made last, granting those the host has granted. */
    private fun ActivityScenario<BaseActivity>.answerPermissionRequest(): List<String> {
        val activity = activity()
        val request = shadowOf(activity).lastRequestedPermission
        // Each permission is answered with checkSelfPermission at answer time, not at request
        // time. A permission granted after the request, as the first test does, is reported
        // granted, and one never granted is reported refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map { context.checkSelfPermission(it) }.toIntArray())
        // Lets the app's handling of the result, such as navigating or showing a toast, run before
        // the caller asserts.
        idle()
        return request.requestedPermissions.toList()
    }

    @Test
    fun acceptRequestsTheMissingPermissionsThenChecksGps() {
        // GPS is off before launch, so accepted permissions must lead to the GPS-off screen rather
        // than further on.
        gps(false)
        launch().use { app ->
            waitFor("location sheet") { app.locationSheet()?.view != null }
            app.locationSheet()!!.requireView().findViewById<View>(R.id.acceptButton).performClick()
            idle()
            // Granted only after the request was made, so the request still lists these
            // permissions while the answer reports them granted.
            grantPermissions()
            assertTrue(app.answerPermissionRequest().containsAll(listOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)))
            waitFor("GPS-off screen") { app.destination() == R.id.gpSDisabledFragment }
        }
    }

    @Test
    fun refusedPermissionIsToastedAndDenyingSignsOut() {
        // Every permission this test grants except ACCESS_FINE_LOCATION, so that one stays missing
        // and is answered as refused.
        val allButFine = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(context as Application).grantPermissions(*allButFine)
        launch().use { app ->
            waitFor("location sheet") { app.locationSheet()?.view != null }
            app.locationSheet()!!.requireView().findViewById<View>(R.id.acceptButton).performClick()
            idle()
            // only the missing permission is asked for; refused, it is named in a toast and Home stays
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), app.answerPermissionRequest())
            assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("ACCESS FINE LOCATION"))
            assertEquals(R.id.homeFragment, app.destination())
            // denying the explanation signs out and shows Login
            app.locationSheet()!!.requireView().findViewById<View>(R.id.denyButton).performClick()
            waitFor("Login") { app.destination() == R.id.loginFragment }
            // Reads the flag's current value, which must be false once deny has signed out.
            assertFalse(runBlocking { preferences.getIsLogged().first() })
            assertEquals("driver", app.activity().findViewById<EditText>(R.id.username).text.toString())
        }
    }

    @Test
    fun sheetShownAgainAfterARecreateAnswers() {
        gps(false)
        launch().use { app ->
            waitFor("location sheet") { app.locationSheet()?.view != null }
            // Recreates the activity while the sheet is shown, so a restored sheet and a new one
            // could both end up attached.
            app.recreate()
            waitFor("location sheet again") { app.locationSheet()?.view != null }
            // the restored sheet, which lost its answer, is not left beside the new one
            app.locationSheets().single().requireView().findViewById<View>(R.id.denyButton).performClick()
            waitFor("Login") { app.destination() == R.id.loginFragment }
        }
    }

    @Test
    fun gpsOffScreenOpensLocationSettingsAndGoesOnWithGps() {
        grantPermissions()
        gps(false)
        launch().use { app ->
            waitFor("GPS-off screen") { app.destination() == R.id.gpSDisabledFragment }
            app.activity().findViewById<View>(R.id.gpsSettingsButton).performClick()
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app.activity()).nextStartedActivity.action)
            // back from the settings with GPS on
            app.moveToState(Lifecycle.State.STARTED)
            gps(true)
            app.moveToState(Lifecycle.State.RESUMED)
            waitFor("Provider") { app.destination() == R.id.providerFragment }
        }
    }

    @Test
    fun providerMakesTheHereEngineAndOpensTheMapAtTheCurrentLocation() {
        // Clears any HERE engine left by an earlier test, so the engine read below must be the one
        // this launch created.
        SDKNativeEngine.setSharedInstance(null)
        grantPermissions()
        feedLocation(48.137, 11.575)
        launch().use { app ->
            waitFor("map screen") { app.destination() == R.id.hereMapViewFragment }
            // The expected keys are read from the app's bundled asset and compared with both the
            // engine's options and the map screen's navigation arguments.
            val keys = JSONObject(context.assets.open("remote_config.json").reader().readText())
            val options = SDKNativeEngine.getSharedInstance()!!.options
            assertEquals(keys.getString("HERE_ACCESS_KEY_ID"), options.accessKeyId)
            assertEquals(keys.getString("HERE_ACCESS_KEY_SECRET"), options.accessKeySecret)
            val args = app.activity().findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
            assertEquals(options.accessKeyId, args.getString("accessKey"))
            assertEquals(options.accessKeySecret, args.getString("secretKey"))
            val location = args.getParcelable("location", Location::class.java)!!
            assertEquals(listOf(48.137, 11.575), listOf(location.latitude, location.longitude))
        }
    }
}
