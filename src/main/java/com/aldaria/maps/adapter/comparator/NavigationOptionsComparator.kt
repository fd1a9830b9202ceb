/*
 * DiffUtil callback for DefaultItemSelectedModel lists: two items are the same when they compare
 * equal, and their contents are the same when their item values are equal.
 */
package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.models.DefaultItemSelectedModel

object NavigationOptionsComparator : DiffUtil.ItemCallback<DefaultItemSelectedModel>() {

    override fun areItemsTheSame(oldItem: DefaultItemSelectedModel, newItem: DefaultItemSelectedModel): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: DefaultItemSelectedModel, newItem: DefaultItemSelectedModel): Boolean =
        oldItem.item == newItem.item
}
