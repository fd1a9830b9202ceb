// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): the items a map scene keeps.
package com.here.sdk.mapview

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline

class MapImage(val bitmap: Bitmap?)

object MapImageFactory {
    @JvmStatic
    fun fromResource(resources: Resources, resourceId: Int) = MapImage(BitmapFactory.decodeResource(resources, resourceId))
}

class MapMarker(val coordinates: GeoCoordinates, val image: MapImage)

class MapPolyline(val geometry: GeoPolyline, val representation: Representation) {

    abstract class Representation

    class SolidRepresentation(
        val lineWidth: MapMeasureDependentRenderSize,
        val color: Color,
        val capShape: LineCap,
    ) : Representation()
}

class MapMeasureDependentRenderSize(val unit: RenderSize.Unit, val size: Double)

object RenderSize {
    enum class Unit { PIXELS }
}

enum class LineCap { SQUARE }

class LocationIndicator {

    enum class IndicatorStyle { NAVIGATION, PEDESTRIAN }

    var style: IndicatorStyle? = null
        private set

    /**
     * This only records the style so it can be read back; unlike the HERE SDK's indicator, nothing
     * is drawn on a map.
     */
    fun setLocationIndicatorStyle(style: IndicatorStyle) {
        this.style = style
    }
}
