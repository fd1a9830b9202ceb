/*
 * Shows the next route maneuver as an icon, a distance string and a hint text, all inflated into
 * this ConstraintLayout. Callers push a NextManeuverProps through setViewData, which picks meters,
 * feet or miles for the distance and fills the children through the binding. Background and hint
 * text colors are changed separately, and each takes a color resource ID.
 */
package com.aldaria.maps.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.aldaria.maps.R
import com.aldaria.maps.data.props.NextManeuverProps
import com.aldaria.maps.databinding.RoadGuidanceLayoutBinding
import com.aldaria.maps.utils.metersToFeet
import com.aldaria.maps.utils.metersToMiles

class RoadGuidanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in the init block at the end of the class; inflating with attachToRoot true adds
     * the layout as children of this view.
     */
    private val binding: RoadGuidanceLayoutBinding

    /**
     * color must be a color resource ID, not an ARGB value, because ContextCompat.getColor
     * resolves it against the resources.
     */
    fun changeBackGroundColor(color: Int) {
        binding.constraintLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color
            )
        )
    }

    fun changeTextColor(color: Int) {
        binding.maneuverHint.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setViewData(props: NextManeuverProps?) {
        // A null props leaves whatever was shown before unchanged.
        if (props == null) return

        with(binding) {

            maneuverIcon.setImageResource(props.drawable)

            maneuverDistance.text = getManeuverDistance(
                props.distanceInMeters,
                props.isDistanceInMiles
            )

            // A null hint falls back to a localized placeholder string.
            maneuverHint.text = props.hint ?: context.getString(R.string.route_name_not_found)
        }
    }

    /**
     * Returns a localized unit template filled with the number; metric distances stay whole meters
     * with no decimals.
     */
    private fun getManeuverDistance(distanceInMeters: Int, isDistanceInMiles: Boolean): String {
        return if (isDistanceInMiles) {
            val miles = distanceInMeters.metersToMiles()

            // Below one mile the distance is shown in feet, converted from the original meters
            // rather than from the miles value, so both imperial branches print two decimals.
            return if (miles < 1) {
                val feet = distanceInMeters.toFloat().metersToFeet()
                String.format(
                    resources.getString(R.string.guidance_distance_unit_feet),
                    String.format("%.2f", feet)
                )
            } else {
                String.format(
                    resources.getString(R.string.guidance_distance_unit_miles),
                    String.format("%.2f", miles)
                )
            }
        } else {
            String.format(
                resources.getString(R.string.guidance_distance_unit_meters),
                distanceInMeters.toString()
            )
        }
    }

    init {
        binding = RoadGuidanceLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
