/*
 * Binds a switch row through data binding, disables it when settings are blocked, and reports each
 * check change with the row's position.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.databinding.LayoutNavigationOptionsItemBinding
import com.aldaria.maps.models.DefaultItemSelectedModel

class NavigationOptionsViewHolder(val view: LayoutNavigationOptionsItemBinding, val blockSettings: Boolean, val onClick: ((position: Int, isCheck: Boolean) -> Unit)? = null)  : RecyclerView.ViewHolder(view.root) {
    fun bind(item: DefaultItemSelectedModel) {
        view.defaultItemSelectedModel = item
        view.switchItem.isEnabled = !blockSettings
        // The position is read when the switch changes, not at bind time, so it follows later
        // moves of the row.
        view.switchItem.setOnCheckedChangeListener { _, isChecked -> onClick?.invoke(absoluteAdapterPosition, isChecked) }
    }
}
