/*
 * Declares the gesture hooks a map screen exposes: optional start and end callbacks, a panning
 * countdown timer, and HERE SDK gesture listeners.
 */
package com.aldaria.maps.core.gesture

import android.os.CountDownTimer
import com.here.sdk.gestures.LongPressListener
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TwoFingerPanListener

interface MapGesture {
    var onGestureStart: (() -> Unit)?
    var onGestureEnd: (() -> Unit)?
    val panningCountDown: CountDownTimer
    val longPressListener: LongPressListener
    val panListener: PanListener
    val twoFingerPanListener: TwoFingerPanListener
    val pinchRotateListener: PinchRotateListener
}
