/*
 * Lists tunnel option cells in a RecyclerView. updateItem is passed to each holder once, when the
 * holder is created, rather than on every bind. When a holder reports a cell, every equal cell is
 * marked checked and the others cleared. onClick is then called for each match and the whole list
 * is redrawn.
 */
package com.aldaria.maps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.aldaria.maps.adapter.comparator.TunnelOptionsComparator
import com.aldaria.maps.adapter.viewholder.TunnelOptionsViewHolder
import com.aldaria.maps.databinding.TunnelOptionsItemViewBinding
import com.aldaria.maps.models.TunnelOptionsCell

internal class TunnelOptionsAdapter(
    private val blockSettings: Boolean,
    val onClick: ((TunnelOptionsCell) -> Unit)? = null
) : ListAdapter<TunnelOptionsCell, TunnelOptionsViewHolder>(
    TunnelOptionsComparator
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TunnelOptionsViewHolder =
        TunnelOptionsViewHolder(
            TunnelOptionsItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            blockSettings = blockSettings,
            ::updateItem
        )

    override fun onBindViewHolder(holder: TunnelOptionsViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }

    /**
     * Cells are compared with ==, so the result depends on how TunnelOptionsCell defines equality.
     * The flags change in place on the submitted cells, which is why notifyDataSetChanged is
     * needed to rebind the rows.
     */
    private fun updateItem(item: TunnelOptionsCell) {
        currentList.forEach {
            if (it == item) {
                it.isChecked = true
                onClick?.invoke(it)
            } else {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The row count is the size of the list last submitted.
     */
    override fun getItemCount(): Int = currentList.size
}
