/*
 * Shows a screen while GPS location is unavailable and leaves it on its own once fine-location
 * permission is granted and the GPS provider is enabled. The click handler, reached from the
 * layout through the binding, opens the system location settings screen. Coming back from that
 * screen runs onResume, which checks both conditions again and moves on to provider selection.
 */
package com.aldaria.maps.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat

import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentGpsDisableBinding
import com.aldaria.maps.utils.viewBinding

class GpSDisabledFragment : CoreNavFragment(R.layout.fragment_gps_disable) {

    private val binding by viewBinding(FragmentGpsDisableBinding::bind)
    private val action = Settings.ACTION_LOCATION_SOURCE_SETTINGS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
    }

    override fun onResume() {
        super.onResume()
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Checked in onResume rather than once at creation, so the screen reacts when the user
        // returns from the settings screen with GPS turned on.
        if (
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            navigation.goFromGPSDisableToProviderSelect()
        }
    }

    fun onClick() {
        startActivity(Intent(action))
    }
}
