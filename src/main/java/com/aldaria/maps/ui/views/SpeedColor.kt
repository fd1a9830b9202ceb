/*
 * Names the three speedometer states that decide which progress bar shows.
 */
package com.aldaria.maps.ui.views

enum class SpeedColor {
    RED,
    ORANGE,
    GREEN,
}
