/*
 * Shows transport type cells as RecyclerView rows and keeps their checked flags in step with a
 * tap. Each holder is created with the blockSettings flag and, on bind, is given updateItems as
 * its callback. When a row reports a cell, every equal cell in currentList is marked checked and
 * the others cleared. Then onClick is told of the pick and every row is redrawn.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.aldaria.maps.adapter.comparator.TransportTypeComparator
import com.aldaria.maps.adapter.viewholder.TransportTypeFieldViewHolder
import com.aldaria.maps.databinding.TransportTypeItemViewBinding
import com.aldaria.maps.models.TransportTypeCell

internal class TransportTypeAdapter(
    private val blockSettings: Boolean,
    val onClick: ((TransportTypeCell) -> Unit)? = null
) : ListAdapter<TransportTypeCell, TransportTypeFieldViewHolder>(
    TransportTypeComparator
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransportTypeFieldViewHolder =
        TransportTypeFieldViewHolder(
            TransportTypeItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            blockSettings = blockSettings
        )

    override fun onBindViewHolder(holder: TransportTypeFieldViewHolder, position: Int) {
        // The holder is kept out of RecyclerView's reuse pool, so a row's views are never handed
        // to another position.
        holder.setIsRecyclable(false)
        val current = getItem(position)
        holder.bind(current, ::updateItems)
    }

    /**
     * The flags are changed in place on the cells already held in currentList rather than by
     * submitting a new list, so only the full notifyDataSetChanged refresh redraws the rows.
     */
    private fun updateItems(item: TransportTypeCell) {
        currentList.forEach {
            if (it == item) {
                it.isChecked = true
                // If no cell equals the reported one, onClick is not called and every cell ends up
                // unchecked.
                onClick?.invoke(it)
            } else {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }
}
