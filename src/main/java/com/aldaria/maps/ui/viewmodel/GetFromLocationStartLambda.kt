package com.aldaria.maps.ui.viewmodel

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

/**
 * Start lambda for getting address from location.
 */
internal class GetFromLocationStartLambda {

    /**
     * Does nothing on start, so nothing is emitted before the upstream addresses arrive.
     */
    suspend operator fun invoke(collector: FlowCollector<List<Address>>) {
    }

}
