/*
 * Lists the four preference keys as enum constants.
 */
package com.aldaria.maps.data

enum class PreferenceKeys {
    IS_LOGGED,
    IS_FIRST_TIME,
    ROUTE_CONFIGURATIONS,
    SESSION,
}
