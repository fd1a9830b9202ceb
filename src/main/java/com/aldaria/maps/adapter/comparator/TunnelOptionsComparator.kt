/*
 * DiffUtil callback for tunnel option cells: two cells are the same item when they are equal, and
 * their contents are unchanged when their titles match.
 */
package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.models.TunnelOptionsCell

object TunnelOptionsComparator : DiffUtil.ItemCallback<TunnelOptionsCell>() {

    override fun areItemsTheSame(oldItem: TunnelOptionsCell, newItem: TunnelOptionsCell): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: TunnelOptionsCell, newItem: TunnelOptionsCell): Boolean =
        oldItem.title == newItem.title
}
