/*
 * Wraps the platform Geocoder in two cold flows: one turns an address string into coordinates with
 * a title and description, the other turns a position into addresses. Each flow runs its blocking
 * lookup on Dispatchers.IO and emits one list, which is empty when there are no matches.
 */
package com.aldaria.maps.data.repository

import android.location.Address
import android.location.Geocoder
import com.aldaria.maps.data.service.GeocoderService
import com.aldaria.maps.models.Coordinate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Suppresses deprecation warnings for the synchronous Geocoder lookups used below.
 */
@Suppress("DEPRECATION")
class GeocoderRepository(
    private val geocoder: Geocoder
): GeocoderService {

    override fun getCoordinatesFromAddress(addressString: String, maxResults: Int): Flow<List<Coordinate>> = flow {
        val addresses: List<Address>? = geocoder.getFromLocationName(addressString, maxResults)

        val list = mutableListOf<Coordinate>()

        // A null or empty result still emits an empty list.
        if (!addresses.isNullOrEmpty()) {
            for (address in addresses) {
                // For example, "Main St" with "12" gives "Main St, 12". A part the address lacks is
                // left out with its separator.
                val title = listOfNotNull(address.thoroughfare, address.subThoroughfare).joinToString(", ")
                // Example: adminArea "Bavaria" with countryName "Germany" and no subAdminArea
                // gives "Bavaria - Germany". If both areas are missing, ifEmpty turns the blank
                // part into null and leaves only the country.
                val description = listOfNotNull(
                    listOfNotNull(address.subAdminArea, address.adminArea).joinToString(", ").ifEmpty { null },
                    address.countryName
                ).joinToString(" - ")
                list.add(
                        Coordinate(
                            address.latitude,
                            address.longitude,
                            title,
                            description
                        )
                )
            }
        }

        emit(list)
    }.flowOn(Dispatchers.IO)

    override fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int) = flow {
        val addresses: List<Address>? = geocoder.getFromLocation(
            latitude,
            longitude,
            maxResults
        )

        // A null result becomes an empty list.
        val list: List<Address> = addresses?.toList() ?: emptyList()

        emit(list)
    }.flowOn(Dispatchers.IO)

}
