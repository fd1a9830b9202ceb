/*
 * Drives the Settings screens of the app, run under Robolectric, as a driver would, and checks
 * where each choice ends up. Every test first writes a session, the signed-in flag and a route
 * configuration to the Koin-provided SharedPreferencesRepository. It then launches the app, waits
 * for the map and taps the map's Settings button. Taps are down and up touch events, and text
 * lookups walk the current screen's views. Results are read from the settings view model after a
 * sub-screen closes, and from the map's view model once Confirm has carried the stored value back.
 */
package com.aldaria.maps

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.aldaria.maps.adapter.HazardMaterialAdapter
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.maps.ui.fragment.HereMapViewFragment
import com.aldaria.maps.ui.fragment.SettingsFragment
import com.here.sdk.transport.HazardousMaterial
import com.here.sdk.transport.TruckType
import com.here.sdk.transport.TunnelCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** J12–J19: Settings and its screens, reached from the app's start through the map's Settings button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class SettingsTest : AppTest() {

    /**
     * A getter, so the repository is looked up in Koin's global context on each use rather than
     * when the test object is built.
     */
    private val prefs get() = GlobalContext.get().get<SharedPreferencesRepository>()
    /**
     * Set only by openSettings, which every test calls first; any helper that reads it fails
     * before that.
     */
    private lateinit var app: ActivityScenario<BaseActivity>

    /** A signed-in HERE driver (and a stored configuration), Home → Provider → map, then the map's Settings button. */
    private fun openSettings(configuration: RouteConfiguration = RouteConfiguration()) {
        // Written before launch, so the app starts signed in with a HERE session and this
        // configuration, and the test waits for the map rather than the login screen.
        prefs.setSession(Session("acme", "driver", "HERE"))
        prefs.setIsLogged(true)
        prefs.setRouteConfiguration(configuration)
        grantPermissions()
        feedLocation(40.4168, -3.7038)
        app = launch()
        // Waits for the Settings button to be shown as well as for the destination, since tap()
        // sends its events straight to that view.
        waitFor("the map") { app.destination() == R.id.hereMapViewFragment && mapSettingsButton().isShown }
        tap(mapSettingsButton())
        arrive(R.id.settingsFragment)
    }

    /**
     * The activity's primary navigation fragment hosts the navigation, and its own primary
     * navigation fragment is the screen now shown; either !! throws while none is set.
     */
    private fun screen(): Fragment = app.activity().supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun mapSettingsButton(): View =
        app.activity().findViewById<View>(R.id.bottomSheet).findViewById(R.id.settings_constraint)

    /**
     * Each cast throws while another screen is current, so these are only called after arrive()
     * has confirmed the destination.
     */
    private fun mapConfiguration() = (screen() as HereMapViewFragment).viewModel.configuration
    /**
     * The !! needs the settings view model to have loaded a configuration.
     */
    private fun settingsConfiguration() = (screen() as SettingsFragment).viewModel.currentState.configuration!!
    /**
     * The configuration now in storage: the first value of the repository's flow, read by blocking
     * the test thread.
     */
    private fun stored() = runBlocking { prefs.getRouteConfiguration().first() }

    /** The view on the current screen showing this text. */
    private fun find(text: String, root: View = screen().requireView()): View? {
        // Depth-first in child order, so the first match in layout order wins; the whole text must
        // match, and null means no view on the screen shows it.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(text, root.getChildAt(i))?.let { return it }
        return null
    }

    /** A finger tap: down and up on the view (or the clickable row around it); disabled views ignore it. */
    private fun tap(view: View) {
        var target = view
        // Climbs to the nearest clickable ancestor, so tapping a label reaches the row that
        // handles the click; if none is clickable it stops at the topmost View.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events hit the target's centre in its own coordinates, e.g. (100, 40) for a
            // 200×80 row, with the same event time.
            MotionEvent.obtain(now, now, action, target.width / 2f, target.height / 2f, 0).also {
                target.dispatchTouchEvent(it)
                it.recycle()
            }
        }
        // Lets the click handlers, and any navigation they start, run before the next step.
        idle()
    }

    private fun tap(text: String) {
        // The text may appear only after a screen change, hence the wait before the lookup that
        // feeds the tap.
        waitFor("a view showing \"$text\"", 3000) { find(text) != null }
        tap(find(text)!!)
    }
    /**
     * Searches only the current screen's views; the map's button is reached through
     * mapSettingsButton().
     */
    private fun tap(id: Int) = tap(screen().requireView().findViewById<View>(id))

    /**
     * Goes through the dispatcher, so back callbacks registered by the screens run as they would
     * for a system back.
     */
    private fun back() { app.onActivity { it.onBackPressedDispatcher.onBackPressed() }; idle() }
    private fun arrive(destination: Int) = waitFor("screen $destination") { app.destination() == destination }
    /**
     * row is a string resource id whose text is the row's label.
     */
    private fun open(row: Int, destination: Int) {
        tap(context.getString(row))
        arrive(destination)
    }
    private fun confirmToMap() {
        tap(R.id.confirmButton)
        // Compares with storage, so it also checks that what Settings stored reached the map's
        // view model.
        waitFor("the map to get the stored configuration") { (screen() as? HereMapViewFragment)?.viewModel?.configuration == stored() }
    }
    /**
     * Sets the text directly, with no key events.
     */
    private fun type(id: Int, text: String) = screen().requireView().findViewById<TextView>(id).setText(text)
    private fun view(id: Int): View = screen().requireView().findViewById(id)

    @Test
    fun transportAndMilesAreStoredAndHandedBackToTheMap() {
        openSettings()
        // The label joins the version and the session's provider.
        assertEquals("Version 24.06.0 · HERE", (view(R.id.tvVersion) as TextView).text.toString())
        // The Truck settings row is absent while the transport is not truck, and it appears once
        // Truck is tapped.
        assertNull(find(context.getString(R.string.truck_settings)))
        tap(context.getString(R.string.truck))
        tap(context.getString(R.string.enable_miles))
        assertNotNull(find(context.getString(R.string.truck_settings)))
        confirmToMap()
        assertEquals(RouteConfiguration.TransportOption.TRUCK, mapConfiguration().transportOption)
        assertTrue(mapConfiguration().isShowDistanceInMiles)
    }

    @Test
    fun truckSettingsComeBackInCentimetresAndKilograms() {
        openSettings(RouteConfiguration(transportOption = RouteConfiguration.TransportOption.TRUCK))
        open(R.string.truck_settings, R.id.truckSettingsFragment)
        // Entered in metres and kilograms, with a comma as the decimal mark: 2,5 m comes back as
        // 250 cm and 4 m as 400 cm.
        type(R.id.width, "2,5"); type(R.id.height, "4"); type(R.id.limitedWeight, "12000")
        type(R.id.weightPerAxle, "5000"); type(R.id.trailersCount, "2")
        tap(R.id.tractor_btn)
        tap(R.id.button)
        arrive(R.id.settingsFragment)
        settingsConfiguration().run {
            assertEquals(listOf(250.0, 400.0, 12000.0, 5000.0), listOf(widthInCentimeters, heightInCentimeters, grossWeightInKilograms, weightPerAxleInKilograms))
            assertEquals(2, trailersCount)
            assertEquals(TruckType.TRACTOR, truckType)
        }

        // again in feet and pounds: the form shows the stored values converted, and takes input in the new units
        open(R.string.truck_settings, R.id.truckSettingsFragment)
        // The stored 250 cm is shown again in metres, with two decimals.
        assertEquals("2.50", (view(R.id.width) as TextView).text.toString())
        (view(R.id.distanceUnitSpinner) as Spinner).setSelection(1)
        // Switching to feet converts the values shown: 400 cm is 4 m × 3.28084 ≈ 13.1234 ft, shown
        // as 13.12.
        waitFor("feet") { (view(R.id.height) as TextView).text.toString() == "13.12" }
        (view(R.id.weightUnitSpinner) as Spinner).setSelection(1)
        // 12000 kg × 2.20462 ≈ 26455.47 lb.
        waitFor("pounds") { (view(R.id.limitedWeight) as TextView).text.toString() == "26455.47" }
        // Input is now read in the new units: 10 ft is 304.8 cm, and 2204.62 lb is about 1000 kg.
        type(R.id.width, "10"); type(R.id.weightPerAxle, "2204.62")
        // Leaving with back rather than the save button still hands the values to Settings.
        back()
        arrive(R.id.settingsFragment)
        settingsConfiguration().run {
            assertEquals(304.8, widthInCentimeters!!, 0.001)
            // The tolerances cover the two-decimal display: 13.12 ft converts back to about 399.9
            // cm, not 400.
            assertEquals(400.0, heightInCentimeters!!, 0.2)
            assertEquals(1000.0, weightPerAxleInKilograms!!, 0.01)
            assertEquals(12000.0, grossWeightInKilograms!!, 0.01)
            assertEquals(RouteConfiguration.DistanceUnit.FEET, preferredDistanceUnit)
            assertEquals(RouteConfiguration.WeightUnit.POUNDS, preferredWeightUnit)
        }
        confirmToMap()
        assertEquals(304.8, mapConfiguration().widthInCentimeters!!, 0.001)
    }

    @Test
    fun navigationOptionsSetAvoidFlagsAndAskBeforeRestrictedWaysGoOff() {
        // Restricted ways start on, so switching them off goes through the confirmation dialog.
        openSettings(RouteConfiguration(restrictionWays = true))
        open(R.string.navigation_options, R.id.navigationOptionsFragment)
        tap("Avoid highways"); tap("Avoid tunnels")
        val restricted = view(R.id.switchItemRestrictedWays) as CompoundButton
        // The dialog is the single DialogFragment among the screen's child fragments; single()
        // throws if there are none or more than one.
        fun dialogButton(id: Int) = screen().childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .single().requireView().findViewById<View>(id)
        tap(restricted)
        tap(dialogButton(R.id.denyButton))          // declined: stays on
        assertTrue(restricted.isChecked)
        tap(restricted)
        tap(dialogButton(R.id.acceptButton))        // accepted: off
        assertFalse(restricted.isChecked)
        back()
        arrive(R.id.settingsFragment)
        settingsConfiguration().run {
            // In order: highways, toll roads, tunnels, short turns, restricted ways.
            assertEquals(listOf(true, false, true, false, false), listOf(isAvoidHighways, isAvoidTollRoads, isAvoidTunnels, isAvoidShortTurns, restrictionWays))
        }
        confirmToMap()

        // a TomTom session (stored while the map is open) gets the TomTom router's rows
        prefs.setSession(Session("acme", "driver", "TOMTOM"))
        waitFor("the map") { mapSettingsButton().isShown }
        tap(mapSettingsButton())
        arrive(R.id.settingsFragment)
        // Opened again from the map after the session changed; tap("Avoid ferries") fails if that
        // row never appears.
        open(R.string.navigation_options, R.id.navigationOptionsFragment)
        tap("Avoid ferries")
        back()
        arrive(R.id.settingsFragment)
        assertTrue(settingsConfiguration().isAvoidFerries)
    }

    @Test
    fun hazardousGoodsAndTunnelCategoryComeBack() {
        openSettings()
        open(R.string.hazard_materials_title, R.id.hazardMaterialFragment)
        tap("Explosive"); tap("Gas"); tap("Explosive"); tap("Poison")     // a second tap takes it out again
        tap("C")
        back()
        arrive(R.id.settingsFragment)
        // Explosive was tapped in and out again, so only Gas and Poison remain.
        assertEquals(listOf(HazardousMaterial.GAS, HazardousMaterial.POISON), settingsConfiguration().hazardousGoodTypeSet)
        assertEquals(TunnelCategory.C, settingsConfiguration().tunnelCategory)
        confirmToMap()
        assertEquals(TunnelCategory.C, mapConfiguration().tunnelCategory)
    }

    @Test
    fun hazardButtonsScrolledThroughAShortListShowTheirOwnState() {
        // Every second material starts selected, so neighbouring rows differ and a reused row
        // still showing its previous row's state is caught.
        openSettings(RouteConfiguration(hazardousGoodTypeSet = HazardousMaterial.values().filterIndexed { i, _ -> i % 2 == 1 }.toMutableList()))
        open(R.string.hazard_materials_title, R.id.hazardMaterialFragment)
        val list = view(R.id.rvHazard) as RecyclerView
        // a list one row high, as on a small screen, scrolled down and up: its buttons are used again for other rows
        list.layoutParams = (list.layoutParams as LinearLayout.LayoutParams).apply { weight = 0f; height = list.getChildAt(0).height }
        idle()
        // A row counts as checked when its button's text has this colour.
        val checkedText = ContextCompat.getColor(context, R.color.primary_color_600)
        val items = (list.adapter as HazardMaterialAdapter).currentList
        // Even steps scroll down by one list height and odd steps scroll back up, six scrolls in
        // all.
        repeat(6) { step ->
            list.scrollBy(0, (if (step % 2 == 0) 1 else -1) * list.height)
            idle()
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                val item = items[list.getChildAdapterPosition(row)]
                // The material is the failure message, naming the row whose colour disagrees with
                // its state.
                assertEquals(item.item, item.isChecked, row.findViewById<TextView>(R.id.defaultBtn).currentTextColor == checkedText)
            }
        }
    }

    @Test
    fun licensePlateCharacterComesBack() {
        openSettings()
        open(R.string.license_plate, R.id.licensePlateRestriction)
        type(R.id.licensePlaceEditText, "7")
        // The back button returns to Settings with the typed character applied.
        tap(R.id.backButton)
        arrive(R.id.settingsFragment)
        assertEquals("7", settingsConfiguration().licensePlateLastCharacter)
        confirmToMap()
        assertEquals("7", mapConfiguration().licensePlateLastCharacter)
    }

    @Test
    fun pickedVoiceComesBackAsVoiceSkin() {
        openSettings()
        open(R.string.select_voice, R.id.voiceSkinFragment)
        // The row shows the locale's display name in the default locale, which is the same for the
        // tap and for the lookup.
        val german = Locale("de", "DE")
        tap(german.displayName)
        assertTrue((find(german.displayName) as CompoundButton).isChecked)
        tap(R.id.backButton)
        arrive(R.id.settingsFragment)
        assertEquals(german, settingsConfiguration().voiceSkin)
        confirmToMap()
        assertEquals(german, mapConfiguration().voiceSkin)
    }

    @Test
    fun aboutShowsTheVersionAndOpensEachLicenceScreen() {
        openSettings()
        open(R.string.about, R.id.aboutFragment)
        assertEquals("24.06.0", (view(R.id.versionNav) as TextView).text.toString())
        tap(R.id.privacyPolicy)
        // Privacy policy starts another activity; Robolectric records the intent, whose data must
        // be the about_uri string.
        assertEquals(context.getString(R.string.about_uri), shadowOf(app.activity()).nextStartedActivity.dataString)
        // This row opens the third-party licences.
        tap(R.id.constraintLayout2)
        arrive(R.id.thirdPartyLicenseFragment)
        tap(R.id.backButton)
        arrive(R.id.aboutFragment)
        back()
        arrive(R.id.settingsFragment)

        // the TomTom licences belong to a TomTom session, which never opens the map: it is stored while the map is open
        prefs.setSession(Session("acme", "driver", "TOMTOM"))
        confirmToMap()
        waitFor("the map") { mapSettingsButton().isShown }
        tap(mapSettingsButton())
        arrive(R.id.settingsFragment)
        open(R.string.about, R.id.aboutFragment)
        tap(R.id.constraintLayout2)
        // Under a TomTom session the same row leads to the TomTom licences instead.
        arrive(R.id.thirdPartyLicenseFragmentTomtom)
        back()
        arrive(R.id.aboutFragment)
    }

    @Test
    fun blockedSettingsRefuseChanges() {
        val locked = RouteConfiguration(disableChangesFromDriver = true, transportOption = RouteConfiguration.TransportOption.TRUCK)
        openSettings(locked.copy())
        // Choosing Car is ignored while changes by the driver are disabled.
        tap(context.getString(R.string.car))
        assertEquals(RouteConfiguration.TransportOption.TRUCK, settingsConfiguration().transportOption)

        open(R.string.truck_settings, R.id.truckSettingsFragment)
        // The form shows its notice, and every field and control is disabled.
        assertTrue(view(R.id.alertContent).isShown)
        assertTrue(listOf(R.id.width, R.id.height, R.id.limitedWeight, R.id.weightPerAxle, R.id.trailersCount,
            R.id.tractor_btn, R.id.distanceUnitSpinner, R.id.weightUnitSpinner).none { view(it).isEnabled })
        // The save button still leaves the form.
        tap(R.id.button)
        arrive(R.id.settingsFragment)

        open(R.string.navigation_options, R.id.navigationOptionsFragment)
        // Taps that the final check shows changed nothing.
        tap("Avoid highways")
        assertFalse(view(R.id.switchItemRestrictedWays).isEnabled)
        back()
        arrive(R.id.settingsFragment)

        open(R.string.hazard_materials_title, R.id.hazardMaterialFragment)
        tap("Explosive"); tap("C")
        back()
        arrive(R.id.settingsFragment)

        open(R.string.license_plate, R.id.licensePlateRestriction)
        assertFalse(view(R.id.licensePlaceEditText).isEnabled)
        back()
        arrive(R.id.settingsFragment)
        // Every attempt above left the configuration equal to the locked one.
        assertEquals(locked, settingsConfiguration())
    }

    @Test
    fun logoutClearsTheSignedInFlagAndShowsLogin() {
        openSettings()
        tap(context.getString(R.string.logout))
        arrive(R.id.loginFragment)
        // Waits a little longer to check that the app stays on Login rather than moving on.
        idle(300)
        assertEquals(R.id.loginFragment, app.destination())
        assertFalse(runBlocking { prefs.getIsLogged().first() })
        // Starts as Unit, so null proves the callback ran and found no earlier entry.
        var previous: Any? = Unit
        app.onActivity { previous = it.findNavController(R.id.nav_host_fragment).previousBackStackEntry }
        assertNull(previous)    // system back cannot lead into the signed-out app
    }
}
