/*
 * Styles one transport type choice: its label and icon come from resource ids, and its background
 * and a shared text and icon colour depend on whether the item is checked. A click passes the item
 * to the callback, and the label view is returned to the caller.
 */
package com.aldaria.maps.adapter.viewholder

import android.graphics.PorterDuff
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.aldaria.maps.R
import com.aldaria.maps.databinding.TransportTypeItemViewBinding
import com.aldaria.maps.models.TransportTypeCell

class TransportTypeFieldViewHolder(val view: TransportTypeItemViewBinding, private val blockSettings: Boolean) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: TransportTypeCell, onClick: ((item: TransportTypeCell) -> Unit)? = null): TextView {
        view.constraint.isEnabled = !blockSettings
        view.title = view.root.context.getString(item.transportTypeText)
        view.drawable = AppCompatResources.getDrawable(view.root.context, item.transportTypeDrawable)

        // The unchecked look is the default, and both values are applied on every bind, so a
        // recycled cell drops the checked style of its earlier item.
        var textColor = R.color.neutral_900
        var drawable = R.drawable.rounded_transport_button

        if (item.isChecked) {
            textColor = R.color.primary_color_600
            drawable = R.drawable.rounded_transport_button_active
        }

        view.constraint.run {
            setBackgroundResource(drawable)
            setOnClickListener { onClick?.invoke(item) }
        }

        // SRC_IN paints the colour only where the icon has pixels, so the icon keeps its shape and
        // gets one flat tint that matches the text.
        view.transportTypeIcon.setColorFilter(ContextCompat.getColor(view.transportTypeIcon.context, textColor), PorterDuff.Mode.SRC_IN)
        view.textOption.setTextColor(ContextCompat.getColor(view.textOption.context, textColor))

        return view.textOption
    }
}
