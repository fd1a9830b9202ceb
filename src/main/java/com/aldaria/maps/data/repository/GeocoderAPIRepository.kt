/*
 * Implements the geocoder API interface by forwarding each address search or autocomplete query,
 * with its key, to GeocoderAPIService. Each call is wrapped in corporativeFlowWrapper, which
 * returns the result as a Flow of CorporativeData.
 */
package com.aldaria.maps.data.repository

import com.aldaria.maps.configuration.CorporativeData
import com.aldaria.maps.data.dto.AddressesDTO
import com.aldaria.maps.data.dto.PredictionDTO
import com.aldaria.maps.data.service.GeocoderAPIService
import com.aldaria.maps.extensions.corporativeFlowWrapper
import com.aldaria.maps.iteractor.GeocoderAPIServiceInterface
import kotlinx.coroutines.flow.Flow

internal class GeocoderAPIRepository(
    private val geocoderAPIService: GeocoderAPIService
): GeocoderAPIServiceInterface {

    override fun fetchAddressesList(
        query: String,
        key: String
    ): Flow<CorporativeData<AddressesDTO>> = corporativeFlowWrapper {
        // The fixed true is passed as the service's second argument on every address search.
        geocoderAPIService.fetchAddressesList(query, true, key)
    }

    override fun fetchAutoCompleteAddressList(
        query: String,
        key: String
    ): Flow<CorporativeData<PredictionDTO>> = corporativeFlowWrapper {
        geocoderAPIService.fetchAutoCompleteAddressList(query, key)
    }
}
