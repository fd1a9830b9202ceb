/*
 * DiffUtil callback for voice skins: VoiceSkin equality covers only locale, so both checks compare
 * locales and ignore the checked flag.
 */
package com.aldaria.maps.adapter.comparator

import androidx.recyclerview.widget.DiffUtil
import com.aldaria.maps.data.VoiceSkin

object VoiceSkinComparator : DiffUtil.ItemCallback<VoiceSkin>() {

    override fun areItemsTheSame(oldItem: VoiceSkin, newItem: VoiceSkin): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: VoiceSkin, newItem: VoiceSkin): Boolean =
        oldItem.locale == newItem.locale
}
