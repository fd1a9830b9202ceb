/*
 * Builds the app's Koin dependency graph and exposes it as one combined list in `modules`. The
 * provider, speech and routing definitions are registered by passing each module's DSL receiver to
 * ProviderModule, SpeechModule and RoutingModule. The color module registers two route colors and
 * two marker images as singletons under named qualifiers. Consumers must request those singletons
 * with the same qualifier strings. Every definition here that reads resources or creates the
 * location client calls androidContext(), so Koin must be started with an Android context before
 * any of them is resolved.
 */
package com.aldaria.maps.core.di

import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.aldaria.maps.R
import com.here.sdk.core.Color
import com.here.sdk.mapview.MapImageFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These constants are the only link between the qualified singletons and the code that injects
 * them, so changing a value changes which definition a lookup finds.
 */
object AppModule {
    /**
     * Qualifier for route with restrictions color
     */
    const val COLOR_RESTRICTION_ROUTE_QUALIFIER = "routeWithRestrictions"

    /**
     * Qualifier for route without restrictions color
     */
    const val COLOR_ROUTE_QUALIFIER = "routeWithoutRestrictions"

    /**
     * Qualifier for start position marker
     */
    const val START_MARKER_QUALIFIER = "startPositionMarker"

    /**
     * Qualifier for destination marker
     */
    const val DESTINATION_MARKER_QUALIFIER = "destinationPositionMarker"

    /**
     * Provider module
     */
    private val providerModule = module {
        ProviderModule(this)
    }

    private val locationProviderModule = module {
        // A single client is shared app-wide and is created lazily on the first request, from the
        // Android context Koin was started with.
        single<FusedLocationProviderClient> {
            LocationServices.getFusedLocationProviderClient(
                androidContext()
            )
        }
    }

    /**
     * Speech module
     */
    private val speechModule = module {
        SpeechModule(this)
    }

    /**
     * Color module
     */
    private val colorModule = module {
        // ContextCompat returns the resource as an ARGB int, which Color.valueOf converts for the
        // HERE map. Because the definition is single, it is read once and reused.
        single(named(COLOR_ROUTE_QUALIFIER)) {
            Color.valueOf(
                ContextCompat.getColor(
                    androidContext(),
                    R.color.route_polyline_color
                )
            )
        }
        single(named(COLOR_RESTRICTION_ROUTE_QUALIFIER)) {
            Color.valueOf(
                ContextCompat.getColor(
                    androidContext(),
                    R.color.route_restricted_polyline_color
                )
            )
        }
        // Each marker image is loaded from its drawable once and shared by every injection site.
        single(named(START_MARKER_QUALIFIER)) {
            MapImageFactory.fromResource(
                androidContext().resources,
                R.drawable.start_position
            )
        }
        single(named(DESTINATION_MARKER_QUALIFIER)) {
            MapImageFactory.fromResource(
                androidContext().resources,
                R.drawable.destination_marker
            )
        }
    }

    /**
     * Routing module
     */
    private val routingModule = module {
        RoutingModule(this)
    }

    /**
     * Modules composition
     */
    val modules = providerModule +
            speechModule +
            colorModule +
            locationProviderModule +
            routingModule
}
