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
             // Blocked settings disable the button but the checked colours below are still
             // applied.
             isEnabled = !blockSettings
        }

        // Only the checked look is set here; an unchecked item keeps whatever colours a recycled
        // view last had.
        if (item.isChecked)
            (enableButton())

        // The click toggles the model's isChecked in place and restyles immediately, without
        // waiting for a rebind.
        view.defaultBtn.setOnClickListener { v ->
            if (item.isChecked) {
                v.setBackgroundColor(ContextCompat.getColor(v.context, R.color.white))
                view.defaultBtn.setTextColor(ContextCompat.getColor(v.context, R.color.neutral_400))
                item.isChecked = false
            } else {
                enableButton()
                item.isChecked = true
            }
            // The item's response is passed on both check and uncheck, so the receiver cannot tell
            // which happened from the argument alone.
            onClick?.invoke(item.response)
        }
    }

    private fun enableButton() = view.defaultBtn.apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color_opacity))
        setTextColor(ContextCompat.getColor(context, R.color.primary_color_600))
    }
}
