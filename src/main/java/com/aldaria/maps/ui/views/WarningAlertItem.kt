/*
 * Shows one restriction as a name and value pair by writing both strings directly into the
 * inflated layout's text views.
 */
package com.aldaria.maps.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldaria.maps.databinding.RestrictionWarningItemViewBinding

class WarningAlertItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: RestrictionWarningItemViewBinding

    init {
        binding = RestrictionWarningItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Either argument may be null, which leaves that text view empty.
     */
    fun setViewData(name: String?, value: String?) {
        with(binding) {
            restrictionName.text = name
            restrictionValue.text = value
        }
    }

}
