/*
 * Builds the navigation actions that leave the map screen: the settings action carries a
 * blockSettings boolean, defaulting to false, in its arguments Bundle, while the address and
 * GPS-disabled actions carry none. The private constructor leaves the companion factories as the
 * only entry points.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldaria.maps.R

class HereMapViewFragmentDirections private constructor() {
  private data class ActionHereMapViewFragmentToSettingsFragment(
    val blockSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_hereMapViewFragment_to_settingsFragment

    /**
     * A new Bundle holding the single key blockSettings is built on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("blockSettings", this.blockSettings)
        return result
      }
  }

  companion object {
    fun actionHereMapViewFragmentToSettingsFragment(blockSettings: Boolean = false): NavDirections =
        ActionHereMapViewFragmentToSettingsFragment(blockSettings)

    fun actionHereMapViewFragmentToAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_hereMapViewFragment_to_addressFragment)

    fun actionHereMapViewFragmentToGpSDisabledFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_hereMapViewFragment_to_gpSDisabledFragment)
  }
}
