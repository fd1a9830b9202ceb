/*
 * Provides the argument-free navigation action from login to home; the class itself cannot be
 * instantiated.
 */
package com.aldaria.maps.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldaria.maps.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment)
    }
}
