/*
 * Declares every screen transition the app's navigation layer offers, for login, home,
 * GPS-disabled, provider selection, map, address and the settings subtree. goFrom... methods move
 * forward, passing arguments such as keys, location, session or route configuration.
 * set...AndGoBack methods return to the previous screen, some carrying a result. The two getters
 * expose those results as nullable LiveData.
 */
package com.aldaria.maps.core

import android.location.Location

import androidx.lifecycle.LiveData

import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session

interface GMNavigation {

    fun goFromLoginToHome()

    fun goFromHomeToLogin()

    fun goFromHomeToGPSDisable()

    fun goFromHomeToProviderSelect()

    fun goFromGPSDisableToProviderSelect()

    /**
     * The access key, secret key and location are passed as navigation arguments to the map
     * screen.
     */
    fun goFromProviderSelectToNavHere(accessKey: String, secretKey: String, location: Location)

    fun goFromNavHereToGPSDisable()

    fun goFromNavHereToAddress()

    /**
     * A null coordinate means go back without a result.
     */
    fun setAddressAndGoBack(coordinate: Coordinate?)

    fun goFromNavHereToSettings(blockSettings: Boolean)

    fun goFromSettingsToLogin()

    fun goFromSettingsToVoiceSkin(configuration: RouteConfiguration)

    fun setVoiceSkinAndGoBack(configuration: RouteConfiguration)

    /**
     * blockSettings, configuration and session are handed to the target screen as arguments.
     */
    fun goFromSettingsToNavigationOptions(blockSettings: Boolean, configuration: RouteConfiguration, session: Session)

    fun setNavigationOptionsAndGoBack(configuration: RouteConfiguration)

    fun goFromSettingsToTruckSettings(blockSettings: Boolean, configuration: RouteConfiguration, session: Session)

    fun setTruckSettingsAndGoBack(configuration: RouteConfiguration)

    fun goFromSettingsToHazardMaterial(blockSettings: Boolean, configuration: RouteConfiguration, session: Session)

    fun setHazardMaterialAndGoBack(configuration: RouteConfiguration)

    fun goFromSettingsToPlateRestrictions(blockSettings: Boolean, configuration: RouteConfiguration)

    fun setPlateRestrictionsAndGoBack(configuration: RouteConfiguration)

    /**
     * Has no matching goFrom... method in this interface. It returns a configuration like the
     * other settings screens do.
     */
    fun setMapOptionsAndGoBack(configuration: RouteConfiguration)

    fun goFromSettingsToAbout(session: Session)

    fun setAboutAndGoBack()

    fun setSettingsAndGoBack(configuration: RouteConfiguration)

    fun goFromAboutToThirdPartyLicense()

    fun setThirdPartyLicenseAndGoBack()

    fun goFromAboutToThirdPartyLicensesTomtom()

    fun setThirdPartyLicensesTomtomAndGoBack()

    /**
     * Both getters return null when no back-stack entry is current.
     */
    fun getShouldFetchConfiguration(): LiveData<RouteConfiguration>?

    fun getCoordinatesFromAddress():LiveData<Coordinate>?
}
