/*
 * Binds one alternative route as a toggle button labelled with its ETA text. The text comes from
 * total length and whole minutes summed over the route's sections, formatted in miles or not
 * according to the flag given at construction. A click hands the route wrapper to the update
 * callback and changes no state here.
 */
package com.aldaria.maps.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aldaria.maps.data.mapper.RouteETAMapper
import com.aldaria.maps.data.mapper.RouteETAProps
import com.aldaria.maps.data.props.RouteWrapper
import com.aldaria.maps.data.text.TextComponent
import com.aldaria.maps.databinding.AlternativeRouteItemViewBinding
import com.here.sdk.routing.Route
import android.widget.ToggleButton

class AlternativeRoutesViewHolder(val view: AlternativeRouteItemViewBinding, val isShowDistanceInMiles: Boolean = false, private val updateItem: ((routeWrapper: RouteWrapper) -> Unit)? = null) : RecyclerView.ViewHolder(view.root) {
    fun bind(item: RouteWrapper): ToggleButton {
        val routesEta = getRoutesETA(item.route, isShowDistanceInMiles)
        val textEta = view.root.context.getString(routesEta.resource, *routesEta.formatArgs.toTypedArray())
        view.alternativeEta.apply {
            text = textEta
            // A ToggleButton shows textOn or textOff whenever its checked state changes, so all
            // three are set to keep the same ETA label in both states.
            textOff = textEta
            textOn = textEta
            isChecked = item.isSelected
            setOnClickListener {
                updateItem?.invoke(item)
            }
        }

        return view.alternativeEta
    }

    private fun getRoutesETA(route: Route, showDistanceInMiles: Boolean): TextComponent {
        var totalDistance = 0
        var totalClockTime = 0L

        route.sections.forEach { section ->
            totalDistance += section.lengthInMeters
            // A section's duration already holds its traffic delay; it is truncated to whole
            // minutes per section before summing, so sub-minute parts are lost.
            totalClockTime += section.duration.toMinutes()
        }
        // For example, sections of 1500 m over 90 s and 2500 m over 150 s give 4000 m and 1 + 2 =
        // 3 minutes, not 4.
        return if (showDistanceInMiles) RouteETAMapper.routeETAMapperInMiles(RouteETAProps(totalDistance, totalClockTime))
        else RouteETAMapper.getETARoute(RouteETAProps(totalDistance, totalClockTime), true)
    }
}
