/*
 * Tells DiffUtil when two route configurations are the same item, by whole-object equality, and
 * whether their contents match, judged only by the short-turn and tunnel avoidance flags.
 */
package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.models.RouteConfiguration

object RouteConfigurationComparator : DiffUtil.ItemCallback<RouteConfiguration>() {

    override fun areItemsTheSame(oldItem: RouteConfiguration, newItem: RouteConfiguration): Boolean =
            oldItem == newItem

    override fun areContentsTheSame(oldItem: RouteConfiguration, newItem: RouteConfiguration): Boolean =
        oldItem.isAvoidShortTurns == newItem.isAvoidShortTurns || oldItem.isAvoidTunnels == newItem.isAvoidTunnels
}
