package com.aldaria.maps.here

import com.here.sdk.core.Location
import com.here.sdk.core.LocationListener
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.location.LocationAccuracy
import com.here.sdk.location.LocationEngine
import timber.log.Timber

/**
 * HERE positioning for the navigator. The LocationEngine needs the shared SDK engine; without it
 * the failure is only logged and this provider has no location and starts nothing.
 */
class HEREPositioningProvider {

    private var locationEngine: LocationEngine? = null

    val lastKnownLocation: Location?
        get() = locationEngine?.lastKnownLocation

    init {
        try {
            // Throws when the shared SDK engine is not set up. The field then stays null and every
            // later call does nothing.
            locationEngine = LocationEngine()
        } catch (e: InstantiationErrorException) {
            Timber.e("Initialization of LocationEngine failed: " + e.error.name)
        }
    }

    /** Each location goes to [updateListener], when there is one. */
    fun startLocating(updateListener: LocationListener?, accuracy: LocationAccuracy) {
        // The listener is added before start so the first location reaches it. A null listener
        // still starts the engine.
        updateListener?.let { locationEngine?.addLocationListener(it) }
        locationEngine?.start(accuracy)
    }
}
