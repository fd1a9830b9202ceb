/*
 * Shows a loading screen that asks the ProviderViewModel for the location and waits for a
 * FetchSDKInformation effect. When that effect selects the HERE router option, it creates the
 * shared native engine if there is none yet, then navigates on with the keys and location. Effects
 * are collected only while the view is at least STARTED.
 */
package com.aldaria.maps.ui.fragment

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.ui.viewmodel.ProviderViewModel
import com.aldaria.maps.ui.viewmodel.ProviderViewModel.ViewEffect.FetchSDKInformation
import com.aldaria.maps.ui.viewmodel.ProviderViewModel.ViewIntent
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.core.errors.InstantiationErrorException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ProviderFragment : CoreNavFragment(R.layout.fragment_loading_provider) {
    val viewModel: ProviderViewModel by viewModel { parametersOf() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is set up before the FetchLocation intent is sent. It only starts
        // receiving once the view lifecycle reaches STARTED.
        addViewEffectObservables()
        viewModel.intent(ViewIntent.FetchLocation)
    }

    /**
     * Scoped to viewLifecycleOwner, so the job ends when the view is destroyed. repeatOnLifecycle
     * cancels collection on stop and relaunches it on each start. The returned Job is not kept by
     * the caller.
     */
    private fun addViewEffectObservables(): Job = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.viewEffect.collect { effect ->
                when (effect) {
                    is FetchSDKInformation -> {
                        // Effects for any other router option, and every other effect type, are
                        // ignored without navigating.
                        if (effect.isHereRouterOption()) {
                            initializeNativeHERESDK(effect.accessKey, effect.secretKey, effect.location)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initializeNativeHERESDK(
        accessKey: String,
        secretKey: String,
        location: Location
    ) {
        try {
            // Create the shared engine only once.
            if (SDKNativeEngine.getSharedInstance() == null) {
                // Reached only when no shared instance exists. A second matching effect therefore
                // reuses the first engine and the keys it was built with, even if the new keys
                // differ.
                SDKNativeEngine.makeSharedInstance(requireContext(), SDKOptions(accessKey, secretKey))
            }
        } catch (e: InstantiationErrorException) {
            // Log the failure; navigation goes on regardless.
            Timber.e(e, "initializeNativeHERESDK: %s", e.error)
        }
        // Runs after the try block whether or not an engine exists, passing the same keys and
        // location to the map screen.
        navigation.goFromProviderSelectToNavHere(accessKey,secretKey, location)
    }
}
