/*
 * Pairs a list of predictions with a status string, and the list defaults to empty rather than
 * null.
 */
package com.aldaria.maps.data.dto

import java.util.ArrayList

data class PredictionDTO(
    val predictions: ArrayList<PredictionsDTO> = ArrayList(),
    val status: String? = null
)
