package com.aldaria.maps.extensions

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The action bar of the hosting activity, null when the activity or its theme has none.
 */
val Fragment.navToolBar: ActionBar?
    get() = (activity as? AppCompatActivity)?.supportActionBar
