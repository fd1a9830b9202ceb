/*
 * Passes the logged-in flag straight to SharedPreferencesRepository and keeps no state of its own.
 */
package com.aldaria.maps.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.aldaria.maps.data.repository.SharedPreferencesRepository

class HomeViewModel(private val preferences: SharedPreferencesRepository) : ViewModel() {
    fun setIsLogged(status: Boolean) {
        preferences.setIsLogged(status)
    }
}
