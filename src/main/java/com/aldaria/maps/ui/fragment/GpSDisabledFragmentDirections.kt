/*
 * Provides the single navigation action from the GPS-disabled screen to the provider screen, as
 * directions that carry no arguments.
 */
package com.aldaria.maps.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.aldaria.maps.R

class GpSDisabledFragmentDirections private constructor() {
  companion object {
    fun actionGpSDisabledFragmentToProviderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gpSDisabledFragment_to_providerFragment)
  }
}
