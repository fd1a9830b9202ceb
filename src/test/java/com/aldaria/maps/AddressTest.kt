/*
 * Robolectric tests that drive the address search through real views. Each test stores a signed-in
 * session with recent searches, launches the app and presses the map's search button to reach
 * Address. The helpers read the visible list rows and type into the search bar. The tests then
 * check the predictions that come back, how the stored recents are reordered, and how the screen
 * behaves when the network fails or a place cannot be resolved.
 */
package com.aldaria.maps

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.aldaria.maps.data.dto.PredictionsDTO
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.BaseActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI

/** J11: the map's Search opens Address; predictions come from the Places stand-in; a pick goes back to the map. */
@RunWith(RobolectricTestRunner::class)
class AddressTest : AppTest() {

    /**
     * Looked up on each read, because the Koin container is stopped after every test.
     */
    private val prefs get() = GlobalContext.get().get<SharedPreferencesRepository>()

    /**
     * Gives the descriptions of the stored recent searches in stored order, oldest first.
     */
    private fun recents() = runBlocking { prefs.getSession().first() }.recentSearches.map { it.description }

    /** Signed in with [recent] searches (oldest first), the app started and walked to Address through the map. */
    private fun openAddress(recent: List<String>, placeId: String = "place-harbour"): ActivityScenario<BaseActivity> {
        // Every recent gets the same placeId, so picking any of them resolves the same place.
        prefs.setSession(Session("acme", "driver", "HERE", recentSearches =
            recent.mapTo(ArrayList()) { PredictionsDTO(it, placeId = placeId) }))
        prefs.setIsLogged(true)
        grantPermissions()
        feedLocation(52.37, 4.89)
        // The map must be the destination before its search button can be shown and clicked.
        return launch().also { app ->
            waitFor("map") { app.destination() == R.id.hereMapViewFragment }
            searchAgain(app)
        }
    }

    private fun searchAgain(app: ActivityScenario<BaseActivity>) {
        waitFor("search button") { app.activity().findViewById<View>(R.id.searchView).isShown }
        app.onActivity { it.findViewById<View>(R.id.searchView).performClick() }
        waitFor("address") { app.destination() == R.id.addressFragment }
    }

    private fun rows(app: ActivityScenario<BaseActivity>): List<String> {
        val list = app.activity().findViewById<RecyclerView>(R.id.addressList)
        // Only the rows currently attached to the RecyclerView are read, so a long list gives what
        // is laid out, not every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.addressTitle).text.toString() }
    }

    private fun type(app: ActivityScenario<BaseActivity>, text: String) =
        app.onActivity { it.findViewById<SearchView>(R.id.searchBar).setQuery(text, false) }

    @Test
    fun pickGoesToTheMapAndBecomesTheNewestOfTenRecents() {
        val app = openAddress((0..9).map { "Recent $it" })
        // The list shows recents newest first, the reverse of the stored order.
        assertEquals(listOf("Recent 9", "Recent 8", "Recent 7"), rows(app).take(3))

        // typed with a space, as the user typed it
        type(app, "Main Street")
        // The query must leave exactly one prediction.
        waitFor("predictions") { rows(app) == listOf("City Hall, Main Street 1, Springfield") }
        app.onActivity { (it.findViewById<RecyclerView>(R.id.addressList).getChildAt(0)).performClick() }
        waitFor("map") { app.destination() == R.id.hereMapViewFragment }
        var handed: Coordinate? = null
        app.onActivity {
            handed = it.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!
                .savedStateHandle.get<Coordinate>("arg_has_new_destination")
        }
        // The coordinates and label handed to the map come from the picked place's details, not
        // from the prediction text.
        assertEquals(Coordinate(52.3676, 4.9041, "Main Street 1, Springfield"), handed)
        // Still ten entries: the pick is appended as the newest and Recent 0, the oldest, is gone.
        assertEquals(listOf("Recent 1", "Recent 2", "Recent 3", "Recent 4", "Recent 5", "Recent 6", "Recent 7",
            "Recent 8", "Recent 9", "City Hall, Main Street 1, Springfield"), recents())

        // the map previews the route to it; cancel, search again
        waitFor("route preview") {
            app.activity().findViewById<TextView>(R.id.address).text.toString() == "Main Street 1, Springfield" &&
                app.activity().findViewById<View>(R.id.cancel_btn).isShown
        }
        app.onActivity { it.findViewById<View>(R.id.cancel_btn).performClick() }

        // picking a recent search again makes it the newest; ten are kept, none lost
        searchAgain(app)
        // Newest first again, so index 1 is Recent 9.
        waitFor("recents") { rows(app).take(2) == listOf("City Hall, Main Street 1, Springfield", "Recent 9") }
        app.onActivity { (it.findViewById<RecyclerView>(R.id.addressList).getChildAt(1)).performClick() }
        waitFor("map") { app.destination() == R.id.hereMapViewFragment }
        // Recent 9 moves from the tenth stored place to the end, and City Hall shifts back by one.
        assertEquals(listOf("Recent 1", "Recent 2", "Recent 3", "Recent 4", "Recent 5", "Recent 6", "Recent 7",
            "Recent 8", "City Hall, Main Street 1, Springfield", "Recent 9"), recents())
        app.close()
    }

