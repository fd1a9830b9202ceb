/*
 * Binds a setting row that has a switch: its resolved title and subtitle, the item's checked
 * state, and a listener that keeps the item in step with the switch.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.databinding.SettingsOptionsToggleItemViewBinding
import com.aldaria.maps.models.SettingOptionItem

class SettingOptionsToggleViewHolder(val view: SettingsOptionsToggleItemViewBinding) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: SettingOptionItem, onClick: ((item: SettingOptionItem) -> Unit)? = null) {
        view.title = view.content.context.getString(item.title)
        // A null subtitle clears the one a recycled view showed.
        view.subtitle = item.subtitle?.let { subtitle -> view.content.context.getString(subtitle) }
        view.isCheck = item.isChecked
        // The item's isChecked is written before the callback, so the callback receives the item
        // with the switch's new state.
        view.switchItem.setOnCheckedChangeListener { button, _ ->
            item.isChecked = button.isChecked
            onClick?.invoke(item)
        }
    }
}
