/*
 * Maps route section notice codes to Android string resource ids for display. One method checks
 * whether a raw integer equals the value of any code in a fixed list of 26 codes. Two `when`-based
 * methods split those codes into informational and critical notices, each returning a string
 * resource id, or null for codes it does not cover. Every code in the fixed list gets a string
 * from exactly one of the two lookups, so a caller can try both and use whichever result is
 * non-null. The class holds no state.
 */
package com.aldaria.maps.ui.viewmodel.state

import com.aldaria.maps.R
import com.here.sdk.routing.SectionNoticeCode

class SectionNoticeCodeClass {

    /**
     * Returns its argument unchanged when it equals the value of a listed code, otherwise null, so
     * the result works as a membership check rather than a conversion. The list is rebuilt and
     * scanned in order on every call. For example, passing the value of SEASONAL_CLOSURE returns
     * that same number, while an integer that matches none of the 26 codes falls through to null.
     */
    fun returnSectionNoticeCodeValue(value: Int): Int?{
        val listOfSectionNoticeCode = createListOfSectionNoticeCode()
        for (item in listOfSectionNoticeCode) {
            if(value == item.value) return item.value
        }
        return null
    }

    /**
     * Covers the nine listed codes that are not violations. Any VIOLATED_* code, or a code outside
     * the list, yields null, so the inferred return type is a nullable resource id.
     */
    fun returnInformationalNotice(sectionNoticeCode : SectionNoticeCode) =
        when (sectionNoticeCode) {
            SectionNoticeCode.CHARGING_STOP_NOT_NEEDED -> R.string.chargin_stop_not_needed
            SectionNoticeCode.SEASONAL_CLOSURE -> R.string.seasonal_closure
            SectionNoticeCode.TOLL_TRANSPONDER -> R.string.toll_transponder
            SectionNoticeCode.TOLLS_DATA_UNAVAILABLE -> R.string.tolls_data_unavaible
            SectionNoticeCode.NO_SCHEDULE -> R.string.no_shedule
            SectionNoticeCode.NO_INTERMEDIATE -> R.string.no_intermediated
            SectionNoticeCode.UNWANTED_MODE -> R.string.unwanted_mode
            SectionNoticeCode.SCHEDULED_TIMES -> R.string.sheduled_times
            SectionNoticeCode.SIMPLE_POLYLINE -> R.string.simple_polyline
            else -> null
        }

    fun returnCriticalNotice(sectionNoticeCode : SectionNoticeCode) =
        when (sectionNoticeCode) {
            SectionNoticeCode.VIOLATED_CRITICAL_RULE -> R.string.vialoted_critical_rule
            SectionNoticeCode.VIOLATED_AVOID_CONTROLLED_ACCESS_HIGHWAY -> R.string.violated_avoid_controlled_access
            SectionNoticeCode.VIOLATED_AVOID_TOLL_ROAD -> R.string.violated_avoid_toll_road
            SectionNoticeCode.VIOLATED_AVOID_FERRY -> R.string.violated_avoid_ferry
            SectionNoticeCode.VIOLATED_AVOID_TUNNEL -> R.string.violated_avoid_tunnel
            SectionNoticeCode.VIOLATED_AVOID_DIRT_ROAD -> R.string.violated_avoid_dirt_road
            SectionNoticeCode.VIOLATED_AVOID_RAIL_FERRY -> R.string.violated_avoid_rail_ferry
            SectionNoticeCode.VIOLATED_AVOID_PARK -> R.string.violated_avoid_park
            SectionNoticeCode.VIOLATED_BLOCKED_ROAD -> R.string.violated_blocked_road
            SectionNoticeCode.VIOLATED_START_DIRECTION -> R.string.violated_start_direction
            SectionNoticeCode.VIOLATED_CARPOOL -> R.string.violated_carpool
            SectionNoticeCode.VIOLATED_TURN_RESTRICTION -> R.string.violated_turn_restriction
            SectionNoticeCode.VIOLATED_VEHICLE_RESTRICTION -> R.string.violated_vehicle_restriction
            SectionNoticeCode.VIOLATED_ZONE_RESTRICTION -> R.string.violated_zone_restriction
            SectionNoticeCode.VIOLATED_EMERGENCY_GATE -> R.string.violated_emergency_gate
            // These two violation codes reuse the strings of the informational SEASONAL_CLOSURE
            // and TOLL_TRANSPONDER codes, so both kinds of notice show the same text.
            SectionNoticeCode.VIOLATED_AVOID_SEASONAL_CLOSURE -> R.string.seasonal_closure
            SectionNoticeCode.VIOLATED_AVOID_TOLL_TRANSPONDER -> R.string.toll_transponder
            else -> null
        }

    /**
     * The order here only changes how soon the scan finds a match, never the result.
     */
    private fun createListOfSectionNoticeCode(): List<SectionNoticeCode> = listOf(
        SectionNoticeCode.VIOLATED_CRITICAL_RULE,
        SectionNoticeCode.VIOLATED_AVOID_CONTROLLED_ACCESS_HIGHWAY,
        SectionNoticeCode.VIOLATED_AVOID_TOLL_ROAD,
        SectionNoticeCode.VIOLATED_AVOID_FERRY,
        SectionNoticeCode.VIOLATED_AVOID_TUNNEL,
        SectionNoticeCode.VIOLATED_AVOID_DIRT_ROAD,
        SectionNoticeCode.VIOLATED_AVOID_RAIL_FERRY,
        SectionNoticeCode.VIOLATED_AVOID_PARK,
        SectionNoticeCode.VIOLATED_BLOCKED_ROAD,
        SectionNoticeCode.VIOLATED_START_DIRECTION,
        SectionNoticeCode.VIOLATED_CARPOOL,
        SectionNoticeCode.VIOLATED_TURN_RESTRICTION,
        SectionNoticeCode.VIOLATED_VEHICLE_RESTRICTION,
        SectionNoticeCode.VIOLATED_ZONE_RESTRICTION,
        SectionNoticeCode.VIOLATED_EMERGENCY_GATE,
        SectionNoticeCode.VIOLATED_AVOID_SEASONAL_CLOSURE,
        SectionNoticeCode.VIOLATED_AVOID_TOLL_TRANSPONDER,
        SectionNoticeCode.SEASONAL_CLOSURE,
        SectionNoticeCode.TOLL_TRANSPONDER,
        SectionNoticeCode.TOLLS_DATA_UNAVAILABLE,
        SectionNoticeCode.CHARGING_STOP_NOT_NEEDED,
        SectionNoticeCode.NO_SCHEDULE,
        SectionNoticeCode.NO_INTERMEDIATE,
        SectionNoticeCode.UNWANTED_MODE,
        SectionNoticeCode.SCHEDULED_TIMES,
        SectionNoticeCode.SIMPLE_POLYLINE
    )
}
