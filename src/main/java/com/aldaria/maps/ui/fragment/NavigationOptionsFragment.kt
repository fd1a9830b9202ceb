/*
 * Shows route-avoidance options for one RouteConfiguration and edits that object in place as rows
 * and the restricted-ways switch change. onViewCreated copies settings and session out of the
 * navigation arguments and fills the switch and the alert. setupViewData then builds one row per
 * option from one of two string arrays, chosen by isHereRouterOption, and hands the rows to the
 * adapter. Each row toggle comes back through updateNavigationOption, and a back press hands the
 * edited configuration to goBack.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.navArgs
import com.aldaria.maps.R
import com.aldaria.maps.adapter.NavigationOptionsAdapter
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentNavigationOptionsBinding
import com.aldaria.maps.models.DefaultItemSelectedModel
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.utils.viewBinding

class NavigationOptionsFragment : CoreNavFragment(R.layout.fragment_navigation_options) {

    private val binding by viewBinding(FragmentNavigationOptionsBinding::bind)
    private val args by navArgs<NavigationOptionsFragmentArgs>()
    /**
     * Built lazily on first use in setupViewData, after args can be read. The callback forwards
     * the row position unchanged, so positions must follow the list order built there.
     */
    private val navigationAdapter by lazy {
        NavigationOptionsAdapter(args.blockSettings) { position, isChecked ->
            updateNavigationOption(position, isChecked)
        }
    }
    /**
     * Assigned in onViewCreated before anything reads it, and it is the same object as
     * args.settings, so every toggle mutates that instance. Calling updateNavigationOption,
     * setRestrictedWaysButton or goBack earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var configuration: RouteConfiguration
    private lateinit var session: Session


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this

        // Enabled from the start and tied to viewLifecycleOwner, so while the view exists a back
        // press runs goBack, which carries the configuration, in place of the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            })

        configuration = args.settings
        session = args.session

        // When blockSettings is set, the alert shows and the switch is locked, though it still
        // shows the stored flag.
        with(binding) {
            alertContent.isVisible = args.blockSettings
            switchItemRestrictedWays.isChecked = configuration.restrictionWays
            switchItemRestrictedWays.isEnabled = !args.blockSettings
        }

        setupViewData()
    }

    private fun setupViewData() {
        // A null from isHereRouterOption skips the whole block, so no adapter is attached and the
        // list stays empty.
        session.isHereRouterOption()?.let {
            val array = ArrayList<DefaultItemSelectedModel>()
            if (it) {
                resources.getStringArray(R.array.nav_options_here)
                    .forEachIndexed { index, s ->
                        when (index) {
                            // Rows follow the order of R.array.nav_options_here; index 0 maps to
                            // isAvoidHighways, matching position 0 in updateNavigationOption only
                            // while isHereRouterOption is true. Entries past index 3 are dropped.
                            0 -> array.add(DefaultItemSelectedModel(s, configuration.isAvoidHighways, null))
                            1 -> array.add(DefaultItemSelectedModel(s, configuration.isAvoidTollRoads, null))
                            2 -> array.add(DefaultItemSelectedModel(s, configuration.isAvoidTunnels, null))
                            3 -> array.add(
                                DefaultItemSelectedModel(s, configuration.isAvoidShortTurns, null),
                            )
                        }
                    }

            } else {
                // TomTom rows follow R.array.nav_options_tomtom, in the positions that
                // updateNavigationOption gives them.
                val checked = with(configuration) {
                    listOf(isAvoidAlreadyUsedRoutes, isAvoidTollRoads, isAvoidTunnels, isAvoidShortTurns,
                        isAvoidBorderCrossing, isAvoidMotorWays, isAvoidFerries, isAvoidUnpavedRoads, isAvoidCarPoolLanes)
                }
                // checked has nine entries and is indexed by string position, so
                // R.array.nav_options_tomtom may hold at most nine strings; a tenth would throw
                // IndexOutOfBoundsException.
                resources.getStringArray(R.array.nav_options_tomtom).forEachIndexed { index, s ->
                    array.add(DefaultItemSelectedModel(s, checked[index], null))
                }
            }
            binding.rvNavigations.apply {
                adapter = navigationAdapter
                layoutManager = LinearLayoutManager(context)
            }
            navigationAdapter.submitList(array)
        }
    }

    /**
     * Maps a row position back to its flag. Position 0 is isAvoidHighways when isHereRouterOption
     * is true, and isAvoidAlreadyUsedRoutes when it is false or null. For example, (1, true) sets
     * isAvoidTollRoads in both cases. Positions outside 0..8 change nothing.
     */
    internal fun updateNavigationOption(position: Int, isChecked: Boolean) {
        when (position) {
            0 -> if (session.isHereRouterOption() == true)
                    configuration.isAvoidHighways = isChecked
                else configuration.isAvoidAlreadyUsedRoutes = isChecked
            1 -> configuration.isAvoidTollRoads = isChecked
            2 -> configuration.isAvoidTunnels = isChecked
            3 -> configuration.isAvoidShortTurns = isChecked
            4 -> configuration.isAvoidBorderCrossing = isChecked
            5 -> configuration.isAvoidMotorWays = isChecked
            6 -> configuration.isAvoidFerries = isChecked
            7 -> configuration.isAvoidUnpavedRoads = isChecked
            8 -> configuration.isAvoidCarPoolLanes = isChecked
        }
    }

    /**
     * Turning restricted ways on happens directly. Turning it off goes through a dialog whose
     * callback value is stored as the new flag and shown on the switch.
     */
    fun setRestrictedWaysButton() {
        // Example: the flag is true and the dialog returns false, so the flag becomes false and
        // the switch unchecks. The dialog is shown with its class name as tag.
        if (configuration.restrictionWays)
            AlertDialog { isReset ->
                configuration.restrictionWays = isReset
                binding.switchItemRestrictedWays.isChecked = isReset
            }.show(
                childFragmentManager,
                AlertDialog::class.qualifiedName
            )
        else configuration.restrictionWays = true
    }

    /**
     * Hands the current, possibly edited configuration to the navigation host; session and
     * blockSettings are not passed back.
     */
    fun goBack() {
        navigation.setNavigationOptionsAndGoBack(configuration)
    }
}
