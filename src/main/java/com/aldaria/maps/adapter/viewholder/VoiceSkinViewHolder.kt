/*
 * Binds a voice skin row by giving the item to the layout's data binding variable and reporting
 * radio button taps through the optional updateItem callback; with no callback, taps do nothing.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.data.VoiceSkin
import com.aldaria.maps.databinding.VoiceSkinItemViewBinding

class VoiceSkinViewHolder(
    val view: VoiceSkinItemViewBinding,
    private val updateItem: ((VoiceSkin) -> Unit)? = null
) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: VoiceSkin) {
        view.apply {
            skin = item
            radioButton.setOnClickListener {
                updateItem?.invoke(item)
            }
        }
    }
}
