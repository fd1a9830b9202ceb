/*
 * Declares what a bottom sheet view must accept from its callers: action props, address and
 * username text, arrival-time inputs, the map navigation state, and speedometer unit and speed
 * values.
 */
package com.aldaria.maps.ui.views.bottomsheet

import com.aldaria.maps.data.props.BottomSheetActionProps
import com.aldaria.maps.data.text.TextComponent
import com.aldaria.maps.ui.viewmodel.state.MapViewState
import java.util.Calendar

interface BottomSheetInterface {
    fun setupActions(props: BottomSheetActionProps)

    fun updateAddress(address: String?, addressSubtitle: String?)

    fun updateETA(currentTime: Calendar)

    fun updateCurrentETA(component: TextComponent)

    fun updateUsername(username: String?)

    fun updateNavigationState(state: MapViewState)

    fun setSpeedometerUnit(isMiles: Boolean)

    fun setCurrentSpeed(currentSpeed: Double)

    fun setRoadMaxSpeed(roadMaxSpeed: Double)
}
