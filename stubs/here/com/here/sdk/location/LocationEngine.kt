// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): positioning handed on to
// Android's LocationManager (GPS provider) of the context kept by SDKNativeEngine.
package com.here.sdk.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Location
import com.here.sdk.core.LocationListener
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.errors.InstantiationErrorCode
import com.here.sdk.core.errors.InstantiationErrorException

enum class LocationAccuracy { BEST_AVAILABLE }

@SuppressLint("MissingPermission")
class LocationEngine {

    private val locationManager: LocationManager
    private val listeners = linkedSetOf<LocationListener>()
    private var lastLocation: Location? = null

    private val gpsListener = android.location.LocationListener { androidLocation ->
        val location = androidLocation.toLocation()
        lastLocation = location
        listeners.toList().forEach { it.onLocationUpdated(location) }
    }

    init {
        val engine = SDKNativeEngine.getSharedInstance()
            ?: throw InstantiationErrorException(InstantiationErrorCode.MISSING_SHARED_INSTANCE)
        locationManager = engine.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /** The last fix this engine received, else the GPS provider's last known one. */
    val lastKnownLocation: Location?
        get() = lastLocation ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.toLocation()

    /** A listener added twice hears each location once. */
    fun addLocationListener(listener: LocationListener) {
        listeners.add(listener)
    }

    /** Every fix the GPS provider delivers is handed on, on the main thread. */
    fun start(accuracy: LocationAccuracy) {
        // The accuracy argument is ignored and only the GPS provider is asked, unlike the HERE
        // SDK, which picks its positioning sources by the accuracy given.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, gpsListener, Looper.getMainLooper())
    }

    private fun android.location.Location.toLocation() = Location(
        GeoCoordinates(latitude, longitude),
        if (hasSpeed()) speed.toDouble() else null,
        if (hasBearing()) bearing.toDouble() else null,
    )
}
