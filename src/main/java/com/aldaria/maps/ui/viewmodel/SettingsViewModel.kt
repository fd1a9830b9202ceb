/*
 * Keeps the settings screen's state, a route configuration and a session, loaded from the
 * preferences repository when the view model is created. Each value comes from a flow that keeps
 * updating the state for as long as it emits. Intents change the configuration only in memory
 * (units, transport option or a full replacement) until StoreInformation writes the current
 * configuration back to preferences. Logout only clears the logged-in flag.
 */
package com.aldaria.maps.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.extensions.BaseMviViewModel
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.models.TransportTypeCell
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsViewModel(
    private val preferences: SharedPreferencesRepository
): BaseMviViewModel<SettingsViewModel.ViewIntent, SettingsViewModel.ViewState, SettingsViewModel.ViewEffect>() {

    companion object {
        private val SETTINGS_VIEW_MODEL_TAG = SettingsViewModel::class.simpleName
    }

    data class ViewState(
        val configuration: RouteConfiguration? = null,
        val session: Session? = null
    ): BaseViewState

    sealed class ViewIntent: BaseViewIntent {
        data class UpdateConfiguration(val configuration: RouteConfiguration): ViewIntent()
        object StoreInformation: ViewIntent()
        data class SetDistanceInMiles(val isMiles: Boolean): ViewIntent()
        data class SetTransportationType(val option: TransportTypeCell): ViewIntent()
        object Logout: ViewIntent()
    }

    /**
     * It has no subclasses, so this view model never emits an effect.
     */
    sealed class ViewEffect: BaseViewEffect

    /**
     * Each loader launches its own coroutine, so neither waits for the other, and the state fields
     * stay null until their first emission.
     */
    init {
        getRouteConfig()
        getSession()
    }

    private fun getSession() {
        viewModelScope.launch {
            preferences.getSession()
                .catch {
                    Timber.e("$SETTINGS_VIEW_MODEL_TAG: FailToGetSession")
                }
                .collect {
                    setState {
                        copy(session = it)
                    }
                }
        }
    }

    private fun getRouteConfig() {
        viewModelScope.launch {
            preferences.getRouteConfiguration()
                .catch {
                    Timber.e("$SETTINGS_VIEW_MODEL_TAG: FailToGetRouteConfig")
                }
                .collect {
                    setState {
                        copy(configuration = it)
                    }
                }
        }
    }

    private fun storeRouteConfig() {
        // Before the configuration has loaded this stores nothing.
        val configuration = currentState.configuration ?: return
        preferences.setRouteConfiguration(configuration)
    }

    private fun setLoggedOut() {
        preferences.setIsLogged(false)
    }

    private fun setNewTransportOption(item: TransportTypeCell) {
        // If the configuration is still null, the safe call yields null and the state stays null,
        // so the choice is lost.
        val configuration = currentState.configuration?.copy(
            transportOption = item.transportTypeEnum
        )

        setState {
            copy(configuration = configuration)
        }
    }

    private fun setDistanceInMiles(checked: Boolean) {
        val configuration = currentState.configuration?.copy(isShowDistanceInMiles = checked)

        setState {
            copy(configuration = configuration)
        }
    }

    /**
     * This replaces the whole configuration, which is kept only until StoreInformation persists
     * it.
     */
    private fun updateRouteConfiguration(configuration: RouteConfiguration) {
        setState { copy(configuration = configuration) }
    }

    override fun initialState() = ViewState()

    override fun intent(intent: ViewIntent) {
        when(intent) {
            // Logout leaves the stored configuration and the current state untouched.
            ViewIntent.Logout -> setLoggedOut()
            is ViewIntent.UpdateConfiguration -> updateRouteConfiguration(intent.configuration)
            ViewIntent.StoreInformation -> storeRouteConfig()
            is ViewIntent.SetDistanceInMiles -> setDistanceInMiles(intent.isMiles)
            is ViewIntent.SetTransportationType -> setNewTransportOption(intent.option)
        }
    }
}
