/*
 * A CoordinatorLayout that hosts a material bottom sheet for truck navigation and switches between
 * a route-start panel and a restriction-warning panel. Host code wires the user callbacks through
 * setupActions, then pushes map states into updateNavigationState, which sets the visibility of
 * each panel widget for that state. The speed, ETA, address and notice setters only fill in text
 * or forward values to the speedometer. Notice texts stay on their TextViews, so later route and
 * navigation states show them again when they are non-blank. showDriverRestrictionViolation
 * replaces the panel with warning items built from reached truck restriction warnings, formatted
 * in the route configuration's units.
 */
package com.aldaria.maps.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.aldaria.maps.R
import com.aldaria.maps.data.props.BottomSheetActionProps
import com.aldaria.maps.data.text.TextComponent
import com.aldaria.maps.databinding.BottomSheetRestrictionNavigationBinding
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.ui.viewmodel.state.MapViewState
import com.aldaria.maps.ui.views.bottomsheet.BottomSheetInterface
import com.aldaria.maps.utils.centimetersToFeet
import com.aldaria.maps.utils.centimetersToMeters
import com.aldaria.maps.utils.getFormattedNumber
import com.aldaria.maps.utils.kgToPounds
import com.here.sdk.navigation.DimensionRestrictionType
import com.here.sdk.navigation.DistanceType
import com.here.sdk.navigation.TruckRestrictionWarning
import com.here.sdk.navigation.TruckRestrictionWarningType
import com.here.sdk.navigation.WeightRestrictionType
import java.util.Calendar
import androidx.coordinatorlayout.widget.CoordinatorLayout

class BottomSheetRestrictionNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), BottomSheetInterface {

    /**
     * Inflating with attachToParent set to true adds the layout as a child of this view, so every
     * binding field can be used from construction on.
     */
    private val binding = BottomSheetRestrictionNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheetMaterial is a
     * CoordinatorLayout child whose layout params carry a BottomSheetBehavior.
     */
    private val sheetBehavior = BottomSheetBehavior.from(binding.bottomSheetMaterial)

    /**
     * Starts true, and each tap on the voice button flips it before the new value goes to the
     * voice callback.
     */
    private var isVoiceEnable = true

    /**
     * The stop callback is bound to both the floating action button and the cancel button, so both
     * end navigation the same way. Calling this again replaces the earlier listeners rather than
     * adding to them.
     */
    override fun setupActions(props: BottomSheetActionProps) {
        binding.floatingVoice.setOnClickListener {
            // The voice callback is passed on rather than invoked here, because the flag and icon
            // must change first. A null callback still toggles the icon.
            setIsVoiceEnable(props.voice)
        }
        binding.floatingActionButton.setOnClickListener {
            props.stop.invoke()
        }

        binding.settingsConstraint.setOnClickListener {
            props.settings.invoke()
        }

        binding.cancelButton.setOnClickListener {
            props.stop.invoke()
        }

        binding.startNavBtn.setOnClickListener {
            props.start.invoke()
        }

        binding.alternativeConstraint.setOnClickListener {
            props.alternative.invoke()
        }
    }

    /**
     * Returns the TextView so the caller can style it further. The text stays set after a later
     * state hides the view, which is why updateNavigationState re-shows it only when the text is
     * not blank.
     */
    fun setStringCriticalNotice(sectionNoticeCode: String): TextView {

        binding.criticalNotice.visibility =  VISIBLE
        binding.criticalNotice.text = sectionNoticeCode
       return binding.criticalNotice
    }

    /**
     * Same contract as the critical notice, for the informational notice view.
     */
    fun setStringForInformationalNotice(sectionNoticeCode: String): TextView {

        binding.informationalNotices.visibility = VISIBLE
        binding.informationalNotices.text = sectionNoticeCode
        return binding.informationalNotices
    }

    override fun setCurrentSpeed(currentSpeed: Double) {
        binding.speedometer.setCurrentSpeed(currentSpeed)
    }

    //Road that truckload is currently in
    override fun setRoadMaxSpeed(roadMaxSpeed: Double) {
        binding.speedometer.setRoadMaxSpeed(roadMaxSpeed)
    }

