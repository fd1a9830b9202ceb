/*
 * Turns the HERE SDK's long-press, pan, two-finger-pan and pinch-rotate callbacks into two events.
 * All four listeners feed onGesture, and they share the single countdown: a beginning cancels it,
 * an end or cancel starts it, and only a countdown that runs out reports the end.
 */
package com.aldaria.maps.here

import android.os.CountDownTimer
import com.aldaria.maps.core.gesture.MapGesture
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.LongPressListener
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TwoFingerPanListener

/**
 * Every map gesture calls onGestureStart when it begins (the map stops following the position);
 * onGestureEnd is called once no gesture has begun for PANNING_DELAY_MS after the last one ended.
 */
class HEREMapGestureController : MapGesture {

    override var onGestureStart: (() -> Unit)? = null
    override var onGestureEnd: (() -> Unit)? = null

    /**
     * The tick interval equals the duration, so onTick has nothing to do and only onFinish
     * matters.
     */
    override val panningCountDown: CountDownTimer = object : CountDownTimer(PANNING_DELAY_MS, PANNING_DELAY_MS) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            onGestureEnd?.invoke()
        }
    }

    override val longPressListener = LongPressListener { state, _ -> onGesture(state) }
    override val panListener = PanListener { state, _, _, _ -> onGesture(state) }
    override val twoFingerPanListener = TwoFingerPanListener { state, _, _, _ -> onGesture(state) }
    override val pinchRotateListener = PinchRotateListener { state, _, _, _, _ -> onGesture(state) }

    private fun onGesture(state: GestureState) {
        when (state) {
            GestureState.BEGIN -> {
                panningCountDown.cancel()
                onGestureStart?.invoke()
            }
            GestureState.END, GestureState.CANCEL -> panningCountDown.start()
            // UPDATE is ignored, so a long drag keeps the timer cancelled from its BEGIN until its
            // END or CANCEL.
            GestureState.UPDATE -> Unit
        }
    }

    companion object {
        private const val PANNING_DELAY_MS = 5000L
    }
}
