/*
 * Builds LayoutHazardMaterialItemBinding rows for DefaultItemSelectedModel items, using
 * NavigationOptionsComparator to diff submitted lists. The blockSettings flag and the onClick
 * callback are fixed at construction and handed to every view holder it creates. Binding passes
 * only the item at the given position.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.aldaria.maps.adapter.comparator.NavigationOptionsComparator
import com.aldaria.maps.adapter.viewholder.HazardMaterialViewHolder
import com.aldaria.maps.databinding.LayoutHazardMaterialItemBinding
import com.aldaria.maps.models.DefaultItemSelectedModel

class HazardMaterialAdapter(
    private val blockSettings: Boolean,
    val onClick: ((Any?) -> Unit)? = null
) : ListAdapter<DefaultItemSelectedModel, HazardMaterialViewHolder>(
    NavigationOptionsComparator
) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): HazardMaterialViewHolder {
        return HazardMaterialViewHolder(
            LayoutHazardMaterialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            blockSettings,
            onClick
        )
    }

    override fun onBindViewHolder(holder: HazardMaterialViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Reads the size of the submitted list, which is empty before submitList is first called.
     */
    override fun getItemCount() = currentList.size
}
