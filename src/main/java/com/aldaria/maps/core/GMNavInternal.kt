/*
 * Implements GMNavigation on a Jetpack NavController, with one method per screen transition built
 * from Safe Args directions. A forward move first strips the result keys from the SavedStateHandle
 * of the current back-stack entry, then navigates. A set...AndGoBack method writes its result into
 * the previous entry's SavedStateHandle and then pops. The getters read those same keys as
 * LiveData from the current entry, so the screen that is returned to observes the result. Two keys
 * carry results: a destination coordinate and a route configuration.
 */
package com.aldaria.maps.core

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.fragment.AboutFragmentDirections
import com.aldaria.maps.ui.fragment.GpSDisabledFragmentDirections
import com.aldaria.maps.ui.fragment.HereMapViewFragmentDirections
import com.aldaria.maps.ui.fragment.HomeFragmentDirections
import com.aldaria.maps.ui.fragment.LoginFragmentDirections
import com.aldaria.maps.ui.fragment.ProviderFragmentDirections
import com.aldaria.maps.ui.fragment.SettingsFragmentDirections

import timber.log.Timber

class GMNavInternal(private var navController: NavController) : GMNavigation {
    /**
     * Keys removed on every forward move. PROCEED_WITHOUT_DATA is cleared here, but no method in
     * this class sets it.
     */
    private val listArguments =
        listOf(ARG_HAS_NEW_DESTINATION, PROCEED_WITHOUT_DATA, ARG_RELOAD_CONFIGURATION)

    //region backStack from/to navigation fun
    override fun goFromLoginToHome() = LoginFragmentDirections
        .actionLoginFragmentToHomeFragment()
        .let {
            // Runs before navigate, so it clears the handle of the screen being left, not the one
            // being opened.
            clearLiveDataInSavedStateHandle()
            navController.navigate(it)
        }

