/*
 * Builds two nested DTO trees once, on first use of the object: an address tree rooted at
 * addressesDTO and a prediction tree rooted at predictionDTO. Each value is passed into its
 * parent's constructor, so the private vals are declared children first and initialize top to
 * bottom. Every getter returns the same instance on each call, so a change to any list inside one
 * is seen by all later callers.
 */
package com.aldaria.maps.utils

import com.aldaria.maps.data.dto.AddressComponentsDTO
import com.aldaria.maps.data.dto.AddressesDTO
import com.aldaria.maps.data.dto.GeometryDTO
import com.aldaria.maps.data.dto.LocationDTO
import com.aldaria.maps.data.dto.MainTextMatchedSubstringsDTO
import com.aldaria.maps.data.dto.MatchedSubstringsDTO
import com.aldaria.maps.data.dto.NortheastDTO
import com.aldaria.maps.data.dto.PlusCodeDTO
import com.aldaria.maps.data.dto.PredictionDTO
import com.aldaria.maps.data.dto.PredictionsDTO
import com.aldaria.maps.data.dto.ResultsDTO
import com.aldaria.maps.data.dto.SouthwestDTO
import com.aldaria.maps.data.dto.StructuredFormattingDTO
import com.aldaria.maps.data.dto.TermsDTO
import com.aldaria.maps.data.dto.ViewportDTO

object StubFactory {

    /**
     * Shared text for many string fields of the address tree; ITEM fills the one-element string
     * lists in addressComponentsDTO and resultsDTO.
     */
    const val TEST = "test"
    const val ITEM = "item"

    /**
     * One coordinate pair serves the location and both viewport corners, so northeast equals
     * southwest and the viewport has no extent.
     */
    const val LAT = -3.71839
    const val LNG = -38.5434

    private val locationDTO = LocationDTO(LAT, LNG)
    private val addressComponentsDTO = AddressComponentsDTO(TEST, TEST, arrayListOf(ITEM))
    private val plusCodeDTO = PlusCodeDTO("lat", "long")
    private val northeastDTO = NortheastDTO(LAT, LNG)
    private val southwestDTO = SouthwestDTO(LAT, LNG)
    private val viewportDTO = ViewportDTO(northeastDTO, southwestDTO)
    private val geometryDTO = GeometryDTO(locationDTO, TEST, viewportDTO)
    private val resultsDTO = ResultsDTO(arrayListOf(addressComponentsDTO), TEST, geometryDTO, TEST, plusCodeDTO, arrayListOf(ITEM))
    private val addressesDTO = AddressesDTO(arrayListOf(resultsDTO), TEST)

    private val matchedSubstringsDTO = MatchedSubstringsDTO(0, 1)
    private val mainTextMatchedSubstringsDTO = MainTextMatchedSubstringsDTO(0,1)

    private val structuredFormattingDTO = StructuredFormattingDTO("mainText",
        arrayListOf(mainTextMatchedSubstringsDTO), "secondaryTest")

    private val termsDTO = TermsDTO(0,"value")

    private val predictionsDTO = PredictionsDTO("description", arrayListOf(matchedSubstringsDTO),
        "placeId", "reference", structuredFormattingDTO, arrayListOf(termsDTO), arrayListOf("types"))

    /**
     * Root of the prediction tree, wrapping predictionsDTO in a one-element list.
     */
    private val predictionDTO = PredictionDTO(arrayListOf(predictionsDTO), "status")







    /**
     * Getters hand out the shared objects, never copies; the return type of
     * getAddressComponentsDTO is inferred as AddressComponentsDTO.
     */
    fun getLocationDTO(): LocationDTO = locationDTO
    fun getAddressComponentsDTO() = addressComponentsDTO

    fun getPlusCodeDTO(): PlusCodeDTO = plusCodeDTO

    fun getNortheastDTO(): NortheastDTO = northeastDTO

    fun getSouthwestDTO(): SouthwestDTO = southwestDTO

    fun getViewportDTO(): ViewportDTO = viewportDTO

    fun getGeometryDTO(): GeometryDTO = geometryDTO

    fun getResultsDTO(): ResultsDTO = resultsDTO

    fun getAddressesDTO(): AddressesDTO = addressesDTO

    fun getMatchedSubstringsDTO(): MatchedSubstringsDTO = matchedSubstringsDTO

    fun getMainTextMatchedSubstringsDTO(): MainTextMatchedSubstringsDTO = mainTextMatchedSubstringsDTO

    fun getStructuredFormattingDTO(): StructuredFormattingDTO = structuredFormattingDTO

    fun getTermsDTO(): TermsDTO = termsDTO

    fun getPredictionsDTO(): PredictionsDTO = predictionsDTO

    fun getPredictionDTO(): PredictionDTO = predictionDTO
}
