// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): a map view that draws nothing
// and keeps what is put on it (scene items and features, camera target, gesture listeners).
package com.here.sdk.mapview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.gestures.Gestures

class MapView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnReadyListener {
        fun onMapViewReady()
    }

    val mapScene = MapScene()
    val camera = MapCamera()
    val gestures = Gestures()

    private var created = false
    private var ready = false
    private var onReadyListener: OnReadyListener? = null

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
    }

    fun setOnReadyListener(listener: OnReadyListener?) {
        onReadyListener = listener
    }

    /** No watermark is drawn. */
    fun setWatermarkLocation(anchor: Anchor2D, offset: Point2D) = Unit

    /** The view is ready once it was created and laid out; the listener hears it on a later main-thread message. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (created && !ready) {
            ready = true
            post { onReadyListener?.onMapViewReady() }
        }
    }
}

enum class MapScheme { NORMAL_DAY }

enum class MapError

class MapScene {

    fun interface LoadSceneCallback {
        fun onLoadScene(mapError: MapError?)
    }

    val mapMarkers = mutableListOf<MapMarker>()
    val mapPolylines = mutableListOf<MapPolyline>()
    val features = mutableMapOf<String, String>()

    /** No scene data is needed, so loading succeeds at once. */
    fun loadScene(mapScheme: MapScheme, callback: LoadSceneCallback) {
        // The callback runs before loadScene returns, while the HERE SDK calls it later, once the
        // scene has loaded.
        callback.onLoadScene(null)
    }

    fun enableFeatures(mapFeatures: Map<String, String>) {
        features.putAll(mapFeatures)
    }

    fun disableFeatures(mapFeatures: List<String>) {
        mapFeatures.forEach { features.remove(it) }
    }

    fun addMapMarker(marker: MapMarker) {
        mapMarkers.add(marker)
    }

    fun removeMapMarkers(markers: List<MapMarker>) {
        mapMarkers.removeAll(markers)
    }

    fun addMapPolyline(polyline: MapPolyline) {
        mapPolylines.add(polyline)
    }

    fun removeMapPolylines(polylines: List<MapPolyline>) {
        mapPolylines.removeAll(polylines)
    }
}

class MapCamera {

    var principalPoint = Point2D(0.0, 0.0)
    var target: GeoCoordinates? = null
        private set

    fun lookAt(target: GeoCoordinates) {
        this.target = target
    }

    /** Looks at the centre of [area]; orientation and view rectangle are only accepted. */
    fun lookAt(area: GeoBox, orientation: GeoOrientationUpdate, viewRectangle: Rectangle2D) {
        target = GeoCoordinates(
            (area.southWestCorner.latitude + area.northEastCorner.latitude) / 2,
            (area.southWestCorner.longitude + area.northEastCorner.longitude) / 2,
        )
    }
}