    override fun goFromHomeToLogin() = HomeFragmentDirections
        .actionHomeFragmentToLoginFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            return@let navController.navigate(
                it
            )
        }

    override fun goFromHomeToGPSDisable() = HomeFragmentDirections
        .actionHomeFragmentToGpSDisabledFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            return@let navController.navigate(
                it
            )
        }

    override fun goFromHomeToProviderSelect() = HomeFragmentDirections
        .actionHomeFragmentToProviderFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            return@let navController.navigate(
                it
            )
        }

    override fun goFromGPSDisableToProviderSelect() = GpSDisabledFragmentDirections
        .actionGpSDisabledFragmentToProviderFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            return@let navController.navigate(
                it
            )
        }

    override fun goFromProviderSelectToNavHere(accessKey: String, secretKey: String, location: Location) = ProviderFragmentDirections
        .actionProviderFragmentToHereMapViewFragment(accessKey, secretKey, location)
        .let {
            clearLiveDataInSavedStateHandle()
            return@let navController.navigate(
                it
            )
        }

    override fun goFromNavHereToGPSDisable() = HereMapViewFragmentDirections
        .actionHereMapViewFragmentToGpSDisabledFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            // This is the only transition that catches a failing navigate. The exception is logged
            // and the call returns Unit, so the caller stays on the current screen.
            return@let try {
                navController.navigate(
                    it
                )
            } catch (e: Exception) {
                Timber.e(e, "$GM_NAV_INTERNAL_TAG: FailToGoToGPSDisable ")
            }
        }

    override fun goFromNavHereToAddress() = HereMapViewFragmentDirections
        .actionHereMapViewFragmentToAddressFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            return@let navController.navigate(
                it
            )
        }

    /**
     * A null coordinate pops with no result, so the previous screen's destination LiveData emits
     * nothing.
     */
    override fun setAddressAndGoBack(coordinate: Coordinate?) {
        if (coordinate != null)
            setResultAndGoBack(ARG_HAS_NEW_DESTINATION, coordinate)
        else
            navController
                .popBackStack()
    }

    /**
     * blockSettings is passed through as a navigation argument to the settings screen.
     */
    override fun goFromNavHereToSettings(blockSettings: Boolean) =
        HereMapViewFragmentDirections
            .actionHereMapViewFragmentToSettingsFragment(blockSettings)
            .let {
                clearLiveDataInSavedStateHandle()
                navController.navigate(
                    it
                )
            }

    override fun goFromSettingsToLogin() = SettingsFragmentDirections
        .actionSettingsFragmentToLoginFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            return@let navController.navigate(
                it
            )
        }

    override fun goFromSettingsToVoiceSkin(configuration: RouteConfiguration) =
        SettingsFragmentDirections
            .actionSettingsFragmentToVoiceSkinFragment(configuration)
            .let {
                clearLiveDataInSavedStateHandle()
                navController.navigate(
                    it
                )
            }

    /**
     * Voice skin, navigation options, truck, hazard, plate, map options and settings all write to
     * the same reload key. The receiving screen therefore gets a RouteConfiguration without
     * knowing which screen produced it.
     */
    override fun setVoiceSkinAndGoBack(configuration: RouteConfiguration) =
        setResultAndGoBack(ARG_RELOAD_CONFIGURATION, configuration)

    override fun goFromSettingsToNavigationOptions(
        blockSettings: Boolean,
        configuration: RouteConfiguration,
        session: Session
    ) =
        SettingsFragmentDirections
            .actionSettingsFragmentToNavigationOptionsFragment(
                configuration,
                session,
                blockSettings
            )
            .let {
                clearLiveDataInSavedStateHandle()
                navController.navigate(
                    it
                )
            }

    override fun setNavigationOptionsAndGoBack(configuration: RouteConfiguration) =
        setResultAndGoBack(ARG_RELOAD_CONFIGURATION, configuration)

    override fun goFromSettingsToTruckSettings(
        blockSettings: Boolean,
        configuration: RouteConfiguration,
        session: Session
    ) =
        SettingsFragmentDirections
            .actionSettingsFragmentToTruckSettingsFragment(
                configuration,
                session,
                blockSettings
            )
            .let {
                clearLiveDataInSavedStateHandle()
                navController.navigate(
                    it
                )
            }

    override fun setTruckSettingsAndGoBack(configuration: RouteConfiguration) {
        setResultAndGoBack(ARG_RELOAD_CONFIGURATION, configuration)
    }

    override fun goFromSettingsToHazardMaterial(
        blockSettings: Boolean,
        configuration: RouteConfiguration,
        session: Session
    ) = SettingsFragmentDirections
        .actionSettingsFragmentToHazardMaterialFragment(
            session,
            configuration,
            blockSettings
        )
        .let {
            clearLiveDataInSavedStateHandle()
            navController.navigate(
                it
            )
        }

    override fun setHazardMaterialAndGoBack(configuration: RouteConfiguration) {
        setResultAndGoBack(ARG_RELOAD_CONFIGURATION, configuration)
    }

    override fun goFromSettingsToPlateRestrictions(blockSettings: Boolean, configuration: RouteConfiguration) =
        SettingsFragmentDirections
            .actionSettingsFragmentToLicensePlateRestriction(
                configuration,
                blockSettings
            )
            .let {
                clearLiveDataInSavedStateHandle()
                navController.navigate(
                    it
                )
            }

    override fun setPlateRestrictionsAndGoBack(configuration: RouteConfiguration) {
        setResultAndGoBack(ARG_RELOAD_CONFIGURATION, configuration)
    }

    override fun setMapOptionsAndGoBack(configuration: RouteConfiguration){

        setResultAndGoBack(ARG_RELOAD_CONFIGURATION, configuration)

    }
    override fun goFromSettingsToAbout(session: Session) = SettingsFragmentDirections
        .actionSettingsFragmentToAboutFragment(session)
        .let {
            clearLiveDataInSavedStateHandle()
            navController.navigate(
                it
            )
        }

    /**
     * About and both license screens return nothing, so they only pop.
     */
    override fun setAboutAndGoBack() {
        navController.popBackStack()
    }

    override fun setSettingsAndGoBack(configuration: RouteConfiguration) =
        setResultAndGoBack(ARG_RELOAD_CONFIGURATION, configuration)

    override fun goFromAboutToThirdPartyLicense() = AboutFragmentDirections
        .actionAboutFragmentToThirdPartyLicenseFragment()
        .let {
            clearLiveDataInSavedStateHandle()
            navController.navigate(
                it
            )
        }

    override fun setThirdPartyLicenseAndGoBack() {
        navController.popBackStack()
    }

    override fun goFromAboutToThirdPartyLicensesTomtom() = AboutFragmentDirections
        .actionAboutFragmentToThirdPartyLicenseFragmentTomtom()
        .let {
            clearLiveDataInSavedStateHandle()
            navController.navigate(
                it
            )
        }

    override fun setThirdPartyLicensesTomtomAndGoBack() {
        navController.popBackStack()
    }

    //endregion

    //region Get from backStack fun
    override fun getShouldFetchConfiguration(): LiveData<RouteConfiguration>? {
        // Reads from the current entry, so it is meant to be called on the screen that was
        // returned to. It returns null when the back stack has no current entry.
        return getLiveData(ARG_RELOAD_CONFIGURATION)
    }

    override fun getCoordinatesFromAddress(): LiveData<Coordinate>? {
        // Example: HereMapView calls goFromNavHereToAddress, then Address calls
        // setAddressAndGoBack(c). That stores c under the destination key in HereMapView's handle
        // and pops, so this LiveData on HereMapView emits c.
        return getLiveData(ARG_HAS_NEW_DESTINATION)
    }
    //endregion

    private fun clearLiveDataInSavedStateHandle() {
        listArguments.forEach {
            // Each key is removed on its own. Missing keys or a missing entry make the call a
            // no-op.
            navController.currentBackStackEntry?.savedStateHandle?.remove<Any>(it)
        }
    }

    private fun <T> getLiveData(key: String): MutableLiveData<T>? {
        // SavedStateHandle.getLiveData creates the LiveData when the key is absent, so observers
        // can attach before any result exists.
        return navController.currentBackStackEntry?.savedStateHandle?.getLiveData(key)
    }

    private fun setResultAndGoBack(key: String, value: Any) {
        // The value must be set before the pop: the entry that is previous now becomes current
        // afterwards, where the getters read it. With no previous entry the value is dropped, but
        // the pop is still attempted.
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
        navController.popBackStack()
    }

    companion object {
        /**
         * Prefix for the log message written when the GPS-disabled transition fails.
         */
        private val GM_NAV_INTERNAL_TAG = GMNavInternal::class.java.simpleName
        private const val ARG_HAS_NEW_DESTINATION = "arg_has_new_destination"
        private const val ARG_RELOAD_CONFIGURATION = "arg_should_fetch_configuration"
        private const val PROCEED_WITHOUT_DATA = "proceed_without_data"
    }
}
