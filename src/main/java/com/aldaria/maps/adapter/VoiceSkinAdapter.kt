/*
 * Shows voice skins in a RecyclerView. Each holder gets updateItem at creation, and a bind only
 * passes the item. A reported skin sets the checked flag on each equal skin and clears it on the
 * rest. onClick is then told of the pick and every row is refreshed.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.aldaria.maps.adapter.comparator.VoiceSkinComparator
import com.aldaria.maps.adapter.viewholder.VoiceSkinViewHolder
import com.aldaria.maps.data.VoiceSkin
import com.aldaria.maps.databinding.VoiceSkinItemViewBinding

internal class VoiceSkinAdapter(
    val onClick: ((VoiceSkin) -> Unit)? = null
) : ListAdapter<VoiceSkin, VoiceSkinViewHolder>(VoiceSkinComparator) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoiceSkinViewHolder =
        VoiceSkinViewHolder(
            VoiceSkinItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            ::updateItem
        )

    override fun onBindViewHolder(holder: VoiceSkinViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }

    /**
     * The checked property is written on the skins held in currentList itself, so the comparator
     * sees no new list to diff.
     */
    private fun updateItem(item: VoiceSkin) {
        currentList.forEach {
            if (it == item) {
                it.checked = true
                onClick?.invoke(it)
            } else {
                it.checked = false
            }
        }
        // This forces every visible row to rebind with the changed flags.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentList.size
}
