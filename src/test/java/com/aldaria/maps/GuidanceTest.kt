/*
 * Robolectric tests that follow a route on the map screen through guidance, and through opening
 * the app with a route link. Each test stores a signed-in session, feeds GPS positions through
 * LocationManager and waits on the map view model's state. The VisualNavigator is read by
 * reflection from the view model, so its listeners can be fed speed limits and truck warnings by
 * hand. Speech is checked through Robolectric's shadow of the last TextToSpeech created.
 */
package com.aldaria.maps

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.aldaria.maps.core.navigation.MapNavigation
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.maps.ui.fragment.HereMapViewFragment
import com.aldaria.maps.ui.viewmodel.MapViewModel
import com.aldaria.maps.ui.viewmodel.state.MapViewState
import com.here.sdk.navigation.DimensionRestriction
import com.here.sdk.navigation.DimensionRestrictionType
import com.here.sdk.navigation.DistanceType
import com.here.sdk.navigation.SpeedLimit
import com.here.sdk.navigation.TruckRestrictionWarning
import com.here.sdk.navigation.TruckRestrictionWarningType
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.navigation.WeightRestriction
import com.here.sdk.navigation.WeightRestrictionType
import com.here.sdk.transport.HazardousMaterial
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** J9 turn-by-turn guidance and J10 deep link, on the map reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class GuidanceTest : AppTest() {

    /**
     * Looked up on each read, because the Koin container is stopped after every test.
     */
    private val preferences get() = GlobalContext.get().get<SharedPreferencesRepository>()

    /** A signed-in HERE session stored the way Login stores it, and every permission granted. */
    private fun signIn() {
        preferences.setSession(Session(tenant = "acme", username = "driver", routerOption = "HERE"))
        preferences.setIsLogged(true)
        grantPermissions()
    }

    private fun ActivityScenario<BaseActivity>.map(): HereMapViewFragment {
        waitFor("the map") { destination() == R.id.hereMapViewFragment }
        // The nav host is the activity's primary navigation fragment, and its own primary
        // navigation child is the screen currently shown.
        val map = activity().supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as HereMapViewFragment
        // Waits until the view model has moved past its first state, OnCreatedView.
        waitFor("the map ready") { map.viewModel.viewState.value !is MapViewState.OnCreatedView }
        return map
    }

    private fun HereMapViewFragment.state() = viewModel.viewState.value

    /**
     * Reflection reads the private navigation field of MapViewModel; renaming or retyping that
     * field breaks this getter when the test runs, not when it compiles.
     */
    private val HereMapViewFragment.navigator: VisualNavigator
        get() = MapViewModel::class.java.getDeclaredField("navigation").let { field ->
            field.isAccessible = true
            (field.get(viewModel) as MapNavigation).visualNavigator!!
        }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun guidanceShowsManeuverSpeedAndEtaSpeaksWhileOnRecalculatesAndEndsAtTheDestination() {
        signIn()
        feedLocation(52.0, 13.0)
        launch().use { app ->
            val map = app.map()
            // the Address screen hands the destination back on the map's back stack entry
            app.activity().findNavController(R.id.nav_host_fragment).currentBackStackEntry!!
                .savedStateHandle["arg_has_new_destination"] = Coordinate(52.045, 13.0, "Depot")
            // Putting the coordinate into the saved state alone starts routing; no click is
            // needed.
            waitFor("the route") { map.state() is MapViewState.AcceptRouteView }
            val sheet = map.binding.bottomSheet
            // From 52.0 to 52.045 along one meridian is 0.045° × about 111.2 km, which is about 5
            // km.
            assertEquals("6 min · 5 km", sheet.text(R.id.textView5))
            sheet.findViewById<View>(R.id.start_nav_btn).performClick()
            idle()
            assertTrue(map.state() is MapViewState.NavigationView)

            // along the route: next maneuver, speed against the limit handed to the navigator, ETA
            val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            // 20 m/s is 72 km/h, the speed shown below; this position is 0.01°, about 1.1 km,
            // north of the start.
            feedLocation(52.010, 13.0, speed = 20f)
            idle()
            val guidance = map.binding.roadGuidance
            assertEquals(View.VISIBLE, guidance.visibility)
            assertEquals(R.drawable.arrive, shadowOf(guidance.findViewById<ImageView>(R.id.maneuver_icon).drawable).createdFromResId)
            val distance = guidance.text(R.id.maneuver_distance).removeSuffix(" m").toInt()
            // From 52.010 to 52.045 is 0.035°, about 3,890 m, so the remaining distance must fall
            // in a 20 m window around it.
            assertTrue("$distance", distance in 3880..3900)
            assertEquals("North", guidance.text(R.id.maneuver_hint))
            assertEquals("4 min · 3 km", sheet.text(R.id.textView5))
            assertEquals("72", sheet.text(R.id.current_speed))
            // SpeedLimit takes metres per second, so 50 / 3.6 is 50 km/h; driving 72 against 50
            // shows the red progress bar and hides the green one.
            map.navigator.speedLimitListener!!.onSpeedLimitUpdated(SpeedLimit(50 / 3.6))
            idle()
            assertEquals("50", sheet.text(R.id.road_speed))
            assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.speedProgressRed).visibility)
            assertEquals(View.GONE, sheet.findViewById<View>(R.id.speedProgressGreen).visibility)
            // Only the opening instruction has been spoken so far.
            assertEquals(listOf("Head north"), tts.spokenTextList)

            // voice off: the announcement 440 m before the destination is not spoken
            sheet.findViewById<View>(R.id.floatingVoice).performClick()
            feedLocation(52.041, 13.0)
            idle()
            assertEquals(listOf("Head north"), tts.spokenTextList)

            // off the route: a new route from here back to the destination
            val route = map.navigator.route
            // 0.005° of longitude at 52° north is about 340 m east of the route along the
            // meridian.
            feedLocation(52.042, 13.005)
            waitFor("the route back") { map.navigator.route !== route && map.navigator.route != null }
            val back = map.navigator.route!!.sections.first()
            // The new route starts from the off-route position itself.
            assertEquals(52.042, back.departurePlace.mapMatchedCoordinates.latitude, 1e-9)
            assertEquals(13.005, back.departurePlace.mapMatchedCoordinates.longitude, 1e-9)
            assertTrue(map.state() is MapViewState.NavigationView)

            // voice on again; arriving speaks, ends guidance and returns to idle
            sheet.findViewById<View>(R.id.floatingVoice).performClick()
            feedLocation(52.045, 13.0)
            idle()
            assertEquals("Arrive at your destination", tts.lastSpokenText)
            // Arrival clears the navigator's route and hides the guidance panel as well.
            assertTrue(map.state() is MapViewState.IdleView)
            assertNull(map.navigator.route)
            assertEquals(View.GONE, guidance.visibility)
        }
    }

    @Test
    fun deepLinkStoresTheTruckConfigurationLabelsTheDestinationAndItsLimitsOpenTheRestrictionPanel() {
        // The shadowed geocoder answers with this address, so the destination label is known in
        // advance.
        val address = Address(java.util.Locale.US).apply {
            latitude = 52.045; longitude = 13.0; setAddressLine(0, "Hafenstraße 1")
        }
        // allowOverride replaces the Geocoder in Koin before the app starts, so the app gets the
        // shadowed one.
        GlobalContext.get().declare(Geocoder(context).also { shadowOf(it).setFromLocation(listOf(address)) }, allowOverride = true)
        signIn()
        // Width 2.5 and height 4.1 are expected back as 250 and 410 centimetres, and 12000 as
        // kilograms.
        val link = Uri.parse("http://localhost/route?q=(52.045,13.0)&transportOption=truck&width=2.5&height=4.1&maximumSupportedWeight=12000&hazardMaterial=explosive")
        val intent = Intent(Intent.ACTION_VIEW, link).setClass(context, BaseActivity::class.java)
        ActivityScenario.launch<BaseActivity>(intent).use { app ->
            // sent to the background while the first fix is awaited: the link must wait for the map
            waitFor("the provider") { app.destination() == R.id.providerFragment }
            // CREATED stops the activity and RESUMED brings it back before the first position
            // arrives.
            app.moveToState(Lifecycle.State.CREATED)
            // as Android does after onStop (Robolectric's stop leaves it out)
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(app.activity(), android.os.Bundle())
            app.moveToState(Lifecycle.State.RESUMED)
            // The location arrives only now, which lets the provider step finish and the map open.
            feedLocation(52.0, 13.0)
            val map = app.map()
            waitFor("the route") { map.state() is MapViewState.AcceptRouteView }
            val stored = runBlocking { preferences.getRouteConfiguration().first() }
            assertEquals(RouteConfiguration.TransportOption.TRUCK, stored.transportOption)
            assertEquals(410.0, stored.heightInCentimeters!!, 1e-9)
            assertEquals(250.0, stored.widthInCentimeters!!, 1e-9)
            assertEquals(12000.0, stored.grossWeightInKilograms!!, 1e-9)
            assertEquals(listOf(HazardousMaterial.EXPLOSIVE), stored.hazardousGoodTypeSet)
            assertEquals("Hafenstraße 1", map.binding.bottomSheet.text(R.id.address))

            // a link without "(lat,lon)" in decimal form changes neither configuration nor destination
            val route = (map.state() as MapViewState.AcceptRouteView).route
            // (52,13) has whole numbers, not decimals, so the whole link is dropped, including
            // transportOption=car and height=2.
            val bad = Uri.parse("http://localhost/route?q=(52,13)&transportOption=car&height=2")
            InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(app.activity(), Intent(Intent.ACTION_VIEW, bad))
            idle()
            assertEquals(stored, runBlocking { preferences.getRouteConfiguration().first() })
            assertTrue(route === (map.state() as MapViewState.AcceptRouteView).route)
            assertEquals("Hafenstraße 1", map.binding.bottomSheet.text(R.id.address))

            // during guidance, warnings over the configured size open the restriction panel
            map.binding.bottomSheet.findViewById<View>(R.id.start_nav_btn).performClick()
            // 0.001° north of the start puts the position on the route just after departure.
            feedLocation(52.001, 13.0)
            idle()
            // a configuration handed back during guidance (weights in pounds) replaces the route, and guidance goes on
            val driven = map.navigator.route
            // Only the weight unit changes, to pounds, and that alone must still bring a new
            // route.
            app.activity().findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.savedStateHandle[
                "arg_should_fetch_configuration"] = stored.copy(preferredWeightUnit = RouteConfiguration.WeightUnit.POUNDS)
            waitFor("the new route") { map.navigator.route.let { it != null && it !== driven } }
            assertTrue(map.state() is MapViewState.NavigationView)
            // Fed straight to the navigator's listener: width 300, height 400 and weight 7500,
            // against the stored truck of 250 cm width, 410 cm height and 12000 kg.
            map.navigator.truckRestrictionsWarningListener!!.onTruckRestrictionsWarningUpdated(listOf(
                TruckRestrictionWarning(TruckRestrictionWarningType.DIMENSION, DistanceType.REACHED,
                    dimensionRestriction = DimensionRestriction(DimensionRestrictionType.TRUCK_WIDTH, 300)),
                TruckRestrictionWarning(TruckRestrictionWarningType.DIMENSION, DistanceType.REACHED,
                    dimensionRestriction = DimensionRestriction(DimensionRestrictionType.TRUCK_HEIGHT, 400)),
                TruckRestrictionWarning(TruckRestrictionWarningType.WEIGHT, DistanceType.REACHED,
                    weightRestriction = WeightRestriction(WeightRestrictionType.TRUCK_WEIGHT, 7500)),
            ))
            idle()
            val panel = map.binding.bottomSheetRestrictedNavigation
            assertEquals(View.VISIBLE, panel.visibility)
            // The restriction panel takes the bottom sheet's place while it is shown.
            assertEquals(View.GONE, map.binding.bottomSheet.visibility)
            assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.bottomSheetRestrictions).visibility)
            val rows = panel.findViewById<ViewGroup>(R.id.restrictionVerticalLayout)
            // The width limit of 300 is above the truck's 250 and is not listed, while height 400
            // and weight 7500 are below the truck's values and are; 7500 kg × 2.20462 gives
            // 16534.67 lb.
            assertEquals(listOf("Maximum height 4.00m", "Maximum weight 16534.67lb"), (0 until rows.childCount).map {
                rows.getChildAt(it).run { text(R.id.restrictionName) + " " + text(R.id.restrictionValue) }
            })
        }
    }

    @Test
    fun linkWithAnUnknownMaterialIsRoutedOnceEvenWhenTheActivityIsRecreated() {
        val address = Address(java.util.Locale.US).apply { latitude = 52.045; longitude = 13.0; setAddressLine(0, "Hafenstraße 1") }
        GlobalContext.get().declare(Geocoder(context).also { shadowOf(it).setFromLocation(listOf(address)) }, allowOverride = true)
        signIn()
        feedLocation(52.0, 13.0)
        // unknown matches no hazardous material, so the rest of the link is used and the stored
        // set stays empty.
        val link = Uri.parse("http://localhost/route?q=(52.045,13.0)&transportOption=truck&hazardMaterial=unknown")
        ActivityScenario.launch<BaseActivity>(Intent(Intent.ACTION_VIEW, link).setClass(context, BaseActivity::class.java)).use { app ->
            val map = app.map()
            waitFor("the route") { map.state() is MapViewState.AcceptRouteView }
            assertEquals(emptyList<HazardousMaterial>(), runBlocking { preferences.getRouteConfiguration().first() }.hazardousGoodTypeSet)
            map.binding.bottomSheet.findViewById<View>(R.id.cancel_btn).performClick()
            waitFor("idle") { map.state() is MapViewState.IdleView }
            // the link was taken: the recreated activity does not route to it again
            app.recreate()
            val recreated = app.map()
            // Gives a second routing from the link time to appear; the state must stay IdleView.
            idle(1000)
            assertTrue(recreated.state() is MapViewState.IdleView)
        }
    }
}
