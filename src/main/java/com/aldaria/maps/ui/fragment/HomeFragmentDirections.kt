/*
 * Each factory wraps a single action id in ActionOnlyNavDirections, which carries no arguments.
 * Because the constructor is private, the companion's functions are the only entry point.
 */
package com.aldaria.maps.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldaria.maps.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_loginFragment)

    fun actionHomeFragmentToGpSDisabledFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_gpSDisabledFragment)

    fun actionHomeFragmentToProviderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_providerFragment)
  }
}
