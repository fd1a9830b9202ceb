/*
 * Three map display options, each a subclass carrying its own on/off flag.
 */
package com.aldaria.maps.utils

sealed class MapOptionsState {
    class ThreeDMaps(val value: Boolean) : MapOptionsState()
    class ShowIncidents(val value: Boolean) : MapOptionsState()
    class ShowTrafficFlow(val value: Boolean) : MapOptionsState()
}
