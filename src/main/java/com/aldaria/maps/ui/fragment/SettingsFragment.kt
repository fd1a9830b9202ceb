/*
 * Settings screen that shows a horizontal list of transport types and a vertical list of setting
 * options, both rebuilt from the view model's state. The state stream is collected while the view
 * is at least STARTED. A session fills the version label, and a configuration picks the checked
 * transport type and refills the options list. Taps on options either navigate with the current
 * session and configuration or send intents to the view model. confirmConfiguration stores the
 * data and hands the configuration back through navigation.
 */
package com.aldaria.maps.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.R
import com.aldaria.maps.adapter.SettingOptionsAdapter
import com.aldaria.maps.adapter.TransportTypeAdapter
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentSettingsBinding
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.models.SettingOptionItem
import com.aldaria.maps.models.SettingOptionsCell
import com.aldaria.maps.models.SettingOptionsEnum
import com.aldaria.maps.models.TransportType
import com.aldaria.maps.models.TransportTypeCell
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.maps.ui.viewmodel.SettingsViewModel
import com.aldaria.maps.ui.viewmodel.SettingsViewModel.ViewIntent
import com.aldaria.maps.utils.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : CoreNavFragment(R.layout.fragment_settings) {

    private val binding by viewBinding { FragmentSettingsBinding.bind(it) }
    val viewModel: SettingsViewModel by viewModel()
    private val args: SettingsFragmentArgs by navArgs()

    //region delegates
    private val settingsOptionsCell: SettingOptionsCell by inject()
    /**
     * fillOptionList is called on this on every configuration emission, so each emission builds a
     * fresh list of transport cells.
     */
    private val transportTypeCell: TransportType by inject()
    //endregion

    //region recycler view
    private val transportTypeAdapter: TransportTypeAdapter by lazy {
        // Being lazy, args is first read when setupRecyclerView attaches this adapter in
        // onViewCreated.
        TransportTypeAdapter(args.blockSettings) { onTransportOptionSelected(it) }
    }

    /**
     * A var because updateOptionList installs a new adapter instance whenever a non-truck
     * transport type is shown.
     */
    private var optionsAdapter = SettingOptionsAdapter { onOptionSelected(it) }
    //endregion

    //region initialization
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
        binding.viewModel = viewModel

        addViewStateObservables()

        setupRecyclerView()
        setupNavigationListeners()
    }
    //endregion

    //region view state observers
    private fun addViewStateObservables() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the view drops below STARTED and restarts when it returns,
        // and every collected state updates both the version text and the lists.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect { state ->
                handleWithSession(state.session)
                handleWithConfiguration(state.configuration)
            }
        }
    }

    private fun handleWithSession(session: Session?) {
        // With no session the version label keeps whatever text it already had.
        session ?: return
        // The package's own versionName is formatted into the label, and a null versionName
        // becomes an empty string.
        requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).apply {
            binding.tvVersion.text = String.format(
                resources.getString(R.string.lib_version_text),
                versionName ?: "",
                resources.getString(R.string.app_here_provider)
            )
        }
    }

    private fun handleWithConfiguration(configuration: RouteConfiguration?) {
        configuration ?: return

        val list = transportTypeCell.fillOptionList()
        // If no cell matches configuration.transportOption, selectedItem is null, so every cell is
        // unchecked and the options list is left as it was.
        val selectedItem = list.firstOrNull {
            it.transportTypeEnum == configuration.transportOption
        }

        // For a configuration whose transportOption is TRUCK, the TRUCK cell ends up checked and
        // every other cell is cleared.
        list.forEach { it.isChecked = (it == selectedItem) }
        transportTypeAdapter.submitList(list)

        selectedItem?.let { updateOptionList(it, configuration) }
    }
    //endregion

    //region ui
    private fun setupRecyclerView() {
        binding.transportTypeRecycler.apply {
            adapter = transportTypeAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        binding.settingsOptionsRecycler.apply {
            adapter = optionsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupNavigationListeners() {
        // If this returns null no observer is added, and nothing is forwarded from other screens.
        navigation.getShouldFetchConfiguration()?.observe(viewLifecycleOwner) { updatedConfig ->
            updatedConfig?.let { config ->
                viewModel.intent(ViewIntent.UpdateConfiguration(config))
            }
        }
    }
    //endregion

    //region logic
    private fun openNavigationOptions() {
        // Each open helper does nothing when the state lacks the session or configuration its
        // navigation call needs.
        viewModel.currentState.let { state ->
            val session = state.session ?: return
            val conf = state.configuration ?: return
            navigation.goFromSettingsToNavigationOptions(args.blockSettings, conf, session)
        }
    }

    private fun openTruckSettings() {
        viewModel.currentState.let { state ->
            val session = state.session ?: return
            val conf = state.configuration ?: return
            navigation.goFromSettingsToTruckSettings(args.blockSettings, conf, session)
        }
    }

    private fun openHazardMaterial() {
        viewModel.currentState.let { state ->
            val session = state.session ?: return
            val conf = state.configuration ?: return
            navigation.goFromSettingsToHazardMaterial(args.blockSettings, conf, session)
        }
    }

    private fun openVoiceSkinCatalog() {
        viewModel.currentState.let { state ->
            val conf = state.configuration ?: return
            navigation.goFromSettingsToVoiceSkin(conf)
        }
    }

    private fun openPlateRestrictions() {
        viewModel.currentState.let { state ->
            val conf = state.configuration ?: return
            navigation.goFromSettingsToPlateRestrictions(args.blockSettings, conf)
        }
    }

    private fun openAboutFragment() {
        viewModel.currentState.let { state ->
            val session = state.session ?: return
            navigation.goFromSettingsToAbout(session)
        }
    }

    private fun logout() {
        // Order matters: the activity intent and data are cleared, then the information is stored,
        // then logout is sent, and only then does navigation go to login.
        clearIntent()
        viewModel.intent(ViewIntent.StoreInformation)
        viewModel.intent(ViewIntent.Logout)
        navigation.goFromSettingsToLogin()
    }

    private fun clearIntent() {
        // The activity's intent is replaced by a bare launcher intent, so later reads of it no
        // longer see the extras it started with.
        requireActivity().intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        (requireActivity() as BaseActivity).clearData()
    }

    private fun onOptionSelected(item: SettingOptionItem) = when (item.action) {
        SettingOptionsEnum.TRUCK_SETTINGS -> openTruckSettings()
        SettingOptionsEnum.NAVIGATION_OPTIONS -> openNavigationOptions()
        SettingOptionsEnum.HAZARD_MATERIALS -> openHazardMaterial()
        SettingOptionsEnum.LICENSE_PLATE -> openPlateRestrictions()
        SettingOptionsEnum.SELECT_VOICE -> openVoiceSkinCatalog()
        // The item's current isChecked value is sent as the miles setting.
        SettingOptionsEnum.SHOW_DISTANCE_IN_MILES -> viewModel.intent(ViewIntent.SetDistanceInMiles(item.isChecked))
        SettingOptionsEnum.ABOUT -> openAboutFragment()
        SettingOptionsEnum.LOGOUT -> logout()
        else -> {}
    }


    private fun onTransportOptionSelected(item: TransportTypeCell) {
        viewModel.intent(ViewIntent.SetTransportationType(item))
        // No configuration is passed here, so the miles switch is shown unchecked until the next
        // state emission refills the list with the real value.
        updateOptionList(item)
    }

    private fun updateOptionList(item: TransportTypeCell, routeConfiguration: RouteConfiguration? = null) {
        val list = settingsOptionsCell.fillOptionList()

        list.forEach {
            if (it.action == SettingOptionsEnum.SHOW_DISTANCE_IN_MILES) {
                // A null configuration counts as false.
                it.isChecked = routeConfiguration?.isShowDistanceInMiles ?: false
            }
        }

        // Non-truck types get a new adapter and a list without TRUCK_SETTINGS and are not
        // scrolled; TRUCK keeps the current adapter, gets the full list, and scrolls to the top.
        if (item.transportTypeEnum != RouteConfiguration.TransportOption.TRUCK) {
            optionsAdapter = SettingOptionsAdapter { onOptionSelected(it) }
            binding.settingsOptionsRecycler.adapter = optionsAdapter
            // Rows are removed from a mutable copy, so the list returned by fillOptionList is not
            // changed.
            val newList = list.toMutableList()
            newList.removeIf { it.action == SettingOptionsEnum.TRUCK_SETTINGS }
            optionsAdapter.submitList(newList)
            return
        }

        optionsAdapter.submitList(list)
        binding.settingsOptionsRecycler.smoothScrollToPosition(0)
    }

    fun confirmConfiguration() {
        // StoreInformation is sent first; if the current configuration is null nothing is updated
        // and the screen stays open.
        viewModel.intent(ViewIntent.StoreInformation)
        viewModel.currentState.configuration?.let { config ->
            viewModel.intent(ViewIntent.UpdateConfiguration(config))
            navigation.setSettingsAndGoBack(config)
        }
    }
    //endregion
}
