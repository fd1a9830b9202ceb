/*
 * Edits the last license-plate character of a route configuration received through navigation
 * arguments. onViewCreated copies args.settings into configuration, fills the field, and registers
 * a back handler. The text watcher then writes every edit into configuration. When the user goes
 * back, either through the system back action or by a call to goBack, navigation receives the
 * edited configuration.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentLicensePlateRestrictionBinding
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.utils.viewBinding

class LicensePlateRestrictionFragment : CoreNavFragment(
    R.layout.fragment_license_plate_restriction
) {
    private val binding by viewBinding(FragmentLicensePlateRestrictionBinding::bind)
    private val args: LicensePlateRestrictionFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated before the listeners that read it are set up; reading it before
     * that throws.
     */
    private lateinit var configuration: RouteConfiguration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
        configuration = args.settings
        // Bound to viewLifecycleOwner, so the callback is removed together with the view. Because
        // it is created enabled, it replaces the default back behaviour and always hands the
        // configuration back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = goBack()
            })
        // setupViewData runs before setupViewListener, so the initial setText happens before the
        // watcher exists.
        setupViewData()
        setupViewListener()
    }

    private fun setupViewData() {
        binding.licensePlaceEditText.setText(configuration.licensePlateLastCharacter)
        // When blockSettings is set, the field is disabled and configuration keeps the value it
        // arrived with.
        binding.licensePlaceEditText.isEnabled = !args.blockSettings
    }

    private fun setupViewListener() {
        binding.licensePlaceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable would be stored as the text "null", since Kotlin's toString on a
                // null receiver returns that string.
                configuration.licensePlateLastCharacter = s.toString()
            }
        })
    }

    fun goBack() {
        navigation.setPlateRestrictionsAndGoBack(configuration)
    }
}
