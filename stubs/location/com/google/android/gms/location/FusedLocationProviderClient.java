package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Google Play services' fused location provider, which needs the Play services app
 * that this host lacks. It hands on to Android's LocationManager: GPS for
 * {@link LocationRequest#PRIORITY_HIGH_ACCURACY}, the network provider otherwise. Only the member
 * the app calls.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Completes with the provider's last known fix, or else with its next fix; with null when the
     * provider is off. Cancelling the token stops waiting for the fix.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>(cancellationToken);
        String provider = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            if (lastKnown != null || !locationManager.isProviderEnabled(provider)) {
                source.trySetResult(lastKnown);
                return source.getTask();
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                    source.trySetResult(location);
                }
            };
            locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            cancellationToken.onCanceledRequested(() -> locationManager.removeUpdates(listener));
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
