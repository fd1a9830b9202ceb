package com.aldaria.maps.ui.viewmodel

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

/**
 * Start handler for getting address from location.
 */
internal class GetFromLocationStartHandler {

    /**
     * Does nothing on start, so nothing is emitted before the upstream addresses arrive.
     */
    suspend operator fun invoke(collector: FlowCollector<List<Address>>) {
    }

}
