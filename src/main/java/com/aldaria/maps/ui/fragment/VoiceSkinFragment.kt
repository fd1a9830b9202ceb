/*
 * Shows a list of voice skins, marks the one held by the route configuration from the navigation
 * arguments, and writes the user's pick back into that configuration. A selection only changes the
 * configuration; it is sent on through the navigation helper when the user goes back, either by
 * system back or by goBack.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldaria.maps.R
import com.aldaria.maps.adapter.VoiceSkinAdapter
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.data.VoiceSkin
import com.aldaria.maps.databinding.FragmentVoiceSkinBinding
import com.aldaria.maps.here.LanguageCodeConverter
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.utils.viewBinding

class VoiceSkinFragment : CoreNavFragment(R.layout.fragment_voice_skin) {

    private val binding: FragmentVoiceSkinBinding by viewBinding(FragmentVoiceSkinBinding::bind)
    private val voiceListItem = LanguageCodeConverter.initLanguageCodeMap()
    private val args: VoiceSkinFragmentArgs by navArgs()
    private lateinit var configuration: RouteConfiguration
    private val voiceAdapter: VoiceSkinAdapter by lazy {
        VoiceSkinAdapter(
            {
                voiceSkin -> updateConfigurationWithNewSkin(voiceSkin)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
        // This must run before setupViewData, which reads configuration; configuration is lateinit
        // and would throw if it were read first.
        configuration = args.settings
        // The callback is registered with the view's lifecycle owner, so it is dropped when the
        // view is destroyed; while it is active, system back goes through goBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            }
        )

        setupRecyclerView()
        setupViewData()
    }

    private fun setupRecyclerView() {
        binding.voiceRecycler.apply {
            adapter = voiceAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupViewData() {
        val listSkin = mutableListOf<VoiceSkin>()
        voiceListItem.forEach { (_, value) ->
            val item = VoiceSkin(value)
            // Only entries equal to the configuration's current voiceSkin are checked; if none
            // matches, no row starts checked.
            item.checked = value == configuration.voiceSkin
            listSkin.add(item)
        }

        // Rows are sorted by display name, so their order does not depend on the map's iteration
        // order.
        voiceAdapter.submitList(listSkin.sortedBy { it.locale.displayName })
    }

    fun goBack() {
        navigation.setVoiceSkinAndGoBack(configuration)
    }

    private fun updateConfigurationWithNewSkin(voiceSkin: VoiceSkin) {
        configuration.voiceSkin = voiceSkin.locale
    }

}
