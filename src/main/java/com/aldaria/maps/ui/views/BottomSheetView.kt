/*
 * Hosts a bottom sheet card of map and navigation controls inside a CoordinatorLayout, forwards
 * its taps to caller-supplied callbacks, and rearranges its contents for each MapViewState. A
 * caller first hands the lambdas to setupActions, then drives the view: updateNavigationState
 * picks the sheet height and which children are visible, while the remaining methods push speed,
 * greeting, ETA and address text into the bound views. The binding, the sheet behavior and the
 * voice flag are the shared state. textView5 is written by the greeting, the loading state and the
 * current ETA, so whichever call runs last decides what it shows.
 */
package com.aldaria.maps.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.aldaria.maps.R
import com.aldaria.maps.data.props.BottomSheetActionProps
import com.aldaria.maps.data.text.TextComponent
import com.aldaria.maps.databinding.BottomSheetViewBinding
import com.aldaria.maps.ui.viewmodel.state.MapViewState
import com.aldaria.maps.ui.views.bottomsheet.BottomSheetInterface
import java.util.Calendar

class BottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoordinatorLayout(context, attrs, defStyleAttr), BottomSheetInterface {

    /**
     * Starts true and is flipped only by setIsVoiceEnable. State changes never reset it, so the
     * voice icon and flag carry over between navigation sessions.
     */
    private var isVoiceEnable: Boolean = true

    /**
     * Inflating with attachToParent set to true adds the layout as a child of this view. This
     * property must stay declared before sheetBehavior, because initializers run in order and
     * sheetBehavior reads binding.bottomSheetMaterial.
     */
    private val binding = BottomSheetViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * BottomSheetBehavior.from throws if the card's layout params do not carry a
     * BottomSheetBehavior inside this CoordinatorLayout.
     */
    private val sheetBehavior: BottomSheetBehavior<MaterialCardView> = BottomSheetBehavior.from(binding.bottomSheetMaterial)

    /**
     * Calling this again replaces every listener. The floating action button and cancelBtn both
     * end up calling props.stop. The voice button does not call its lambda directly; it goes
     * through setIsVoiceEnable so the icon and flag change first.
     */
    override fun setupActions(props: BottomSheetActionProps) {
        binding.run {
            floatingVoice.setOnClickListener {
                setIsVoiceEnable(props.voice)
            }
            floatingActionButton.setOnClickListener { props.stop.invoke() }
            searchView.setOnClickListener { props.search.invoke() }
            settingsConstraint.setOnClickListener { props.settings.invoke() }
            cancelBtn.setOnClickListener { props.stop.invoke() }
            startNavBtn.setOnClickListener { props.start.invoke() }
            alternativeConstraint.setOnClickListener { props.alternative.invoke() }
        }
    }

    /**
     * The speed, road limit and unit setters below only forward their values to the speedometer,
     * which does its own drawing.
     */
    override fun setCurrentSpeed(currentSpeed: Double) {
        binding.run {
            speedometer.setCurrentSpeed(speed = currentSpeed)
        }
    }


    override fun setRoadMaxSpeed(roadMaxSpeed: Double) {
        binding.run {
            speedometer.setRoadMaxSpeed(road = roadMaxSpeed)
        }
    }

    override fun setSpeedometerUnit(isMiles: Boolean) {
        binding.run {
            speedometer.setSpeedUnit(isMiles)
        }
    }

    /**
     * Each tap inverts the flag and reports the new value. Example: starting from true, the first
     * tap shows voice_off_btn and calls voice(false), and the second tap shows voice_on_btn and
     * calls voice(true).
     */
    private fun setIsVoiceEnable(voice:(Boolean) -> Unit) {
        binding.run {
            if (isVoiceEnable) {
                floatingVoice.setImageResource(R.drawable.voice_off_btn)
                isVoiceEnable = false
                voice.invoke(false)
            } else {
                floatingVoice.setImageResource(R.drawable.voice_on_btn)
                isVoiceEnable = true
                voice.invoke(true)
            }
        }
    }

    /**
     * A null username is swapped out before formatting, so the template never receives the text
     * "null".
     */
    override fun updateUsername(username: String?) {
        binding.run {
            textView5.text = resources.getString(
                R.string.hello, if (username == null) ""
                else "$username"
            )
        }
    }

