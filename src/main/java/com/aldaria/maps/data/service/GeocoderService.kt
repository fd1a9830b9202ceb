package com.aldaria.maps.data.service

import android.location.Address
import com.aldaria.maps.models.Coordinate
import kotlinx.coroutines.flow.Flow

/**
 * This interface is made to be used with services orchestrated by [Geocoder]
 */
interface GeocoderService {

    /**
     * Results arrive as a Flow, so the lookup runs only once the Flow is collected.
     */
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): Flow<List<Address>>
    fun getCoordinatesFromAddress(addressString: String, maxResults: Int): Flow<List<Coordinate>>

}
