/*
 * Passes address and autocomplete requests straight to a GeocoderAPIRepository, which is built
 * from the service that GeocoderAPIServiceFactory supplies. Both methods return the repository's
 * Flow unchanged, with the same query and key.
 */
package com.aldaria.maps.iteractor

import com.aldaria.maps.configuration.CorporativeData
import com.aldaria.maps.data.dto.AddressesDTO
import com.aldaria.maps.data.dto.PredictionDTO
import com.aldaria.maps.data.repository.GeocoderAPIRepository
import com.aldaria.maps.data.service.factory.GeocoderAPIServiceFactory
import kotlinx.coroutines.flow.Flow

class GoogleInteractor {
    /**
     * Runs when the interactor is created, so each GoogleInteractor gets its own repository
     * instance.
     */
    private val repository: GeocoderAPIRepository = GeocoderAPIRepository(GeocoderAPIServiceFactory.getService())

    fun fetchAddressesList(query: String, key: String): Flow<CorporativeData<AddressesDTO>> {
        return repository.fetchAddressesList(query, key)
    }

    fun fetchAutoCompleteAddressList(query: String, key: String): Flow<CorporativeData<PredictionDTO>> {
        return repository.fetchAutoCompleteAddressList(query, key)
    }
}
