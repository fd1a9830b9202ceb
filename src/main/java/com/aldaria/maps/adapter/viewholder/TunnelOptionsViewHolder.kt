/*
 * Binds one tunnel option cell into a row: the checked state picks the title colour and border
 * drawable, and tapping the row hands the cell back through the optional updateItem callback. bind
 * returns the row's constraint layout after styling it.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.R
import com.aldaria.maps.databinding.TunnelOptionsItemViewBinding
import com.aldaria.maps.models.TunnelOptionsCell

class TunnelOptionsViewHolder(
    val view: TunnelOptionsItemViewBinding,
    private val blockSettings: Boolean = false,
    private val updateItem: ((TunnelOptionsCell) -> Unit)? = null
) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: TunnelOptionsCell): ConstraintLayout = view.apply {
        // Disabled views do not deliver clicks, so blockSettings silences the listener set below
        // without removing it.
        constraint.isEnabled = !blockSettings
        val color: Int
        val background: Int
        // Only true selects the highlighted colour and border; any other value falls to the
        // neutral colour and transparent border.
        when (item.isChecked) {
            true -> {
                color = R.color.primary_color_600
                background = R.drawable.rounded_border_select
            }
            else -> {
                color = R.color.neutral_400
                background = R.drawable.rounded_border_transparent
            }
        }
        title.apply {
            text = item.title
            setTextColor(ContextCompat.getColor(context, color))
        }
        constraint.apply {
            setOnClickListener { updateItem?.invoke(item) }
            this.background = ContextCompat.getDrawable(context, background)
        }
    }.constraint
}
