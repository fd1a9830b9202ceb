/*
 * Lets the user edit the hazardous-material and tunnel-category restrictions of a route
 * configuration received through navigation arguments. Two adapters show the choices: a wrapping
 * flexbox grid of hazardous materials and a horizontal list of tunnel options. Their click
 * callbacks change the configuration field directly, so the screen keeps no separate selection
 * state. The lists are filled only when the session reports the HERE router option as true.
 * Pressing system back or calling goBack hands the edited configuration to navigation instead of
 * simply popping the screen, and the blockSettings argument is passed to both adapters and
 * switches between the alert and info views.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.aldaria.maps.R
import com.aldaria.maps.adapter.HazardMaterialAdapter
import com.aldaria.maps.adapter.TunnelOptionsAdapter
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentHazardMaterialBinding
import com.aldaria.maps.models.DefaultItemSelectedModel
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.models.TunnelOptionsCell
import com.aldaria.maps.models.TunnelOptionsItems
import com.aldaria.maps.utils.viewBinding
import com.here.sdk.transport.HazardousMaterial

import org.koin.android.ext.android.inject

class HazardMaterialFragment : CoreNavFragment(R.layout.fragment_hazard_material) {

    private val binding by viewBinding(FragmentHazardMaterialBinding::bind)
    private val args by navArgs<HazardMaterialFragmentArgs>()
    private val tunnelOptions by inject<TunnelOptionsItems>()
    /**
     * Assigned from args in onViewCreated, and read by the adapter callbacks and goBack, so none
     * of them may run before the view exists.
     */
    private lateinit var configuration: RouteConfiguration
    private lateinit var session: Session
    /**
     * Lazy, so the arguments are read only when setupRecyclerView first attaches the adapter.
     */
    private val hazardAdapter by lazy {
        HazardMaterialAdapter(args.blockSettings) {
            toggleHazardousMaterial(it)
        }
    }

    private val tunnelAdapter by lazy {
        TunnelOptionsAdapter(args.blockSettings) {
            changeTunnelOption(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragment = this
        configuration = args.settings
        session = args.session

        // Bound to viewLifecycleOwner so the callback goes away with the view, and it replaces the
        // default back behaviour so the edits are passed on.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            })

        setupRecyclerView()
        setupViewData()

        binding.alertContent.isVisible = args.blockSettings
        binding.info.isVisible = !args.blockSettings
    }

    fun changeTunnelOption(option: TunnelOptionsCell) {
        // Option "A" clears the tunnel category restriction
        if (option.title == "A") {
            configuration.tunnelCategory = null
        } else {
            configuration.tunnelCategory = option.type
        }
    }

    fun toggleHazardousMaterial(response: Any?) {
        // Null and any value that is not a HazardousMaterial are ignored, and a material is
        // removed if already present and added otherwise.
        response ?: return
        when (response) {
            is HazardousMaterial -> {
                if (configuration.hasHazardGoodType(response)) {
                    configuration.removeHazardousGoodType(response)
                } else {
                    configuration.addHazardousGoodType(response)
                }
            }
        }
    }


    private fun setupRecyclerView(): RecyclerView {
        val recycler = binding.rvHazard
        recycler.adapter = hazardAdapter
        // Hazard items wrap into rows and stretch to the line height, while tunnel options scroll
        // horizontally.
        val manager = FlexboxLayoutManager(recycler.context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.alignItems = AlignItems.STRETCH
        recycler.layoutManager = manager

        return binding.tunnelRecycler.also { recycler ->
            recycler.adapter = tunnelAdapter
            recycler.layoutManager =
                LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setupViewData() {
        val hazardList = mutableListOf<DefaultItemSelectedModel>()
        // A null result ends the method early, and false also leaves both lists empty.
        val isHere = session.isHereRouterOption() ?: return
        if (isHere) {
            val hazardNames = resources.getStringArray(R.array.hazard_material_here)
            // Names are paired with enum constants by index, so hazard_material_here must list
            // them in the same order with at least as many entries as there are constants.
            HazardousMaterial.values().mapIndexed { index, type ->
                val isCheck = configuration.hasHazardGoodType(type)
                hazardList.add(DefaultItemSelectedModel(hazardNames[index], isCheck, type))
            }

            hazardAdapter.submitList(hazardList)

            val tunnelItemList = tunnelOptions.fillOptionList()
            // With no category stored, option "A" is shown as checked, which matches
            // changeTunnelOption mapping "A" back to null; otherwise the option whose title equals
            // the category's enum name is checked.
            if (configuration.tunnelCategory == null) {
                tunnelItemList.forEach {
                    it.isChecked = it.title == "A"
                }
            } else {
                tunnelItemList.forEach {
                    it.isChecked = it.title == configuration.tunnelCategory?.name
                }
            }

            tunnelAdapter.submitList(tunnelItemList)
        }
    }

    fun goBack() {
        navigation.setHazardMaterialAndGoBack(configuration)
    }
}
