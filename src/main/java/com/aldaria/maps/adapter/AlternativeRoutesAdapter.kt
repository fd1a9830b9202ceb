/*
 * Lists RouteWrapper entries as selectable route rows. A tapped row reports back through
 * updateItem, which keeps a single-selection state in the wrappers' isSelected flags and forwards
 * the chosen Route to onClick.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.aldaria.maps.adapter.comparator.RoutesComparator
import com.aldaria.maps.adapter.viewholder.AlternativeRoutesViewHolder
import com.aldaria.maps.data.props.RouteWrapper
import com.aldaria.maps.databinding.AlternativeRouteItemViewBinding
import com.here.sdk.routing.Route

class AlternativeRoutesAdapter(
    val isShowDistanceInMiles: Boolean,
    val onClick: ((Route) -> Unit)? = null
) : ListAdapter<RouteWrapper, AlternativeRoutesViewHolder>(RoutesComparator) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AlternativeRoutesViewHolder {
        return AlternativeRoutesViewHolder(
            AlternativeRouteItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            isShowDistanceInMiles,
            ::updateItem
        )
    }

    override fun onBindViewHolder(holder: AlternativeRoutesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Compares each wrapper with item using equals. For three rows where the second matches, the
     * flags become false, true, false and onClick receives the second route. notifyDataSetChanged
     * rebinds every row because any row's flag may have changed in place.
     */
    internal fun updateItem(item: RouteWrapper) {
        currentList.forEach {
            if (it == item) {
                it.isSelected = true
                onClick?.invoke(it.route)
            } else {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = currentList.size
}
