package com.aldaria.maps

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.aldaria.maps.core.routing.RouteCalculator
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.RouteConfiguration.TransportOption
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.maps.ui.fragment.HereMapViewFragment
import com.aldaria.maps.ui.viewmodel.state.MapViewState
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.routing.CalculateRouteCallback
import com.here.sdk.routing.Route
import com.here.sdk.routing.RoutePlace
import com.here.sdk.routing.Section
import com.here.sdk.routing.SectionNotice
import com.here.sdk.routing.SectionNoticeCode
import com.here.sdk.routing.Span
import com.here.sdk.routing.Waypoint
import com.here.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** J6-J8: the map screen reached from the app's start as a signed-in HERE driver. */
@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {

    private val startLat = 52.3700
    private val startLon = 4.8900
    /**
     * Set only by openMap, so every test must call it first.
     */
    private lateinit var app: ActivityScenario<BaseActivity>

    /** A signed-in HERE driver whose stored configuration is a truck's, from the launcher intent to the map. */
    private fun openMap() {
        GlobalContext.get().get<SharedPreferencesRepository>().apply {
            setSession(Session("acme", "driver", "HERE"))
            setIsLogged(true)
            // A truck configuration, so the first route asked is a truck route.
            setRouteConfiguration(RouteConfiguration(transportOption = TransportOption.TRUCK))
        }
        grantPermissions()
        feedLocation(startLat, startLon)
        app = launch()
        waitFor("the map") { app.destination() == R.id.hereMapViewFragment && map().view != null }
        // textView5 holds the greeting while idle and the ETA once a route is shown.
        waitFor("the greeting") { sheet().text(R.id.textView5) == "Hello, driver" }
    }

    /**
     * Looked up on every call, because going back from another screen can give a new fragment
     * instance.
     */
    private fun map() = app.activity().supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as HereMapViewFragment

    private fun state() = map().viewModel.viewState.value
    private fun sheet(): View = map().binding.bottomSheet
    private fun scene() = map().binding.hereMap.mapScene
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /** Types in the Address screen and picks the first prediction; the map gets it back as its destination. */
    private fun pickThroughAddress(query: String) {
        sheet().click(R.id.searchView)
        waitFor("Address") { app.destination() == R.id.addressFragment }
        app.activity().findViewById<SearchView>(R.id.searchBar).setQuery(query, false)
        // A lambda so that each read finds the current list view.
        val list = { app.activity().findViewById<RecyclerView>(R.id.addressList) }
        waitFor("a prediction") { list().childCount > 0 && list().getChildAt(0).text(R.id.addressTitle).contains(query) }
        list().getChildAt(0).click(R.id.content)
        waitFor("the route preview") { app.destination() == R.id.hereMapViewFragment && state() is MapViewState.AcceptRouteView }
        idle()
    }

    /** Hands a result to the map as a child screen does (SavedStateHandle of the map's back stack entry). */
    private fun handToMap(key: String, value: Any) = app.onActivity {
        it.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.savedStateHandle[key] = value
    }

    /**
     * Starts guidance from a sheet. From here frames run only as the clock moves (waitFor moves it): the hidden
     * sheet's views that guidance makes visible are never laid out, and Robolectric's software drawing redraws
     * them on every frame, so idling until nothing is due would never end.
     */
    private fun startGuidance(from: View) {
        // See the note above: only waitFor moves frames on from here.
        ShadowChoreographer.setPaused(true)
        from.click(R.id.start_nav_btn)
        waitFor("guidance") { state() is MapViewState.NavigationView }
    }

    /**
     * Minutes are truncated per section before summing, e.g. 179 s counts as 2.
     */
    private fun minutes(route: Route) = route.sections.sumOf { it.duration.toMinutes() }

    @Test
    fun idleMapGreetsAndOpensSearchAndSettings() {
        openMap()
        assertEquals(startLat, map().binding.hereMap.camera.target!!.latitude, 1e-9)
        assertEquals(startLon, map().binding.hereMap.camera.target!!.longitude, 1e-9)
        assertEquals(View.VISIBLE, map().binding.bottomSheet.visibility)
        assertEquals(View.GONE, map().binding.bottomSheetRestrictedNavigation.visibility)

        sheet().click(R.id.searchView)
        waitFor("Address") { app.destination() == R.id.addressFragment }
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("the map again") { app.destination() == R.id.hereMapViewFragment && map().view != null }

        sheet().click(R.id.settings_constraint)
        waitFor("Settings") { app.destination() == R.id.settingsFragment }
    }

    @Test
    fun destinationGivesRoutePreviewAskedWithStoredTransportThenCancelAndRoutingError() {
        openMap()
        pickThroughAddress("Harbour")
        val truck = (state() as MapViewState.AcceptRouteView).route
        val section = truck.sections.single()
        // drawn: the route's line and a marker at each end
        assertEquals(section.spans.map { it.geometry }, scene().mapPolylines.map { it.geometry })
        assertEquals(2, scene().mapMarkers.size)
        // ETA, arrival time and address
        assertEquals("${minutes(truck)} min · ${section.lengthInMeters / 1000} km", sheet().text(R.id.textView5))
        val arrival = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes(truck).toInt()) }
        val clock = SimpleDateFormat("h:mm a", Locale.US)
        val shown = sheet().text(R.id.textView2)
        // The arrival is computed after the sheet was drawn, so a minute that turned over in
        // between leaves the shown time one minute earlier.
        assertTrue(shown, shown == clock.format(arrival.time) ||
                shown == clock.format(arrival.apply { add(Calendar.MINUTE, -1) }.time))
        assertEquals("Dock Road 12, Springfield", sheet().text(R.id.address))

        // the same destination asked as a car (configuration handed back by Settings) is another route
        handToMap("arg_should_fetch_configuration", RouteConfiguration(transportOption = TransportOption.CAR))
        waitFor("the car route") { (state() as? MapViewState.AcceptRouteView)?.route.let { it != null && it !== truck } }
        val car = (state() as MapViewState.AcceptRouteView).route
        // Same road and length; only the stored transport mode changed, which gives the shorter
        // duration.
        assertEquals(section.lengthInMeters, car.sections.single().lengthInMeters)
        assertTrue(car.sections.single().duration.seconds < section.duration.seconds)

        sheet().click(R.id.cancel_btn)
        waitFor("idle") { state() is MapViewState.IdleView && sheet().text(R.id.textView5) == "Hello, driver" }
        assertTrue(scene().mapPolylines.isEmpty() && scene().mapMarkers.isEmpty())

        // a destination where the driver already is: no route, and the routing error is told
        handToMap("arg_has_new_destination", Coordinate(startLat, startLon, "Here"))
        waitFor("the routing error") { ShadowToast.getTextOfLatestToast() == "No route found to this destination" }
        assertTrue(state() is MapViewState.IdleView)
    }

    @Test
    fun alternativesListTheirEtasAndThePickedOneIsStarted() {
        openMap()
        pickThroughAddress("Airport")
        val props = (state() as MapViewState.AcceptRouteView).props
        val routes = props.routes.map { it.route }
        sheet().click(R.id.alternative_constraint)
        val list = map().binding.alternativeRoutes.findViewById<RecyclerView>(R.id.alternativeRecycler)
        // At least three rows must be laid out, because row 2 is picked later.
        waitFor("the alternatives") { list.adapter?.itemCount == routes.size && list.childCount > 2 }
        assertEquals(View.VISIBLE, map().binding.alternativeRoutes.visibility)
        val etas = routes.map { "${minutes(it)} min (${it.sections.sumOf { s -> s.lengthInMeters } / 1000} km)" }
        // Only laid-out rows are children, so only that many ETAs are compared.
        assertEquals(etas.take(list.childCount), (0 until list.childCount).map { list.getChildAt(it).text(R.id.alternativeEta) })

        // a pick that is cancelled is dropped: the first route is shown again
        list.getChildAt(1).click(R.id.alternativeEta)
        idle()
        assertEquals(routes[1].sections.single().spans.map { it.geometry }, scene().mapPolylines.map { it.geometry })
        sheet().click(R.id.cancel_btn)
        waitFor("the preview again") { state() is MapViewState.AcceptRouteView }
        assertEquals(routes[0].sections.single().spans.map { it.geometry }, scene().mapPolylines.map { it.geometry })

        // a pick that is started is the route driven
        sheet().click(R.id.alternative_constraint)
        waitFor("the alternatives again") { state() is MapViewState.AlternativeRoutesView }
        // Lets the reopened list lay out its rows before row 2 is clicked.
        idle(200)
        list.getChildAt(2).click(R.id.alternativeEta)
        startGuidance(sheet())
        // Identity, not equality: the very route picked in the list is the one driven.
        assertSame(routes[2], (state() as MapViewState.NavigationView).route)
        // and stays the route driven: Alternatives opened and closed during guidance draw it again
        sheet().click(R.id.alternative_constraint)
        waitFor("the alternatives in guidance") { state() is MapViewState.AlternativeRoutesView }
        sheet().click(R.id.cancel_btn)
        waitFor("guidance again") { state() is MapViewState.NavigationView }
        assertEquals(routes[2].sections.single().spans.map { it.geometry }, scene().mapPolylines.map { it.geometry })
    }

    /**
     * The stand-in router has no road data and so no notices: a truck route with notices is built here and handed
     * to the map by the route calculator. A span points at its section's notices by index (here the 27th notice).
     */
    @Test
    fun truckRouteWithNoticesTakesTheRestrictedSheet() {
        val restricted = object : RouteCalculator {
            override fun calculateRoute(start: Waypoint, destination: Waypoint, callback: CalculateRouteCallback,
                                        configuration: RouteConfiguration) {
                val from = start.coordinates
                val to = destination.coordinates
                val middle = GeoCoordinates((from.latitude + to.latitude) / 2, (from.longitude + to.longitude) / 2)
                // 27 notices, so index 26 exists. The modulo wraps the 27th back to the first
                // code.
                val notices = List(27) { SectionNotice(SectionNoticeCode.values()[it % 26]) }
                // Only the first span points at a notice (index 26), so only it is drawn as
                // restricted.
                val spans = listOf(Span(GeoPolyline(listOf(from, middle)), listOf(26)), Span(GeoPolyline(listOf(middle, to))))
                // the duration holds the section's traffic delay, as HERE gives it
                val section = Section(RoutePlace(from), RoutePlace(to), 2000, Duration.ofSeconds(180), spans, emptyList(),
                    notices, trafficDelay = Duration.ofSeconds(60))
                // The error argument comes first and is null, meaning success with one route.
                callback.onRouteCalculated(null, listOf(Route(listOf(section))))
            }

            override fun returnToRoute(originalRoute: Route, traveledDistanceOnLastSectionInMeters: Int,
                                       lastTraveledSectionIndex: Int, newStartingPoint: Waypoint,
                                       callback: CalculateRouteCallback) = Unit
        }
        // Must be loaded before openMap, so the map gets this calculator instead of the app's.
        loadKoinModules(module { factory<RouteCalculator> { restricted } })
        openMap()
        handToMap("arg_has_new_destination", Coordinate(52.38, 4.90, "Depot"))
        waitFor("the preview") { state() is MapViewState.AcceptRouteView }
        idle()
        assertEquals(View.VISIBLE, map().binding.bottomSheetRestrictedNavigation.visibility)
        assertEquals(View.GONE, map().binding.bottomSheet.visibility)
        assertEquals("3 min · 2 km", map().binding.bottomSheetRestrictedNavigation.text(R.id.textView5))
        val koin = GlobalContext.get()
        // Colours follow span order: restricted first, then unrestricted.
        val colors = scene().mapPolylines.map { ((it.representation as MapPolyline.SolidRepresentation).color) }
        assertEquals(listOf(koin.get<Color>(named("routeWithRestrictions")), koin.get<Color>(named("routeWithoutRestrictions"))), colors)

        map().binding.bottomSheetRestrictedNavigation.click(R.id.alternative_constraint)
        val list = map().binding.alternativeRoutes.findViewById<RecyclerView>(R.id.alternativeRecycler)
        waitFor("the alternatives") { list.childCount == 1 }
        assertEquals("3 min (2 km)", list.getChildAt(0).text(R.id.alternativeEta))
        // The restricted sheet's cancel button has its own id, cancel_button rather than
        // cancel_btn.
        map().binding.bottomSheetRestrictedNavigation.click(R.id.cancel_button)
        waitFor("the preview again") { state() is MapViewState.AcceptRouteView }

        startGuidance(map().binding.bottomSheetRestrictedNavigation)
        assertTrue((state() as MapViewState.NavigationView).hasRestrictions)
        assertEquals(View.VISIBLE, map().binding.bottomSheetRestrictedNavigation.visibility)
        // The plain sheet only has to be not visible; GONE or INVISIBLE both pass.
        assertNotEquals(View.VISIBLE, map().binding.bottomSheet.visibility)
    }
}
