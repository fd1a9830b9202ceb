/*
 * Binds a setting row whose title and optional subtitle are string resource ids resolved through
 * the view's context, and passes the item to the callback when the row content is clicked.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.databinding.SettingsOptionsFieldItemViewBinding
import com.aldaria.maps.models.SettingOptionItem

class SettingOptionsFieldViewHolder(val view: SettingsOptionsFieldItemViewBinding) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: SettingOptionItem, onClick: ((item: SettingOptionItem) -> Unit)? = null) {
        view.title = view.root.context.getString(item.title)
        // A null subtitle clears the one a recycled view showed.
        view.subtitle = item.subtitle?.let { subtitle -> view.root.context.getString(subtitle) }
        view.content.setOnClickListener { onClick?.invoke(item) }
    }
}
