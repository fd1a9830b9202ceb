package com.aldaria.maps.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.aldaria.maps.models.Coordinate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ApplicationUtils {

    /**
     * Auxilia a pesquisa de coordenadas a partir de um endereço em texto por meio da
     * classe [Geocoder]. Retorna as coordenadas encontradas até o limite [maxResults]
     */
    suspend fun getCoordinatesFromAddress(
        context: Context,
        addressString: String,
        maxResults: Int
    ): List<Coordinate> {
        // Geocoder lookups block, so the search runs on the IO dispatcher and the caller's thread
        // is not held.
        return withContext(Dispatchers.IO) {
            val coder = Geocoder(context)
            val address: List<Address>? = coder.getFromLocationName(addressString, maxResults)
            val coordinates = arrayListOf<Coordinate>()

            // A null or empty geocoder result yields an empty list rather than an error.
            if (address.isNullOrEmpty()) {
                coordinates
            } else {

                address.forEach {
                    coordinates.add(
                        Coordinate(
                            it.latitude,
                            it.longitude,
                            // A part the address lacks is left out with its separator.
                            listOfNotNull(it.thoroughfare, it.subThoroughfare).joinToString(", "),
                            listOfNotNull(
                                listOfNotNull(it.subAdminArea, it.adminArea).joinToString(", ").ifEmpty { null },
                                it.countryName
                            ).joinToString(" - ")
                        )
                    )
                }

                coordinates
            }

        }
    }

    /**
     * Thin wrapper over Context.getString; an unknown resId throws.
     */
    fun getString(context: Context, resId: Int): String {
        return context.getString(resId)
    }
}
