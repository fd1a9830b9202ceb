/*
 * Decides where the app goes after the home screen, based on runtime permissions and GPS state. On
 * view creation it checks whether every permission in RUNTIME_PERMISSIONS is granted. If so,
 * checkGPS moves on to provider selection or to the GPS-disabled screen, depending on whether the
 * GPS provider is on. Otherwise it shows a LocationFragment whose Boolean callback either requests
 * the missing permissions through permissionLauncher or clears the logged-in flag and opens login.
 * The launcher's result only reaches checkGPS when nothing was denied, so the GPS check always
 * comes after the permission checks.
 */
package com.aldaria.maps.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentHomeBinding
import com.aldaria.maps.ui.viewmodel.HomeViewModel
import com.aldaria.maps.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : CoreNavFragment(R.layout.fragment_home) {
    private val binding by viewBinding(FragmentHomeBinding::bind)
    val viewModel: HomeViewModel by viewModel()

    companion object {
        // Chosen once per process when the companion is initialised. The branches run from newest
        // to oldest API, so the first match wins: on API 31, for example, the R branch applies.
        // Only the TIRAMISU list holds POST_NOTIFICATIONS, and the list used below P has no
        // FOREGROUND_SERVICE.
        private val RUNTIME_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.FOREGROUND_SERVICE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.FOREGROUND_SERVICE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Holds the same entries as the P branch below.
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.FOREGROUND_SERVICE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.FOREGROUND_SERVICE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE
                )
            }
    }

    /**
     * Registered as a field initialiser, so registration happens while the fragment is being
     * created, before it is started. The callback receives a map from each requested permission to
     * whether it was granted.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Shows the denied permission as a readable name, e.g. "ACCESS FINE LOCATION"
            for ((k, v) in permissions) if (!v) Toast.makeText(
                requireContext(),
                String.format(
                    resources.getString(R.string.home_give_the_permission),
                    k.replace("android.permission.", "").replace("_", " ")
                ), Toast.LENGTH_LONG
            ).show()
            // Proceeds only when no requested permission came back denied. For example,
            // {FINE_LOCATION=true, CHANGE_WIFI_STATE=false} shows one toast and stays on this
            // screen.
            if (!permissions.values.contains(false)) checkGPS()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's data binding access to this fragment.
        binding.fragment = this
        requestPermission()
    }

    private fun requestPermission() {
        // When all permissions are already granted, the LocationFragment is skipped entirely.
        if (RUNTIME_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) checkGPS()
        else {
            // Captured by the callback below and filled only when the callback receives true.
            val listPermissionRequest: MutableList<String> = mutableListOf()
            // A sheet restored after a recreation has lost its callback; the new one replaces it.
            (childFragmentManager.findFragmentByTag(LocationFragment::class.qualifiedName) as LocationFragment?)
                ?.dismiss()
            LocationFragment {
                if (it) {
                    // The grant state is read again at callback time, so anything granted while
                    // the sheet was open is not requested again.
                    RUNTIME_PERMISSIONS.forEach { permission ->
                        val permissionCheck: Int = ContextCompat.checkSelfPermission(
                            requireContext(),
                            permission
                        )
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            listPermissionRequest.add(permission)
                        }
                    }
                    // If nothing is missing by then, the permission dialog is skipped and the GPS
                    // check runs directly.
                    if (listPermissionRequest.isNotEmpty()) permissionLauncher.launch(
                        listPermissionRequest.toTypedArray()
                    ) else checkGPS()
                } else {
                    // A false answer clears the logged-in flag before leaving for the login
                    // screen.
                    viewModel.setIsLogged(false)
                    navigation.goFromHomeToLogin()
                }
            }.show(
                childFragmentManager,
                LocationFragment::class.qualifiedName
            )
        }
    }

    /**
     * Only GPS_PROVIDER is consulted, so having other location providers enabled still leads to
     * the GPS-disabled screen.
     */
    private fun checkGPS() {
        if ((requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) navigation.goFromHomeToProviderSelect()
        else navigation.goFromHomeToGPSDisable()
    }
}
