@file:JvmName("FragmentViewBindingDelegateKt")

package com.aldaria.maps.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds a ViewBinding to this fragment through a property delegate built from the given factory.
 */
fun <T: ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
