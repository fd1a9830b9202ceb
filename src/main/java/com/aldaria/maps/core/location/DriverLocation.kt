package com.aldaria.maps.core.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnSuccessListener
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class DriverLocation constructor(private val fusedLocation: FusedLocationProviderClient) {

    var locationManager: LocationManager? = null
    var isGPSEnabled = false
    var isNetworkEnabled = false
    private var timer: Timer? = null
    var locationResult: LocationResult? = null
    var lastKnownLocation: Location? = null

    private var gpsListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Cancelling stops the 20-second fallback, but the listener stays registered until
            // removeListeners, so gotLocation can fire again.
            timer?.cancel()
            // locationResult is assigned in getLocation before any listener is registered, so it
            // is non-null when updates arrive.
            locationResult!!.gotLocation(location)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

        }
    }

    private var locationListenerNetwork: LocationListener = LocationListener { location ->
        timer?.cancel()
        locationResult!!.gotLocation(location)
    }

    private val locationListenerFused: OnSuccessListener<Location> =
        OnSuccessListener<Location> { location ->
            lastKnownLocation = location
            timer?.cancel()
            locationResult!!.gotLocation(location)
        }

    fun getLocation(context: Context, result: LocationResult): Boolean {
        //LocationResult callback class passes the location value to user code.
        locationResult = result
        if (locationManager == null) locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        //exceptions will be thrown if provider is not permitted.
        try {
            // If the check throws, the flag keeps its previous value, which is false on the first
            // call.
            isGPSEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (ex: Exception) {
            Timber.e(ex, "GPS_PROVIDER_NOT_ENABLED")
        }
        try {
            isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        } catch (ex: Exception) {
            Timber.d(ex, "NETWORK_PROVIDER_NOT_ENABLED")
        }
        try {
            val cancellationSource = CancellationTokenSource()
            // Issued even when both providers are off, so gotLocation can still fire after this
            // method returns false.
            fusedLocation.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                cancellationSource.token
            )
                .addOnSuccessListener(locationListenerFused)

        } catch (ex: Exception) {
            Timber.e(ex, "NETWORK_PROVIDER_NOT_ENABLED")
        }
        //don't start listeners if no provider is enabled
        if (!isGPSEnabled && !isNetworkEnabled) return false
        // Zero time and distance means every fix from the provider is delivered.
        if (isGPSEnabled) locationManager?.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 0, 0f,
            gpsListener
        )
        if (isNetworkEnabled) locationManager?.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER, 0, 0f,
            locationListenerNetwork
        )
        // A timer left from an earlier call is ended, so its thread does not linger.
        timer?.cancel()
        timer = Timer()
        // After 20000 ms (20 seconds) the fallback runs on the Timer thread, not the caller's
        // thread.
        timer?.schedule(GetLastLocation(), 20000)
        return true
    }

    /**
     * Stops provider updates and reports a last-known fix instead. A null result is reported when
     * none exists.
     */
    inner class GetLastLocation : TimerTask() {
        override fun run() {
            // The task runs once: its timer's thread ends after it.
            timer?.cancel()
            locationManager?.removeUpdates(gpsListener)
            locationManager?.removeUpdates(locationListenerNetwork)
            var net_loc: Location? = null
            var gps_loc: Location? = null
            var location: Location?
            if (isGPSEnabled) gps_loc = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (isNetworkEnabled) net_loc = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            val lastLocation = lastKnownLocation
            //if all three values exist, pick one of them by accuracy
            if (gps_loc != null && net_loc != null && lastLocation != null) {
                // Accuracy is a radius in metres, so the strictly smallest value wins. Example: gps 5,
                // net 20, last 10 gives gps_loc. Ties fall through to lastLocation.
                if (gps_loc.accuracy < net_loc.accuracy && gps_loc.accuracy < lastLocation.accuracy) {
                    location = gps_loc
                } else {
                    if (net_loc.accuracy < gps_loc.accuracy && net_loc.accuracy < lastLocation.accuracy) {
                        location = net_loc
                    } else {
                        location = lastLocation
                    }
                }
                locationResult?.gotLocation(location)
                return
            }
            // lastKnownLocation is only considered when all three fixes exist; otherwise GPS wins
            // over network.
            if (gps_loc != null) {
                locationResult?.gotLocation(gps_loc)
                return
            }
            if (net_loc != null) {
                locationResult?.gotLocation(net_loc)
                return
            }
            locationResult?.gotLocation(null)
        }
    }

    /**
     * The timer and the fused request are not cancelled here, so one more gotLocation call can
     * still follow.
     */
    fun removeListeners() {
        locationManager?.removeUpdates(gpsListener)
        locationManager?.removeUpdates(locationListenerNetwork)
    }

    /**
     * gotLocation may receive null and may be called from the Timer thread.
     */
    abstract class LocationResult {
        //Notification with location object that is created from current Location. Override this method
        abstract fun gotLocation(location: Location?)
    }
}
