package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest: only the priority constant the app passes
 * to {@link FusedLocationProviderClient#getCurrentLocation}.
 */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationRequest() {
    }
}
