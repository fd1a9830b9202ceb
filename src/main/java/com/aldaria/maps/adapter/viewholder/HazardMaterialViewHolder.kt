/*
 * Binds a hazard material button that acts as a toggle: its label, whether it can be pressed, and
 * colours for the selected or unselected look. Each click flips the item's isChecked flag along
 * with the colours, then passes the item's response to the callback.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.R
import com.aldaria.maps.databinding.LayoutHazardMaterialItemBinding
import com.aldaria.maps.models.DefaultItemSelectedModel

class HazardMaterialViewHolder(val view: LayoutHazardMaterialItemBinding, private val blockSettings: Boolean, val onClick: ((optionSelected: Any?) -> Unit)? = null) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: DefaultItemSelectedModel) {
        view.defaultBtn.apply {
            text = item.item
             // With settings blocked the button is disabled, so its click listener never runs and
             // the item stays as it is.
             isEnabled = !blockSettings
        }

        // Both looks are set here, so a recycled view does not keep the colours of its last item.
        if (item.isChecked)
            enableButton()
        else
            disableButton()

        view.defaultBtn.setOnClickListener {
            // For example, a checked item clicked once turns white with neutral text, becomes
            // unchecked and still reports its response; the callback is not told the new state.
            if (item.isChecked) {
                disableButton()
                item.isChecked = false
            } else {
                enableButton()
                item.isChecked = true
            }
            onClick?.invoke(item.response)
        }
    }

    private fun enableButton() = view.defaultBtn.apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color_opacity))
        setTextColor(ContextCompat.getColor(context, R.color.primary_color_600))
    }

    private fun disableButton() = view.defaultBtn.apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setTextColor(ContextCompat.getColor(context, R.color.neutral_400))
    }
}
