/*
 * Lets a user view and edit the truck dimensions, weights, trailer count and truck type held in a
 * shared RouteConfiguration. The configuration stores lengths in centimeters and weights in
 * kilograms. fetchViewInfo converts those values into the preferred units for display, and each
 * setter parses the typed text and converts it back before writing. Intents arrive through intent,
 * which changes the configuration and publishes a fresh ViewState for GetViewInfo and for unit
 * changes. FinishAndGoBack hands the same mutated configuration back as an effect, so callers see
 * every edit made on this screen.
 */
package com.aldaria.maps.ui.viewmodel

import com.aldaria.maps.data.props.TruckSettingsViewProps
import com.aldaria.maps.extensions.BaseMviViewModel
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.utils.centimetersToFeet
import com.aldaria.maps.utils.centimetersToMeters
import com.aldaria.maps.utils.feetToCentimeters
import com.aldaria.maps.utils.kgToPounds
import com.aldaria.maps.utils.metersToCentimeters
import com.aldaria.maps.utils.poundsToKg
import com.here.sdk.transport.TruckType

/**
 * Every setter writes into the configuration passed in rather than into a copy, so whoever created
 * that object shares these changes.
 */
class TruckSettingsViewModel(
    private val configuration: RouteConfiguration
) : BaseMviViewModel<TruckSettingsViewModel.ViewIntent, TruckSettingsViewModel.ViewState, TruckSettingsViewModel.ViewEffect>() {

    /**
     * props stays null until the first fetchViewInfo, so a view must send GetViewInfo before it
     * has values to show.
     */
    data class ViewState(
        val props: TruckSettingsViewProps? = null
    ) : BaseMviViewModel.BaseViewState

    sealed class ViewIntent : BaseMviViewModel.BaseViewIntent {
        data object GetViewInfo : ViewIntent()
        data object FinishAndGoBack : ViewIntent()
        data class SetDistanceUnit(val unit: RouteConfiguration.DistanceUnit) : ViewIntent()
        data class SetWeightUnit(val unit: RouteConfiguration.WeightUnit) : ViewIntent()
        data class SetWidth(val value: String?) : ViewIntent()
        data class SetHeight(val value: String?) : ViewIntent()
        data class SetWeightPerAxle(val value: String?) : ViewIntent()
        data class SetGrossWeight(val value: String?) : ViewIntent()
        data class SetTrailersCount(val value: String?) : ViewIntent()
        data class SetTruckType(val value: TruckType) : ViewIntent()
    }

    sealed class ViewEffect : BaseMviViewModel.BaseViewEffect {
        data class Finish(val configuration: RouteConfiguration) : ViewEffect()
    }

    override fun initialState(): ViewState = ViewState()

    /**
     * Value setters write to the configuration without republishing state, so the displayed props
     * change only on GetViewInfo or a unit change.
     */
    override fun intent(intent: ViewIntent) {
        when (intent) {
            ViewIntent.GetViewInfo -> fetchViewInfo()
            // The effect carries the configuration instance held here, with all edits applied, not
            // a snapshot.
            ViewIntent.FinishAndGoBack -> setEffect { ViewEffect.Finish(configuration) }
            is ViewIntent.SetDistanceUnit -> setDistanceUnit(intent.unit)
            is ViewIntent.SetWeightUnit -> setWeightUnit(intent.unit).also { fetchViewInfo() }
            is ViewIntent.SetGrossWeight -> setGrossWeight(intent.value)
            is ViewIntent.SetHeight -> setHeight(intent.value)
            is ViewIntent.SetTrailersCount -> setTrailersCount(intent.value)
            is ViewIntent.SetTruckType -> setTruckType(intent.value)
            is ViewIntent.SetWeightPerAxle -> setWeightPerAxle(intent.value)
            is ViewIntent.SetWidth -> setWidth(intent.value)
        }
    }

    /**
     * Builds props from the stored centimeter and kilogram values each time, so switching units
     * changes only the displayed numbers and never the stored ones.
     */
    private fun fetchViewInfo() {
        // The destructuring order must match the Pair order in getDimensions, which is width
        // then height.
        val (width, height) = getDimensions()
        // getWeights returns weight per axle first, then gross weight. Swapping these names
        // would swap the displayed fields.
        val (weightPerAxle, grossWeight) = getWeights()
        val props = TruckSettingsViewProps(
            width = width,
            height = height,
            limitedWeight = grossWeight,
            weightPerAxle = weightPerAxle,
            trailersCount = configuration.trailersCount,
            truckType = configuration.truckType,
            distanceUnit = configuration.preferredDistanceUnit,
            weightUnit = configuration.preferredWeightUnit
        )
        setState { copy(props = props) }
    }

    private fun setDistanceUnit(unit: RouteConfiguration.DistanceUnit) {
        // Returning early for an unchanged unit avoids rebuilding the state.
        if (unit != configuration.preferredDistanceUnit) {
            configuration.preferredDistanceUnit = unit
            fetchViewInfo()
        }
    }

    private fun setWeightUnit(unit: RouteConfiguration.WeightUnit) {
        if (unit != configuration.preferredWeightUnit) {
            configuration.preferredWeightUnit = unit
            fetchViewInfo()
        }
    }

    // Width and height converted from centimeters to the preferred distance unit.
    private fun getDimensions(): Pair<Double?, Double?> {
        return with(configuration) {
            when (preferredDistanceUnit) {
                RouteConfiguration.DistanceUnit.METERS -> {
                    Pair(
                        widthInCentimeters?.let { it.centimetersToMeters() },
                        heightInCentimeters?.let { it.centimetersToMeters() }
                    )
                }
                RouteConfiguration.DistanceUnit.FEET -> {
                    Pair(
                        widthInCentimeters?.let { it.centimetersToFeet() },
                        heightInCentimeters?.let { it.centimetersToFeet() }
                    )
                }
            }
        }
    }

    // Weight per axle and gross weight converted from kilograms to the preferred weight unit.
    private fun getWeights(): Pair<Double?, Double?> {
        return with(configuration) {
            when (preferredWeightUnit) {
                RouteConfiguration.WeightUnit.KG -> {
                    // The stored values are already in kilograms, so they pass through
                    // unconverted.
                    Pair(weightPerAxleInKilograms, grossWeightInKilograms)
                }
                RouteConfiguration.WeightUnit.POUNDS -> {
                    Pair(
                        weightPerAxleInKilograms?.let { it.kgToPounds() },
                        grossWeightInKilograms?.let { it.kgToPounds() }
                    )
                }
            }
        }
    }

    private fun setWidth(value: String?) {
        if (value == null) return
        // The text is read in the preferred distance unit at the time of the call, so it must be
        // in the unit the field was showing.
        configuration.widthInCentimeters = runCatching {
            when (configuration.preferredDistanceUnit) {
                RouteConfiguration.DistanceUnit.METERS -> value.toDouble().metersToCentimeters()
                RouteConfiguration.DistanceUnit.FEET -> value.toDouble().feetToCentimeters()
            }
        }.getOrNull()
    }

    private fun setHeight(value: String?) {
        if (value == null) return
        configuration.heightInCentimeters = runCatching {
            when (configuration.preferredDistanceUnit) {
                RouteConfiguration.DistanceUnit.METERS -> value.toDouble().metersToCentimeters()
                RouteConfiguration.DistanceUnit.FEET -> value.toDouble().feetToCentimeters()
            }
        }.getOrNull()
    }

    /**
     * Follows the same rules as setWidth: null input is ignored and unparsable input clears the
     * value. Kilogram input is stored as typed, while pound input is converted.
     */
    private fun setWeightPerAxle(value: String?) {
        if (value == null) return
        configuration.weightPerAxleInKilograms = runCatching {
            when (configuration.preferredWeightUnit) {
                RouteConfiguration.WeightUnit.KG -> value.toDouble()
                RouteConfiguration.WeightUnit.POUNDS -> value.toDouble().poundsToKg()
            }
        }.getOrNull()
    }

    private fun setGrossWeight(value: String?) {
        if (value == null) return
        configuration.grossWeightInKilograms = runCatching {
            when (configuration.preferredWeightUnit) {
                RouteConfiguration.WeightUnit.KG -> value.toDouble()
                RouteConfiguration.WeightUnit.POUNDS -> value.toDouble().poundsToKg()
            }
        }.getOrNull()
    }

    /**
     * toInt accepts only whole numbers: "3" stores 3, while "2.5" or "" throws and stores null.
     */
    private fun setTrailersCount(value: String?) {
        if (value == null) return
        configuration.trailersCount = runCatching { value.toInt() }.getOrNull()
    }

    /**
     * Replaces the truck type with no check and no state refresh.
     */
    private fun setTruckType(value: TruckType) {
        configuration.truckType = value
    }
}
