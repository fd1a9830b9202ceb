/*
 * Turns a route's remaining time and length into a TextComponent: a string resource id plus its
 * format arguments, for a route ETA layout. getETARoute picks one of eight metric resources from
 * three tests: alternative or current route, under 60 minutes or not, and under 1000 meters or
 * not. Each miles function picks between two resources, split only on time. Past an hour, time
 * becomes whole hours plus leftover minutes. The private helpers do this arithmetic and keep no
 * state.
 */
package com.aldaria.maps.data.mapper

import com.aldaria.maps.R
import com.aldaria.maps.data.text.TextComponent
import java.util.Locale

/**
 * Format pattern for the mile figure: two digits after the decimal point, with the decimal
 * separator from Locale.getDefault(), which every caller here passes.
 */
const val MAXIMUM_DECIMAL_PLACES = "%.2f"

object RouteETAMapper {

    /**
     * Argument order follows the resource: minutes then length, or hours, minutes, length.
     * Example: current route, 135 min, 2500 m gives current_layout_eta_hour_km with "2", "15",
     * "2".
     */
    fun getETARoute(
        props: RouteETAProps,
        isAlternativeRoute: Boolean
    ): TextComponent {
        return if (isAlternativeRoute) {
            // The test is strict, so exactly 60 minutes takes the hours branch and shows "1" hour
            // and "0" minutes.
            if (props.remainTimeInMinutes < 60) {
                // Under 1000 meters the raw meter count is shown; from 1000 up the length switches
                // to whole kilometers.
                if (props.routeLengthInMeters < 1000) {
                    TextComponent(
                        R.string.alternative_layout_eta_min_m,
                        listOf(
                            props.remainTimeInMinutes.toString(),
                            props.routeLengthInMeters.toString()
                        )
                    )
                } else {
                    // Kilometers are truncated rather than rounded, so 1999 m shows "1".
                    TextComponent(
                        R.string.alternative_layout_eta_min_km,
                        listOf(
                            props.remainTimeInMinutes.toString(),
                            getRouteLengthKM(props).toString()
                        )
                    )
                }
            } else {
                if (props.routeLengthInMeters < 1000) {
                    TextComponent(
                        R.string.alternative_layout_eta_hour_m,
                        listOf(
                            getHoursRemain(props).toString(),
                            getMinutesRemain(props).toString(),
                            props.routeLengthInMeters.toString()
                        )
                    )
                } else {
                    TextComponent(
                        R.string.alternative_layout_eta_hour_km,
                        listOf(
                            getHoursRemain(props).toString(),
                            getMinutesRemain(props).toString(),
                            getRouteLengthKM(props).toString()
                        )
                    )
                }
            }
        } else {
            if (props.remainTimeInMinutes < 60) {
                if (props.routeLengthInMeters < 1000) {
                    TextComponent(
                        R.string.current_layout_eta_min_m,
                        listOf(
                            props.remainTimeInMinutes.toString(),
                            props.routeLengthInMeters.toString()
                        )
                    )
                } else {
                    TextComponent(
                        R.string.current_layout_eta_min_km,
                        listOf(
                            props.remainTimeInMinutes.toString(),
                            getRouteLengthKM(props).toString()
                        )
                    )
                }
            } else {
                if (props.routeLengthInMeters < 1000) {
                    TextComponent(
                        R.string.current_layout_eta_hour_m,
                        listOf(
                            getHoursRemain(props).toString(),
                            getMinutesRemain(props).toString(),
                            props.routeLengthInMeters.toString()
                        )
                    )
                } else {
                    TextComponent(
                        R.string.current_layout_eta_hour_km,
                        listOf(
                            getHoursRemain(props).toString(),
                            getMinutesRemain(props).toString(),
                            getRouteLengthKM(props).toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Miles variant for the current route. There is no short-distance unit here, so 500 m still
     * shows as miles, "0.31" (500 / 1609 ≈ 0.3107).
     */
    fun currentRouteETAMapperInMiles(props: RouteETAProps): TextComponent {
        return if (props.remainTimeInMinutes < 60) {
            TextComponent(
                R.string.current_layout_eta_min_miles, listOf(
                    props.remainTimeInMinutes.toString(),
                    String.format(
                        Locale.getDefault(),
                        MAXIMUM_DECIMAL_PLACES,
                        getRouteLengthMiles(props)
                    )
                )
            )
        } else {
            TextComponent(
                R.string.current_layout_eta_hour_miles, listOf(
                    getHoursRemain(props).toString(),
                    getMinutesRemain(props).toString(),
                    String.format(
                        Locale.getDefault(),
                        MAXIMUM_DECIMAL_PLACES,
                        getRouteLengthMiles(props)
                    )
                )
            )
        }
    }

    /**
     * Same logic as currentRouteETAMapperInMiles, but it uses the alternative_layout resources.
     */
    fun routeETAMapperInMiles(props: RouteETAProps): TextComponent {
        return if (props.remainTimeInMinutes < 60) {
            TextComponent(
                R.string.alternative_layout_eta_min_miles, listOf(
                    props.remainTimeInMinutes.toString(),
                    String.format(
                        Locale.getDefault(),
                        MAXIMUM_DECIMAL_PLACES,
                    getRouteLengthMiles(props)
                )))
        } else {
            TextComponent(
                R.string.alternative_layout_eta_hour_miles, listOf(
                    getHoursRemain(props).toString(),
                    getMinutesRemain(props).toString(),
                    String.format(
                        Locale.getDefault(),
                        MAXIMUM_DECIMAL_PLACES,
                        getRouteLengthMiles(props)
                    )))
        }
    }

    /**
     * Long integer division keeps only whole hours: 135 gives 2.
     */
    private fun getHoursRemain(props: RouteETAProps): Long = props.remainTimeInMinutes / 60

    /**
     * Minutes left after removing whole hours: 135 - 60 * 2 = 15.
     */
    private fun getMinutesRemain(props: RouteETAProps): Long =
        props.remainTimeInMinutes - 60 * (props.remainTimeInMinutes / 60)

    /**
     * Int division drops the remainder, so 2500 m gives 2.
     */
    private fun getRouteLengthKM(props: RouteETAProps): Int = props.routeLengthInMeters / 1000

    // 1609 meters per mile
    private fun getRouteLengthMiles(props: RouteETAProps): Double = props.routeLengthInMeters.toDouble() / 1609
}
