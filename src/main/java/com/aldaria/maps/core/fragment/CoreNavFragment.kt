package com.aldaria.maps.core.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.aldaria.maps.core.GMNavigation
import com.aldaria.maps.extensions.navToolBar
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Use this base class for all fragments.
 * this class has a navigation component that you can use inside of fragment
 * */
abstract class CoreNavFragment(@LayoutRes resId: Int): Fragment(resId) {
    /**
     * Dependency injection of navigation component
     * */
    val navigation: GMNavigation by lazy {
        // Resolved lazily because findNavController needs the fragment attached; reading
        // navigation before then fails. The controller is passed as a parameter to the
        // GMNavigation definition.
        get<GMNavigation>{ parametersOf(findNavController()) }
    }

    /**
     * This method helps you to hide navToolBar that holds drawer and back button
     * */
    fun hideToolbar() {
        // Does nothing when navToolBar is null.
        navToolBar?.hide()
    }
}
