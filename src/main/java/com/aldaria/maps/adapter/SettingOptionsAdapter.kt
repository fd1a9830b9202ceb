/*
 * Shows SettingOptionItem entries in two row kinds chosen by the item's type. FIELD items get a
 * field row whose taps go straight to onClick; every other type gets a toggle row. Toggle rows
 * report changes through updateItem, which copies the checked state onto the matching list item,
 * forwards it to onClick and refreshes only that row, with the item as payload.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.adapter.comparator.SettingOptionsComparator
import com.aldaria.maps.adapter.viewholder.SettingOptionsFieldViewHolder
import com.aldaria.maps.adapter.viewholder.SettingOptionsToggleViewHolder
import com.aldaria.maps.databinding.SettingsOptionsFieldItemViewBinding
import com.aldaria.maps.databinding.SettingsOptionsToggleItemViewBinding
import com.aldaria.maps.models.SettingOptionItem
import com.aldaria.maps.models.SettingType

class SettingOptionsAdapter(
    val onClick: ((SettingOptionItem) -> Unit)? = null
) : ListAdapter<SettingOptionItem, RecyclerView.ViewHolder>(SettingOptionsComparator) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == FIELD) {
            val binding = SettingsOptionsFieldItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SettingOptionsFieldViewHolder(binding)
        } else {
            val binding = SettingsOptionsToggleItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SettingOptionsToggleViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps RecyclerView from recycling this holder. The casts below rely on getItemViewType
        // returning the same type that created the holder.
        holder.setIsRecyclable(false)
        if (getItemViewType(position) == FIELD) {
            val fieldViewHolder = holder as SettingOptionsFieldViewHolder
            fieldViewHolder.bind(getItem(position), onClick)
        } else {
            val toggleViewHolder = holder as SettingOptionsToggleViewHolder
            toggleViewHolder.bind(getItem(position), ::updateItem)
        }
    }

    /**
     * Every item equal to the argument gets the isChecked value and an onClick call, but only the
     * last match's index is refreshed. If nothing matches, index stays -1 and nothing is notified.
     */
    internal fun updateItem(item: SettingOptionItem) {
        var index = -1
        currentList.forEachIndexed { position, model ->
            if (model == item) {
                model.isChecked = item.isChecked
                onClick?.invoke(item)
                index = position
            }
        }
        if (index != -1)
            notifyItemChanged(index, item)
    }

    /**
     * Any type other than SettingType.FIELD maps to TOGGLE, which means onCreateViewHolder builds
     * a toggle row for it.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).type == SettingType.FIELD) {
            FIELD
        } else {
            TOGGLE
        }
    }

    companion object {
        const val FIELD = 0
        const val TOGGLE = 1
    }
}
