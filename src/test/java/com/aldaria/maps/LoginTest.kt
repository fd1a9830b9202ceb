/*
 * Checks the Login screen from launch: signing in with filled fields, empty or refused input, a
 * stored session that skips Login, and a language pick that recreates the activity. After each
 * step the session and logged-in flag are read back from the Koin repository. signIn fills the
 * three fields and clicks without waiting, so each test waits on the destination or a field's
 * error itself.
 */
package com.aldaria.maps

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.maps.utils.LocaleUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** J2: signing in through the Login screen against the configuration server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private val preferences get() = GlobalContext.get().get<SharedPreferencesRepository>()
    /**
     * runBlocking with first() takes the flow's current value synchronously, so assertions can
     * read it inline.
     */
    private fun session(): Session = runBlocking { preferences.getSession().first() }
    private fun isLogged(): Boolean = runBlocking { preferences.getIsLogged().first() }

    private fun BaseActivity.field(id: Int) = findViewById<EditText>(id)
    private fun BaseActivity.signIn(tenant: String, user: String, password: String) {
        field(R.id.providerTenant).setText(tenant)
        field(R.id.username).setText(user)
        field(R.id.password).setText(password)
        findViewById<View>(R.id.loginButton).performClick()
    }

    @Test
    fun signInStoresTheSessionAndShowsHome() {
        launch().use { app ->
            app.activity().signIn("acme", "driver", "secret")
            waitFor("Home") { app.destination() == R.id.homeFragment }
            val session = session()
            // routerOption and isRouteConfigEnabled were never typed in, so these are values the
            // sign-in itself stored.
            assertEquals(listOf("acme", "driver", "HERE", true),
                listOf(session.tenant, session.username, session.routerOption, session.isRouteConfigEnabled))
            assertTrue(isLogged())
        }
    }

    @Test
    fun emptyFieldsAndRefusedCredentialsKeepLogin() {
        launch().use { app ->
            val a = app.activity()
            // each empty field gets its own error, and nothing is sent (no progress shown)
            for ((id, error) in listOf(R.id.providerTenant to R.string.empty_provider,
                    R.id.username to R.string.empty_username, R.id.password to R.string.empty_password)) {
                // Blanks only the field under test; for the username round this is signIn("acme",
                // "", "secret").
                a.signIn(if (id == R.id.providerTenant) "" else "acme", if (id == R.id.username) "" else "driver",
                    if (id == R.id.password) "" else "secret")
                assertEquals(a.getString(error), a.field(id).error?.toString())
                // A hidden progress bar shows that no request was started for the empty field.
                assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar).visibility)
                // Clears the error so that later checks on this field see only errors the app sets
                // afresh.
                a.field(id).error = null
            }
            // a wrong password is refused by the server: connection error, still on Login
            a.signIn("acme", "driver", "wrong")
            // Visible right after the click, before any reply arrives, because the request is
            // already in flight.
            assertEquals(View.VISIBLE, a.findViewById<View>(R.id.progressBar).visibility)
            waitFor("connection error") { a.field(R.id.password).error?.toString() == a.getString(R.string.connection_error) }
            assertEquals(R.id.loginFragment, app.destination())
            assertFalse(isLogged())
        }
    }

    @Test
    fun signedInUserGoesStraightToHomeInTheStoredLanguage() {
        // Stored before launch with a Spanish locale, so the app must skip Login and apply es.
        preferences.setSession(Session(tenant = "acme", username = "driver", routerOption = "HERE", locale = Locale("es", "ES")))
        preferences.setIsLogged(true)
        try {
            launch().use { app ->
                waitFor("Home") { app.destination() == R.id.homeFragment }
                assertEquals("es", app.activity().resources.configuration.locales[0].language)
            }
        } finally {
            // Puts the locale back to en-US even when an assertion fails, for the tests that
            // follow.
            LocaleUtils.setLocale(Locale("en", "US"), context)
        }
    }

    @Test
    fun pickedLanguageIsStoredAndKeepsTheTypedValuesAcrossTheRecreate() {
        launch().use { app ->
            val before = app.activity()
            try {
                before.field(R.id.providerTenant).setText("acme")
                before.field(R.id.username).setText("driver@acme.com")
                // Index 1 of the spinner is es-ES here; picking it stores the locale and recreates
                // the activity.
                before.findViewById<Spinner>(R.id.languageOptions).setSelection(1)
                // Compares by identity, so the wait ends only once a new activity instance has
                // replaced the one held in before.
                waitFor("recreated") { app.activity() !== before }
                assertEquals(Locale("es", "ES"), session().locale)
                val a = app.activity()
                assertEquals("es", a.resources.configuration.locales[0].language)
                assertEquals(listOf("acme", "driver@acme.com"),
                    listOf(a.field(R.id.providerTenant).text.toString(), a.field(R.id.username).text.toString()))
                // signing in with the kept values stores the user name as typed
                a.field(R.id.password).setText("secret")
                a.findViewById<View>(R.id.loginButton).performClick()
                waitFor("Home") { app.destination() == R.id.homeFragment }
                // The name is stored exactly as typed, address form included.
                assertEquals("driver@acme.com", session().username)
            } finally {
                LocaleUtils.setLocale(Locale("en", "US"), context)
            }
        }
    }
}