    /**
     * Only forwards the unit flag. The speedometer decides how the current and maximum speeds are
     * displayed.
     */
    override fun setSpeedometerUnit(isMiles: Boolean) {
        binding.speedometer.setSpeedUnit(isMiles)
    }

    /**
     * Example: with the flag true, a tap sets the off icon, stores false and passes false to the
     * callback. The next tap sets the on icon and passes true.
     */
    private fun setIsVoiceEnable(voice: ((Boolean) -> Unit)?) {
        binding.floatingVoice.apply {
            isVoiceEnable = if (isVoiceEnable) {
                setImageResource(R.drawable.voice_off_btn)
                false
            } else {
                setImageResource(R.drawable.voice_on_btn)
                true
            }
            voice?.invoke(isVoiceEnable)
        }
    }

    /**
     * Every call first restores the start panel and hides the restriction panel, so any state
     * change leaves the warning list from showDriverRestrictionViolation. A branch changes only
     * the widgets it names. Other widgets keep the visibility from the previous state, so the
     * result depends on the order of states.
     */
    override fun updateNavigationState(state: MapViewState) {
        binding.startRestrictionBottom.visibility = VISIBLE
        binding.bottomSheetRestrictions.visibility = View.GONE
        when (state) {
            is MapViewState.AcceptRouteView -> {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.thisRouteHasRestriction.visibility = VISIBLE
                binding.thisRouteHasRestriction.text = resources.getString(R.string.on_restricted_road)
                binding.routeRestrictionNotice.visibility = VISIBLE
                binding.textView5.visibility = VISIBLE
                binding.address2.visibility = VISIBLE
                binding.addressSubtitle.visibility = VISIBLE
                binding.alternativeConstraint.visibility = VISIBLE
                binding.etaTextView.visibility = VISIBLE
                binding.settingsConstraint.visibility = VISIBLE
                binding.constraintLayout3.visibility = VISIBLE
                binding.cancelButton.visibility = VISIBLE

                // Shows the notice only if some text was set earlier. A blank notice keeps
                // whatever visibility it already had.
                if (binding.criticalNotice.text.isNotBlank()) {
                    binding.criticalNotice.visibility = VISIBLE
                }

                if (binding.informationalNotices.text.isNotBlank()) {
                    binding.informationalNotices.visibility = VISIBLE
                }

                binding.floatingActionButton.visibility = GONE
                binding.floatingVoice.visibility = GONE
                binding.speedometer.visibility = GONE
            }
            is MapViewState.AlternativeRoutesView -> {
                // Keeps only constraintLayout3 and the cancel button and hides the notices,
                // address and controls. The sheet's expanded state is left unchanged.
                binding.constraintLayout3.visibility = VISIBLE
                binding.thisRouteHasRestriction.visibility = GONE
                binding.routeRestrictionNotice.visibility = GONE
                binding.informationalNotices.visibility = GONE
                binding.criticalNotice.visibility = GONE
                binding.floatingActionButton.visibility = GONE
                binding.cancelButton.visibility = VISIBLE
                binding.floatingVoice.visibility = GONE
                binding.textView5.visibility = GONE
                binding.address2.visibility = GONE
                binding.addressSubtitle.visibility = GONE
                binding.alternativeConstraint.visibility = GONE
                binding.settingsConstraint.visibility = GONE
                binding.speedometer.visibility = GONE
            }
            is MapViewState.IdleView -> {
                // Only the floating action button changes, and every other widget keeps its
                // previous visibility.
                binding.floatingActionButton.visibility = GONE
            }

            // Written without `is`, so it matches the single state object by equality.
            MapViewState.InPictureInPictureView -> {
                binding.floatingVoice.visibility = GONE
                binding.speedometer.visibility = GONE
            }

            is MapViewState.LoadingRouteView -> {
                binding.floatingActionButton.visibility = VISIBLE
            }

            is MapViewState.NavigationView -> {
                // Unlike the accept-route branch, this one shows the voice, stop and speedometer
                // controls and hides constraintLayout3. The cancel button is left as it was.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.thisRouteHasRestriction.visibility = VISIBLE
                binding.thisRouteHasRestriction.text = resources.getString(R.string.on_restricted_road)
                binding.routeRestrictionNotice.visibility = VISIBLE
                binding.floatingVoice.visibility = VISIBLE
                binding.textView5.visibility = VISIBLE
                binding.address2.visibility = VISIBLE
                binding.floatingActionButton.visibility = VISIBLE
                binding.addressSubtitle.visibility = VISIBLE
                binding.alternativeConstraint.visibility = VISIBLE
                binding.settingsConstraint.visibility = VISIBLE
                binding.floatingVoice.visibility = VISIBLE
                binding.etaTextView.visibility = VISIBLE
                binding.speedometer.visibility = VISIBLE

                if (binding.criticalNotice.text.isNotBlank()) {
                    binding.criticalNotice.visibility = VISIBLE
                }

                if (binding.informationalNotices.text.isNotBlank()) {
                    binding.informationalNotices.visibility = VISIBLE
                }

                binding.constraintLayout3.visibility = GONE
            }

            // Nothing changes beyond the reset at the top of the method.
            MapViewState.OnCreatedView -> {

            }
        }
    }