    @Test
    fun fourCharactersSearchAndNoMatchShowsTheEmptyState() {
        val app = openAddress(listOf("Recent 0"))
        waitFor("recents") { rows(app) == listOf("Recent 0") }
        // Three characters start no search: after 300 ms the list still shows only the recent
        // entry.
        type(app, "Har")
        idle(300)
        assertEquals(listOf("Recent 0"), rows(app))
        type(app, "Harb")
        // The fourth character is enough to search.
        waitFor("predictions") { rows(app) == listOf("Harbour Depot, Dock Road 12, Springfield") }

        type(app, "Harbx")
        // A query with no match shows the empty view, hides the searching indicator and leaves no
        // rows, not even the recents.
        waitFor("empty state") { app.activity().findViewById<View>(R.id.emptyAddress).visibility == View.VISIBLE }
        assertEquals(View.GONE, app.activity().findViewById<View>(R.id.searching).visibility)
        assertEquals(emptyList<String>(), rows(app))
        app.close()
    }

    @Test
    fun failedSearchAndUnknownPlaceKeepTheScreen() {
        // the network fails while this proxy refuses (a port nothing listens on)
        val system = ProxySelector.getDefault()
        // The system picks a free port, and closing the socket at once leaves that port unbound
        // for the proxy below.
        val closedPort = ServerSocket(0).use { it.localPort }
        var refuse = true
        ProxySelector.setDefault(object : ProxySelector() {
            // While refuse is set, every URI goes to the closed port, so each HTTP request the app
            // makes fails to connect; afterwards the system selector answers again.
            override fun select(uri: URI): List<Proxy> = if (!refuse) system.select(uri)
                else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort)))
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
        })
        try {
            val app = openAddress(listOf("Closed depot"), placeId = "place-closed")
            waitFor("recents") { rows(app) == listOf("Closed depot") }
            // a search the network fails: the indicator ends and the connection error is told
            type(app, "Harb")
            waitFor("the connection error") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.connection_error) }
            // The searching indicator must end after a failure as well as after a result.
            assertEquals(View.GONE, app.activity().findViewById<View>(R.id.searching).visibility)

            // a recent search whose place the API no longer knows: nothing is handed to the map
            refuse = false
            app.onActivity { (it.findViewById<RecyclerView>(R.id.addressList).getChildAt(0)).performClick() }
            idle(1000)
            // After a second with the network back, the place lookup for place-closed has had time
            // to answer and the screen must still be Address.
            assertEquals(R.id.addressFragment, app.destination())
            app.close()
        } finally {
            // Restored in finally, so a failing assertion does not leave the refusing proxy in
            // place for later tests in the same JVM.
            ProxySelector.setDefault(system)
        }
    }
}
