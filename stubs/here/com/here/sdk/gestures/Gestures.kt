// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): the map view keeps the gesture
// listeners set on it; no touch handling produces gestures.
package com.here.sdk.gestures

import com.here.sdk.core.Point2D

enum class GestureState { BEGIN, UPDATE, END, CANCEL }

class Angle(val degrees: Double)

fun interface LongPressListener {
    fun onLongPress(state: GestureState, origin: Point2D)
}

fun interface PanListener {
    fun onPan(state: GestureState, origin: Point2D, translation: Point2D, velocity: Double)
}

fun interface TwoFingerPanListener {
    fun onTwoFingerPan(state: GestureState, origin: Point2D, translation: Point2D, velocity: Double)
}

fun interface PinchRotateListener {
    fun onPinchRotate(state: GestureState, pinchOrigin: Point2D, rotationOrigin: Point2D, twoFingerDistance: Double, rotationChange: Angle)
}

class Gestures {

    var longPressListener: LongPressListener? = null
        private set
    var panListener: PanListener? = null
        private set
    var twoFingerPanListener: TwoFingerPanListener? = null
        private set
    var pinchRotateListener: PinchRotateListener? = null
        private set

    fun setLongPressListener(listener: LongPressListener?) {
        longPressListener = listener
    }

    fun setPanListener(listener: PanListener?) {
        panListener = listener
    }

    fun setTwoFingerPanListener(listener: TwoFingerPanListener?) {
        twoFingerPanListener = listener
    }

    fun setPinchRotateListener(listener: PinchRotateListener?) {
        pinchRotateListener = listener
    }
}
