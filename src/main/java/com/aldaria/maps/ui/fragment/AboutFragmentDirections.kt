/*
 * Builds the two navigation actions that leave the About screen; each is an
 * ActionOnlyNavDirections carrying only an action id and no arguments, and the private constructor
 * leaves only the companion factories.
 */
package com.aldaria.maps.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldaria.maps.R

class AboutFragmentDirections private constructor() {
    companion object {
        fun actionAboutFragmentToThirdPartyLicenseFragmentTomtom(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aboutFragment_to_thirdPartyLicenseFragmentTomtom)

        fun actionAboutFragmentToThirdPartyLicenseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aboutFragment_to_thirdPartyLicenseFragment)
    }
}
