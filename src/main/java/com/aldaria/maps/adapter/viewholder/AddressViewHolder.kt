/*
 * Binds one address prediction row: a history icon for recent predictions, a place icon otherwise,
 * the description as its title, and a click handler on the row content.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.R
import com.aldaria.maps.data.dto.PredictionsDTO
import com.aldaria.maps.databinding.AddressItemBinding

class AddressViewHolder(val view: AddressItemBinding) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: PredictionsDTO, onClick: ((address: PredictionsDTO) -> Unit)? = null) {
        val drawable = if (item.isRecent) R.drawable.baseline_update_black_36 else R.drawable.baseline_place_black_36
        view.placeItemImage.setImageResource(drawable)
        view.addressTitle.text = item.description
        view.content.setOnClickListener {
            // The prediction is marked recent before the callback runs, so the handler already
            // sees isRecent as true, while the icon changes only on a later bind.
            item.isRecent = true
            onClick?.invoke(item)
        }
    }
}
