/*
 * Drives the login screen: it restores the saved login flag and session when created, and on login
 * fetches features and then configuration from the server. Everything runs through one chain. A
 * StartLogin intent calls getFeatures, which calls getConfiguration; that stores the session, sets
 * the logged flag and emits NotifyIsLogged. Progress and failures show up as Loading, Error or
 * Default in ViewState. initIteractor must run before any login call.
 */
package com.aldaria.maps.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.extensions.BaseMviViewModel
import com.aldaria.maps.iteractor.LoginInteractor
import com.aldaria.maps.models.Session
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import okhttp3.Credentials
import timber.log.Timber

class LoginViewModel(
    private val preference: SharedPreferencesRepository
) : BaseMviViewModel<LoginViewModel.ViewIntent, LoginViewModel.ViewState, LoginViewModel.ViewEffect>() {

    companion object {
        private val LOGIN_VIEW_MODEL_TAG = LoginViewModel::class.simpleName
    }

    /**
     * This is assigned only by initIteractor; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginIteractor: LoginInteractor

    /**
     * Starts loading the stored state when the view model is built, so the first state the UI sees
     * becomes Loading.
     */
    init {
        getIsLogged()
    }

    override fun intent(intent: ViewIntent) {
        when (intent) {
            is ViewIntent.StartLogin -> {
                // These lines change the current session object in place. If the session is null
                // nothing is stored, but the login still goes on. The session keeps the
                // Uri-decoded username, while the credentials below use the raw one.
                currentState.session?.username = Uri.decode(intent.username)
                currentState.session?.tenant = intent.provider
                getFeatures(Credentials.basic(intent.username, intent.password))
            }
            is ViewIntent.StoreAndUpdateLocale -> {
                // The copy is null when there is no session yet. In that case nothing is saved and
                // the state's session stays null.
                val session = currentState.session?.copy(
                    tenant = intent.provider,
                    username = intent.user,
                    locale = intent.selectedLangCode
                )
                session?.let {
                    setSession(session = it)
                }
                setState {
                    this.copy(
                        session = session
                    )
                }
            }
        }
    }

    /**
     * Builds a new interactor for the provider, replacing any earlier one.
     */
    fun initIteractor(provider: String) {
        loginIteractor = LoginInteractor(
            provider
        )
    }

    /**
     * On success this saves a copy of the session that carries the returned provider as
     * routerOption. The in-memory state keeps the older session object.
     */
    internal fun getConfiguration(token: String) {
        viewModelScope.launch {
            loginIteractor.getConfig(token = token)
                .catch {
                    Timber.e(it, LOGIN_VIEW_MODEL_TAG + ": FailToGetRouteConfig")
                    setState { this.copy(loginViewResource = LoginViewResource.Error) }
                }
                .collect {
                    currentState.session?.copy(
                        routerOption = it.provider
                    )?.let { session ->
                        preference.setSession(session)
                    }
                    preference.setIsLogged(true)
                    setEffect { ViewEffect.NotifyIsLogged(true) }
                }
        }
    }

    /**
     * A failure here sets Error, and the configuration step is never reached.
     */
    private fun getFeatures(token: String) {
        setState { this.copy(loginViewResource = LoginViewResource.Loading) }

        viewModelScope.launch {
            loginIteractor.getFeatures(token = token)
                .catch {
                    Timber.e(it, LOGIN_VIEW_MODEL_TAG + ": FailToGetFeature")
                    setState { this.copy(loginViewResource = LoginViewResource.Error) }
                }
                .collect {
                    // This is true only when a feature named GM_NAV exists and is enabled. If the
                    // list lacks it, or it is disabled, the result is false.
                    currentState.session?.isRouteConfigEnabled = it.find { feature ->
                        feature.name == "GM_NAV"
                    }?.enabled ?: false
                    // The same Basic token is reused, so configuration is always fetched after
                    // features.
                    getConfiguration(token = token)
                }
        }
    }

    /**
     * If reading the flag fails, the screen falls back to Default without any session.
     */
    private fun getIsLogged() {

        setState { this.copy(loginViewResource = LoginViewResource.Loading) }

        viewModelScope.launch {
            preference.getIsLogged()
                .catch {
                    Timber.e(LOGIN_VIEW_MODEL_TAG + ": FailToGetIsLogged")
                    setState { this.copy(loginViewResource = LoginViewResource.Default) }
                }.collect {
                    // Each value the flag emits starts its own session read, which carries that
                    // value.
                    getSession(isLogged = it)
                }
        }
    }

    internal fun getSession(isLogged: Boolean) {
        viewModelScope.launch {
            preference.getSession()
                .catch {
                    Timber.e(LOGIN_VIEW_MODEL_TAG + ": FailToGetSession")
                    setState { this.copy(loginViewResource = LoginViewResource.Default) }
                }.collect {
                    // This clears Loading and sets the session and logged flag together in a
                    // single state update.
                    setState { this.copy(
                        loginViewResource = LoginViewResource.Default,
                        session = it,
                        isLogged = isLogged
                    )
                    }
                }
        }
    }

    private fun setSession(session: Session) {
        preference.setSession(session)
    }

    override fun initialState(): ViewState {
        return ViewState()
    }

    /**
     * These are the three screen statuses that the view model cycles through during restore and
     * login.
     */
    sealed class LoginViewResource {
        data object Default : LoginViewResource()
        data object Loading : LoginViewResource()
        data object Error : LoginViewResource()
    }

    data class ViewState(
        val loginViewResource: LoginViewResource = LoginViewResource.Default,
        val session: Session? = null,
        val isLogged: Boolean = false
    ) : BaseViewState

    sealed class ViewIntent : BaseViewIntent {
        data class StartLogin(
            val username: String,
            val password: String,
            val provider: String
        ) : ViewIntent()
        data class StoreAndUpdateLocale(
            val selectedLangCode: Locale,
            val user: String,
            val provider: String
        ) : ViewIntent()
    }

    /**
     * Sent once, after login data has been saved, so the UI can move on.
     */
    sealed class ViewEffect : BaseViewEffect {
        data class NotifyIsLogged(
            val isLogged: Boolean
        ) : ViewEffect()
    }
}
