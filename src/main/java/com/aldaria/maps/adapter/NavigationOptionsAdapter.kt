/*
 * Presents DefaultItemSelectedModel entries in LayoutNavigationOptionsItemBinding rows and relies
 * on submitList plus NavigationOptionsComparator for updates. It passes blockSettings and the
 * position-and-checked onClick callback into each view holder at creation, so what a click does is
 * decided inside NavigationOptionsViewHolder.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.aldaria.maps.adapter.comparator.NavigationOptionsComparator
import com.aldaria.maps.adapter.viewholder.NavigationOptionsViewHolder
import com.aldaria.maps.databinding.LayoutNavigationOptionsItemBinding
import com.aldaria.maps.models.DefaultItemSelectedModel

class NavigationOptionsAdapter(
    val blockSettings: Boolean, val onClick: ((Int, Boolean) -> Unit)? = null
) : ListAdapter<DefaultItemSelectedModel, NavigationOptionsViewHolder>(
    NavigationOptionsComparator
) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): NavigationOptionsViewHolder {
        return NavigationOptionsViewHolder(
            LayoutNavigationOptionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            blockSettings,
            onClick
        )
    }

    /**
     * A recycled holder is rebound here with the item now at position, while the callback it
     * stored at creation stays the same.
     */
    override fun onBindViewHolder(holder: NavigationOptionsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount() = currentList.size
}