    /**
     * Converts 24-hour time to 12-hour with a zero-padded minute, for example 13:05 gives "1" and
     * "05" with the pm string, and 12:30 gives "12" with pm. Hour 0 is passed as "12" with the am
     * string.
     */
    override fun updateETA(currentTime: Calendar) {
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)
        // Hours 13 to 23 drop by 12. For example, 23:07 gives "11" and "07" with the pm string.
        if (hour > 12) {
            binding.etaTextView.text = resources.getString(R.string.eta_pm, (hour - 12).toString(), if (minute < 10) "0$minute" else minute.toString())
            return
        }
        if (hour == 12) {
            binding.etaTextView.text = resources.getString(R.string.eta_pm, hour.toString(), if (minute < 10) "0$minute" else minute.toString())

        } else {
            // Hours 1 to 11 pass unchanged, so 9:40 gives "9" and "40" with the am string.
            binding.etaTextView.text = resources.getString(R.string.eta_am, (if (hour == 0) 12 else hour).toString(), if (minute < 10) "0$minute" else minute.toString())
        }
    }

    override fun updateCurrentETA(component: TextComponent) {
        // The resource id and arguments come from the component, and the list is spread into the
        // getString varargs. The argument count must fit the placeholders in that string.
        binding.textView5.text = resources.getString(component.resource,*component.formatArgs.toTypedArray())
    }

    /**
     * Null values clear the corresponding text.
     */
    override fun updateAddress(address: String?, addressSubtitle: String?) {
        binding.address2.text = address
        binding.addressSubtitle.text = addressSubtitle
    }

    /**
     * The username is ignored, so this view shows no username.
     */
    override fun updateUsername(username: String?) {

    }

    /**
     * Each call clears the earlier warning items, so the list always reflects only the latest
     * warnings.
     */
    fun showDriverRestrictionViolation(
        restrictions: List<TruckRestrictionWarning>,
        configuration: RouteConfiguration?,
    ) {

        binding.restrictionVerticalLayout.removeAllViews()
        binding.startRestrictionBottom.visibility = GONE
        binding.bottomSheetRestrictions.visibility = VISIBLE
        // Both listeners forward to the main panel's buttons, so they run the callbacks from
        // setupActions. Before setupActions, callOnClick finds no listener and does nothing.
        binding.settingsRestrictions.setOnClickListener {
            binding.settingsConstraint.callOnClick()
        }

        binding.floatinCancelButton.setOnClickListener {
            binding.cancelButton.callOnClick()
        }

        val listOfRestriction = mutableListOf<WarningAlertItem>()

        // Only warnings whose distance type is reached are shown; a general restriction ends the list.
        for (restriction in restrictions) {
            // Warnings whose distance type is not REACHED are skipped entirely.
            if (restriction.distanceType != DistanceType.REACHED) continue

            // If the weight or dimension detail is null, the title is null, so createWarningItem
            // returns null and no item is added.
            val item = when (restriction.type) {
                TruckRestrictionWarningType.GENERAL -> createWarningItem(context.getString(R.string.restriction_bottomsheet_no_truck_allowed),null)
                TruckRestrictionWarningType.WEIGHT -> createWarningItem(restriction.weightRestriction?.type?.returnResourceForWeightRestrictionType(),
                    getWeightWithUnitCode(restriction.weightRestriction?.valueInKilograms,configuration))
                TruckRestrictionWarningType.DIMENSION -> createWarningItem(restriction.dimensionRestriction?.type?.returnResourceForDimensionRestrictionType(),
                    getDimensionWithUnitCode(restriction.dimensionRestriction?.valueInCentimeters,configuration))
            }
            if (item != null) {
                listOfRestriction.add(item)
            }
            // Example: reached warnings WEIGHT, GENERAL and DIMENSION give two items. DIMENSION is
            // dropped because the loop stops after GENERAL.
            if (restriction.type == TruckRestrictionWarningType.GENERAL) {
                break
            }
        }

        // Items are collected first and then attached in the same order as the filtered warnings.
        for (item in listOfRestriction) {
            binding.restrictionVerticalLayout.addView(item)
        }
    }

    /**
     * A missing value or configuration yields an empty string. The item is still shown, because it
     * has a title, but its value is empty. The unit string is appended directly after the number.
     */
    private fun getDimensionWithUnitCode(valueInCentimeters: Int?, configuration: RouteConfiguration?): String {
        if (valueInCentimeters == null || configuration == null) return ""
        return when (configuration.preferredDistanceUnit) {
            RouteConfiguration.DistanceUnit.METERS -> {
                val meters = valueInCentimeters.toDouble().centimetersToMeters()
                "${meters.getFormattedNumber()}${resources.getString(R.string.meters)}"
            }
            RouteConfiguration.DistanceUnit.FEET -> {
                val feet = valueInCentimeters.toDouble().centimetersToFeet()
                "${feet.getFormattedNumber()}${resources.getString(R.string.feet)}"
            }
        }
    }

    /**
     * Kilograms are formatted as given, and pounds are converted with kgToPounds first. An empty
     * string results when either input is null.
     */
    private fun getWeightWithUnitCode(valueInKilograms: Int?, configuration: RouteConfiguration?): String {
        if (valueInKilograms == null || configuration == null) return ""
        return when (configuration.preferredWeightUnit) {
            RouteConfiguration.WeightUnit.KG -> {
                "${valueInKilograms.toDouble().getFormattedNumber()}${resources.getString(R.string.kg)}"
            }
            RouteConfiguration.WeightUnit.POUNDS -> {
                val weightPounds = valueInKilograms.toDouble().kgToPounds()
                "${weightPounds.getFormattedNumber()}${resources.getString(R.string.pounds)}"
            }
        }
    }

    private fun DimensionRestrictionType.returnResourceForDimensionRestrictionType() = when (this) {
        DimensionRestrictionType.TRUCK_HEIGHT -> resources.getString(R.string.maximum_height)
        DimensionRestrictionType.TRUCK_WIDTH -> resources.getString(R.string.maximum_width)
        DimensionRestrictionType.TRUCK_LENGTH -> resources.getString(R.string.maximum_length)
    }

    private fun WeightRestrictionType.returnResourceForWeightRestrictionType() = when (this) {
        WeightRestrictionType.TRUCK_WEIGHT -> resources.getString(R.string.maximum_weight)
        WeightRestrictionType.WEIGHT_PER_AXLE -> resources.getString(R.string.maximum_weight_per_axle)
        // Payload capacity maps to an empty title, so createWarningItem returns null and such a
        // warning is never listed.
        WeightRestrictionType.PAYLOAD_CAPACITY -> {""}
    }

    /**
     * Returns null for a null or empty title, which the caller uses as the signal to skip the
     * warning. The value may be null or empty.
     */
    private fun createWarningItem(title: String?, value: String?): WarningAlertItem? {
        if (title.isNullOrEmpty()) return null
        return WarningAlertItem(context).apply {
            setViewData(title, value)
        }
    }
}
