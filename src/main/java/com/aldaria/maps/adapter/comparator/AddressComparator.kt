/*
 * DiffUtil callback for PredictionsDTO lists: two items are the same when equal, and their
 * contents are the same when their description values match.
 */
package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.data.dto.PredictionsDTO

object AddressComparator : DiffUtil.ItemCallback<PredictionsDTO>() {

    override fun areItemsTheSame(oldItem: PredictionsDTO, newItem: PredictionsDTO): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: PredictionsDTO, newItem: PredictionsDTO): Boolean =
        oldItem.description == newItem.description
}
