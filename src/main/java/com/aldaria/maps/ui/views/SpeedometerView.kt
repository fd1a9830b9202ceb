/*
 * Shows the vehicle speed against the road limit using three progress bars, of which only one is
 * visible, chosen by how the speed compares to the limit. setCurrentSpeed and setRoadMaxSpeed take
 * meters per second, convert them to the current unit, update the bars, and both re-run the
 * comparison. setSpeedUnit only affects later conversions, so it should be called before speeds
 * are pushed.
 */
package com.aldaria.maps.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldaria.maps.R
import com.aldaria.maps.databinding.SpeedometerLayoutBinding
import kotlin.math.roundToInt

class SpeedometerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SpeedometerLayoutBinding
    /**
     * Last speed in display units, compared against roadMaxSpeed.
     */
    private var vehicleSpeed: Int = 0
    /**
     * Stays Int.MAX_VALUE until a limit is set, so the comparison falls into the green case.
     */
    private var roadMaxSpeed: Int = Integer.MAX_VALUE
    private var showInMiles: Boolean = false
    /**
     * Null until the first comparison; lets changeProgressColor skip visibility changes when the
     * color is unchanged.
     */
    private var actualColor: SpeedColor? = null

    init {
        binding = SpeedometerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        with(binding) {
            // The green bar gets a huge max so it reads as nearly empty until a real limit
            // replaces it.
            speedProgressGreen.max = Int.MAX_VALUE
            speedProgressGreen.progress = 0
        }
    }

    fun setCurrentSpeed(speed: Double) {
        with(binding) {
            vehicleSpeed = convertSpeedToCorrectUnit(speed)
            currentSpeed.text = vehicleSpeed.toString()
            // All three bars get the same progress, so switching the visible bar needs no re-sync.
            speedProgressGreen.progress = vehicleSpeed
            speedProgressOrange.progress = vehicleSpeed
            speedProgressRed.progress = vehicleSpeed

            checkIfVehicleIsOverSpeed()
        }
    }

    fun setRoadMaxSpeed(road: Double) {
        with(binding) {
            roadSpeed.text = convertSpeedToCorrectUnit(road).toString()
            roadMaxSpeed = convertSpeedToCorrectUnit(road)
            speedProgressGreen.max = roadMaxSpeed
            speedProgressOrange.max = roadMaxSpeed
            // The red bar spans twice the limit, so an overspeed fills it only partly: a limit of
            // 50 with a speed of 75 fills 75 of 100.
            speedProgressRed.max = roadMaxSpeed * 2

            checkIfVehicleIsOverSpeed()
        }
    }

    private fun convertSpeedToCorrectUnit(speed: Double): Int {
        return if (showInMiles) metersPerSecondToMiles(speed) else metersPerSecondToKmPerHour(speed)
    }

    private fun checkIfVehicleIsOverSpeed() {
        with(binding) {
            val changeColorTo = when{
                vehicleSpeed > roadMaxSpeed -> {
                    roadMaxSpeedLayout.visibility = View.VISIBLE
                    SpeedColor.RED
                }
                // The equal case leaves the limit badge visibility as the previous call set it.
                vehicleSpeed == roadMaxSpeed -> {
                    SpeedColor.ORANGE
                }
                else -> {
                    roadMaxSpeedLayout.visibility = View.GONE
                    SpeedColor.GREEN
                }
            }
            changeProgressColor(changeColorTo)
        }
    }

    /**
     * Already displayed numbers stay in the old unit until the next setCurrentSpeed or
     * setRoadMaxSpeed call.
     */
    fun setSpeedUnit(miles: Boolean) {
        with(binding) {
            showInMiles = miles
            if (showInMiles) {
                speedUnit.text = context.getString(R.string.miles_per_hour)
            } else {
                speedUnit.text = context.getString(R.string.kilometers_per_hour)
            }
        }
    }

    private fun changeProgressColor(speedColor: SpeedColor) {
        if (actualColor == null || speedColor != actualColor) {
            actualColor = speedColor
            getProgressBarByColor(speedColor)
        }
    }

    /**
     * For example, 13.9 m/s times 3.6 gives 50.04, which rounds to 50 km/h.
     */
    private fun metersPerSecondToKmPerHour(speed: Double): Int {
        val kilometers = speed * 3.6
        return kilometers.roundToInt()
    }

    /**
     * For example, 13.9 m/s times 2.23694 gives about 31.09, which rounds to 31 mph.
     */
    private fun metersPerSecondToMiles(speed: Double): Int {
        val miles = speed * 2.23694
        return miles.roundToInt()
    }

    /**
     * Afterwards exactly one of the three bars is visible.
     */
    private fun getProgressBarByColor(speedColor: SpeedColor) {
        with(binding){
            when (speedColor) {
                SpeedColor.RED -> {
                    speedProgressOrange.visibility = View.GONE
                    speedProgressGreen.visibility = View.GONE
                    speedProgressRed.visibility = View.VISIBLE
                }
                SpeedColor.ORANGE -> {
                    speedProgressGreen.visibility = View.GONE
                    speedProgressRed.visibility = View.GONE
                    speedProgressOrange.visibility = View.VISIBLE
                }
                SpeedColor.GREEN -> {
                    speedProgressRed.visibility = View.GONE
                    speedProgressOrange.visibility = View.GONE
                    speedProgressGreen.visibility = View.VISIBLE
                }
            }
        }
    }
}
