/*
 * Handles a failed address lookup by returning the view model to its initial state with a
 * destination-not-found message, then logging it; the collector and throwable are unused.
 */
package com.aldaria.maps.ui.viewmodel

import android.location.Address
import com.aldaria.maps.R
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Error handler for getting address from location.
 */
internal class GetFromLocationErrorHandler(private val viewModel: MapViewModel) {

    suspend operator fun invoke(collector: FlowCollector<List<Address>>, e: Throwable) {
        viewModel.initialState(R.string.error_destination_not_found)
        Timber.e("${MapViewModel.MAP_VIEW_MODEL_TAG}: Address not found for get location")
    }
}
