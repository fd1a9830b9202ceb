/*
 * Declares how addresses and autocomplete predictions are fetched for a query and key, each
 * returned as a Flow of CorporativeData-wrapped results.
 */
package com.aldaria.maps.iteractor

import com.aldaria.maps.configuration.CorporativeData
import com.aldaria.maps.data.dto.AddressesDTO
import com.aldaria.maps.data.dto.PredictionDTO
import kotlinx.coroutines.flow.Flow

interface GeocoderAPIServiceInterface {
    fun fetchAddressesList(query: String, key: String): Flow<CorporativeData<AddressesDTO>>
    fun fetchAutoCompleteAddressList(query: String, key: String): Flow<CorporativeData<PredictionDTO>>
}
