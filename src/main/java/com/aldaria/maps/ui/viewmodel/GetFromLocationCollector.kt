/*
 * Turns a geocoding result into the view model's destination, taking only the first address, and
 * sets the destination before starting route calculation.
 */
package com.aldaria.maps.ui.viewmodel

import android.location.Address
import com.aldaria.maps.models.Coordinate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector to handle the retrieved addresses from a location.
 */
internal class GetFromLocationCollector(private val viewModel: MapViewModel) :
    FlowCollector<List<Address>> {

    override suspend fun emit(value: List<Address>) {
        // An empty result is ignored: no destination is set and no route calculation starts.
        if (value.isNotEmpty()) {
            val address = value.first()
            viewModel.destination = Coordinate(
                latitude = value.first().latitude,
                longitude = value.first().longitude
            ).apply {
                this.address = address.getAddressLine(0)
            }
            viewModel.startRouteCalculation()
        }
    }
}
