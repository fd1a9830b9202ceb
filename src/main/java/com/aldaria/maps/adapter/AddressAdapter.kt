/*
 * Shows a list of PredictionsDTO entries as rows built from AddressItemBinding. AddressComparator
 * decides the list differences when a new list is submitted, and each bound row receives the
 * optional onClick callback through its view holder's bind.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.aldaria.maps.adapter.comparator.AddressComparator
import com.aldaria.maps.adapter.viewholder.AddressViewHolder
import com.aldaria.maps.data.dto.PredictionsDTO
import com.aldaria.maps.databinding.AddressItemBinding

class AddressAdapter(
    val onClick: ((PredictionsDTO) -> Unit)? = null
) : ListAdapter<PredictionsDTO, AddressViewHolder>(AddressComparator) {
    /**
     * Counts from currentList, the list last passed to submitList; it stays empty until then.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AddressViewHolder {
        val binding = AddressItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }
}
