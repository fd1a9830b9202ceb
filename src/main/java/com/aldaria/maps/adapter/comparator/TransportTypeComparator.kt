/*
 * Lets DiffUtil match transport type cells by whole-object equality and treat their contents as
 * unchanged when both carry the same transportTypeText label resource.
 */
package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.models.TransportTypeCell

object TransportTypeComparator : DiffUtil.ItemCallback<TransportTypeCell>() {

    override fun areItemsTheSame(oldItem: TransportTypeCell, newItem: TransportTypeCell): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: TransportTypeCell, newItem: TransportTypeCell): Boolean =
        oldItem.transportTypeText == newItem.transportTypeText
}