    /**
     * Visibility persists between calls, so each full branch sets every child it cares about
     * explicitly. AcceptRouteView, AlternativeRoutesView and NavigationView expand the sheet,
     * while IdleView and LoadingRouteView collapse it.
     */
    override fun updateNavigationState(state: MapViewState) {
        binding.run {
            when (state) {
                is MapViewState.AcceptRouteView -> {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    textView5.visibility = View.VISIBLE
                    address.visibility = View.VISIBLE
                    addressSubtitle.visibility = View.VISIBLE
                    alternativeConstraint.visibility = View.VISIBLE
                    constraintLayout3.visibility = View.VISIBLE
                    textView2.visibility = View.VISIBLE
                    searchView.visibility = View.GONE
                    textView7.visibility = View.GONE
                    settingsConstraint.visibility = View.GONE
                    floatingActionButton.visibility = View.GONE
                    progressBar3.visibility = View.GONE
                    floatingVoice.visibility = View.GONE
                    speedometer.visibility = View.GONE
                }

                is MapViewState.AlternativeRoutesView -> {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    constraintLayout3.visibility = View.VISIBLE
                    textView2.visibility = View.VISIBLE
                    floatingActionButton.visibility = View.GONE
                    floatingVoice.visibility = View.GONE
                    textView5.visibility = View.GONE
                    progressBar3.visibility = View.GONE
                    address.visibility = View.GONE
                    addressSubtitle.visibility = View.GONE
                    searchView.visibility = View.GONE
                    alternativeConstraint.visibility = View.GONE
                    settingsConstraint.visibility = View.GONE
                    searchView.visibility = View.GONE
                    textView7.visibility = View.GONE
                    progressBar3.visibility = View.GONE
                    speedometer.visibility = View.GONE
                }

                is MapViewState.IdleView -> {
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    textView5.visibility = View.VISIBLE
                    textView7.visibility = View.VISIBLE
                    searchView.visibility = View.VISIBLE
                    settingsConstraint.visibility = View.VISIBLE
                    textView2.visibility = View.GONE
                    floatingActionButton.visibility = View.GONE
                    alternativeConstraint.visibility = View.GONE
                    constraintLayout3.visibility = View.GONE
                    address.visibility = View.GONE
                    addressSubtitle.visibility = View.GONE
                    floatingVoice.visibility = View.GONE
                    progressBar3.visibility = View.GONE
                    speedometer.visibility = View.GONE
                }

                is MapViewState.LoadingRouteView -> {
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    // This overwrites the greeting or ETA text in textView5. No other branch
                    // restores that text, so updateUsername or updateCurrentETA has to run again
                    // after loading ends.
                    textView5.setText(R.string.loading_route)
                    textView5.visibility = View.VISIBLE
                    progressBar3.visibility = View.VISIBLE
                    address.visibility = View.VISIBLE
                    addressSubtitle.visibility = View.VISIBLE
                    floatingActionButton.visibility = View.VISIBLE
                    textView2.visibility = View.GONE
                    searchView.visibility = View.GONE
                    textView7.visibility = View.GONE
                    settingsConstraint.visibility = View.GONE
                    alternativeConstraint.visibility = View.GONE
                    constraintLayout3.visibility = View.GONE
                    floatingVoice.visibility = View.GONE
                    speedometer.visibility = View.GONE
                }

                is MapViewState.NavigationView -> {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    floatingVoice.visibility = View.VISIBLE
                    textView5.visibility = View.VISIBLE
                    address.visibility = View.VISIBLE
                    addressSubtitle.visibility = View.VISIBLE
                    floatingActionButton.visibility = View.VISIBLE
                    alternativeConstraint.visibility = View.VISIBLE
                    settingsConstraint.visibility = View.VISIBLE
                    floatingVoice.visibility = View.VISIBLE
                    textView2.visibility = View.VISIBLE
                    speedometer.visibility = View.VISIBLE
                    searchView.visibility = View.GONE
                    textView7.visibility = View.GONE
                    progressBar3.visibility = View.GONE
                    constraintLayout3.visibility = View.GONE
                }

                // Only hides the voice button and speedometer. The sheet state and every other
                // child keep whatever the previous state left.
                MapViewState.InPictureInPictureView -> {
                    floatingVoice.visibility = View.GONE
                    speedometer.visibility = View.GONE
                }

                // Leaves the layout exactly as inflated or as the last state set it.
                MapViewState.OnCreatedView -> {}
            }
        }
    }

    /**
     * HOUR_OF_DAY runs from 0 to 23 and is mapped onto eta_am or eta_pm. Minutes below 10 get a
     * leading zero. Examples: 15:05 gives pm with "3" and "05", 12:30 gives pm with "12" and "30",
     * 0:07 gives am with "12" and "07", and 9:45 gives am with "9" and "45". The result goes to
     * textView2, which is not the view that updateCurrentETA writes.
     */
    override fun updateETA(currentTime: Calendar) {
        binding.run {
            val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentTime.get(Calendar.MINUTE)

            // Shown in 12-hour format with AM/PM
            when {
                // Covers hours 13 to 23, which are shifted down by 12.
                currentHour > 12 -> {
                    textView2.text = resources.getString(
                        R.string.eta_pm, (currentHour - 12).toString(),
                        if (currentMinute < 10) "0${currentMinute}"
                        else currentMinute.toString()
                    )
                }

                // Noon keeps its number but takes the pm template.
                currentHour == 12 -> {
                    textView2.text = resources.getString(
                        R.string.eta_pm, currentHour.toString(),
                        if (currentMinute < 10) "0${currentMinute}"
                        else currentMinute.toString()
                    )
                }

                // Midnight is displayed as 12 with the am template.
                currentHour == 0 -> {
                    textView2.text = resources.getString(
                        R.string.eta_am, "12",
                        if (currentMinute < 10) "0${currentMinute}"
                        else currentMinute.toString()
                    )
                }

                else -> textView2.text = resources.getString(
                    R.string.eta_am, currentHour.toString(),
                    if (currentMinute < 10) "0${currentMinute}"
                    else currentMinute.toString()
                )
            }
        }
    }

    /**
     * The resource id and its arguments come from the component, and the arguments are spread as
     * varargs. Too few arguments for the string's placeholders makes formatting throw.
     */
    override fun updateCurrentETA(component: TextComponent) {
        binding.run {
            textView5.text = resources.getString(
                component.resource,
                *component.formatArgs.toTypedArray()
            )
        }
    }

    /**
     * The parameters shadow the binding's views of the same names, so this. is needed to reach the
     * TextViews. A null argument leaves the view empty.
     */
    override fun updateAddress(address:String?, addressSubtitle:String?){
        binding.run {
            this.address.text = address
            this.addressSubtitle.text = addressSubtitle
        }
    }

}
