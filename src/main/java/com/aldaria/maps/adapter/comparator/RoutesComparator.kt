package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.data.props.RouteWrapper

object RoutesComparator : DiffUtil.ItemCallback<RouteWrapper>() {

    /**
     * Identity is the wrapped route; the selection flag is not part of the wrapper's equality.
     */
    override fun areItemsTheSame(oldItem: RouteWrapper, newItem: RouteWrapper): Boolean =
        oldItem == newItem

    /**
     * Reached only when the wrappers are equal, so the selection flag is the one thing left to
     * compare.
     */
    override fun areContentsTheSame(oldItem: RouteWrapper, newItem: RouteWrapper): Boolean =
        oldItem.isSelected == newItem.isSelected
}
