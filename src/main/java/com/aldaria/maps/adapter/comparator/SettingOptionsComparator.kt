/*
 * Lets DiffUtil match setting option items by whole-object equality and treat their contents as
 * unchanged when both carry the same title resource.
 */
package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.models.SettingOptionItem

object SettingOptionsComparator : DiffUtil.ItemCallback<SettingOptionItem>() {

    override fun areItemsTheSame(oldItem: SettingOptionItem, newItem: SettingOptionItem): Boolean =
            oldItem == newItem

    override fun areContentsTheSame(oldItem: SettingOptionItem, newItem: SettingOptionItem): Boolean =
            oldItem.title == newItem.title
}
