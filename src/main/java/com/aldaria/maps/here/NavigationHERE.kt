/*
 * Wraps the HERE SDK's VisualNavigator and DynamicRoutingEngine behind the MapNavigation
 * interface. It renders guidance, relays SDK events to caller-supplied listeners, and speaks
 * maneuver texts through the VoiceAssistant. Calls must come in order: onMapReady starts rendering
 * and positioning and creates the routing engine; startNavigation then needs that engine to look
 * for better routes, and stopNavigation undoes both steps. If either SDK object fails to
 * construct, the field stays null and every later call on it is a silent no-op through the safe
 * calls.
 */
package com.aldaria.maps.here

import com.aldaria.maps.core.navigation.MapNavigation
import com.aldaria.maps.utils.LocaleUtils
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.LanguageCode
import com.here.sdk.core.Location
import com.here.sdk.core.Point2D
import com.here.sdk.core.UnitSystem
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.location.LocationAccuracy
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapView
import com.here.sdk.navigation.DestinationReachedListener
import com.here.sdk.navigation.EventTextListener
import com.here.sdk.navigation.FixedCameraBehavior
import com.here.sdk.navigation.ManeuverNotificationOptions
import com.here.sdk.navigation.MapMatchedLocation
import com.here.sdk.navigation.NavigableLocationListener
import com.here.sdk.navigation.RouteDeviationListener
import com.here.sdk.navigation.RouteProgressListener
import com.here.sdk.navigation.SpeedLimit
import com.here.sdk.navigation.SpeedLimitListener
import com.here.sdk.navigation.SpeedLimitOffset
import com.here.sdk.navigation.SpeedWarningOptions
import com.here.sdk.navigation.TruckRestrictionsWarningListener
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.routing.Maneuver
import com.here.sdk.routing.ManeuverAction
import com.here.sdk.routing.RoadTexts
import com.here.sdk.routing.RoadType
import com.here.sdk.routing.Route
import com.here.sdk.trafficawarenavigation.DynamicRoutingEngine
import com.here.sdk.trafficawarenavigation.DynamicRoutingEngineOptions
import com.here.sdk.trafficawarenavigation.DynamicRoutingListener
import com.here.time.Duration

import java.util.Locale

import timber.log.Timber

class NavigationHERE(
    private val voiceAssistant: VoiceAssistant,
) : MapNavigation {

    /**
     * Captured once at construction, so getRoadName keeps using this locale even if the device
     * locale changes later.
     */
    val locale = LocaleUtils.getLocale()

    /**
     * Kept so updateCurrentLocation can hand the latest map-matched position to the dynamic
     * routing engine; it stays null until updateLastMapMatchedLocation is called.
     */
    override var lastMapMatchedLocation: MapMatchedLocation? = null
    private var dynamicRoutingEngine: DynamicRoutingEngine? = null

    override var visualNavigator: VisualNavigator? = null
    /**
     * The getter reads the provider on each access, so it works even though
     * herePositioningProvider is declared below.
     */
    override val lastKnownLocation: Location?
        get() = herePositioningProvider.lastKnownLocation
    private val herePositioningProvider = HEREPositioningProvider()
    private var mapView: MapView? = null
    private var shouldSpeech = true

    /**
     * A failed VisualNavigator construction is only logged, which leaves every navigation feature
     * inert rather than crashing.
     */
    init {
        try {
            visualNavigator = VisualNavigator()
        } catch (e: InstantiationErrorException) {
            Timber.e("Initialization of VisualNavigator failed: " + e.error.name)
        }
    }

    /**
     * The positioning provider feeds locations into the navigator, so rendering must be started on
     * this view first.
     */
    override fun onMapReady(mapView: MapView) {
        visualNavigator?.startRendering(mapView)
        this.mapView = mapView
        herePositioningProvider.startLocating(visualNavigator, LocationAccuracy.BEST_AVAILABLE)
        createDynamicRoutingEngine()
    }

    override fun setVoiceGuidance(isEnable: Boolean) {
        shouldSpeech = isEnable
    }

    override fun setupListeners(
        routeProgressListener: RouteProgressListener,
        destinationReachedListener: DestinationReachedListener,
        speedLimitListener: SpeedLimitListener,
        navigableLocationListener: NavigableLocationListener,
        routeDeviationListener: RouteDeviationListener,
        truckRestrictionsWarningListener: TruckRestrictionsWarningListener
    ) {
        visualNavigator?.routeProgressListener = routeProgressListener
        visualNavigator?.destinationReachedListener = destinationReachedListener
        visualNavigator?.speedLimitListener = speedLimitListener
        visualNavigator?.navigableLocationListener = navigableLocationListener
        visualNavigator?.routeDeviationListener = routeDeviationListener
        // shouldSpeech is checked on every event, so setVoiceGuidance takes effect without
        // registering the listener again.
        visualNavigator?.eventTextListener = EventTextListener { event ->
            if (shouldSpeech) {
                voiceAssistant.speak(event.text)
            }
        }
        visualNavigator?.truckRestrictionsWarningListener = truckRestrictionsWarningListener
    }

    /**
     * For ARRIVE the current road's texts are used, since there is no next road; otherwise the
     * next road's texts are used. A road name for the locale is preferred, and the route number
     * with direction is the fallback. The result is null when neither has a value.
     */
    override fun getRoadName(maneuver: Maneuver): String? {
        val roadTexts = maneuver.roadTexts
        val nextRoadTexts = maneuver.nextRoadTexts
        val getManeuverRoadName = fun(nextRoadTexts: RoadTexts): String? {
            val roadNameString =
                nextRoadTexts.names.getPreferredValueForLocales(
                    listOf(
                        locale
                    )
                )
            return roadNameString ?: nextRoadTexts.numbersWithDirection.getPreferredValueForLocales(
                listOf(locale)
            )
        }
        return if (maneuver.action == ManeuverAction.ARRIVE) getManeuverRoadName.invoke(
                roadTexts
            ) else if (maneuver.nextRoadType == RoadType.HIGHWAY) getManeuverRoadName.invoke(
                nextRoadTexts
            ) else getManeuverRoadName.invoke(nextRoadTexts)
    }

    override fun getCurrentSpeedLimit(speedLimit: SpeedLimit): Double? {
        return speedLimit.effectiveSpeedLimitInMetersPerSecond()
    }

    /**
     * Speed warnings are configured before the route is set so they already apply to the first
     * guidance update.
     */
    override fun startNavigation(route: Route, dynamicRoutingListener: DynamicRoutingListener) {
        setupSpeedWarnings()
        // The principal point is in pixels: half the view's height places the focus at its
        // vertical centre. The getter gives a copy, so a new point is set.
        mapView?.let { it.camera.principalPoint = Point2D(it.camera.principalPoint.x, it.height * 0.5) }
        // Setting the route switches the navigator from tracking into turn-by-turn guidance for
        // that route.
        visualNavigator?.route = route
        visualNavigator?.customLocationIndicator
            ?.setLocationIndicatorStyle(LocationIndicator.IndicatorStyle.NAVIGATION)
        // If onMapReady has not run yet, the engine is null and no better-route search starts.
        startDynamicSearchForBetterRoutes(route, dynamicRoutingListener)
    }

    /**
     * The dynamic routing engine is only stopped, not discarded, so a later startNavigation can
     * reuse it.
     */
    override fun stopNavigation() {
        visualNavigator?.customLocationIndicator?.setLocationIndicatorStyle(LocationIndicator.IndicatorStyle.PEDESTRIAN)
        visualNavigator?.route = null
        dynamicRoutingEngine?.stop()
    }

    override fun startCameraTracking() {
        // The anchor keeps the current position horizontally centred and 60% of the way down the
        // view.
        visualNavigator?.cameraBehavior = FixedCameraBehavior().apply {
            normalizedPrincipalPoint = ANCHOR_2D
        }
    }

    override fun stopCameraTracking() {
        visualNavigator?.cameraBehavior = null
    }

    /**
     * The language chosen for maneuver texts also drives the text-to-speech language, so both stay
     * the same. English is used when the code has no matching Locale.
     */
    override fun setupVoiceGuidance(locale: Locale) {
        val languageCode = getLanguageCodeForDevice(locale)
        visualNavigator?.maneuverNotificationOptions =
            ManeuverNotificationOptions(languageCode, UnitSystem.METRIC)
        voiceAssistant.setLanguage(LanguageCodeConverter.getLocale(languageCode) ?: Locale.ENGLISH)
    }

    /**
     * Does nothing until a map-matched location has been stored.
     */
    override fun updateCurrentLocation(sectionIndex: Int) {
        lastMapMatchedLocation?.let {
            dynamicRoutingEngine?.updateCurrentLocation(it, sectionIndex)
        }
    }

    override fun updateLastMapMatchedLocation(mapMatchedLocation: MapMatchedLocation?) {
        lastMapMatchedLocation = mapMatchedLocation
    }


    /**
     * An unsupported TTS locale is only logged here; the language code is still derived from the
     * requested locale.
     */
    private fun getLanguageCodeForDevice(locale: Locale): LanguageCode {
        if (!voiceAssistant.isLanguageAvailable(locale)) {
            Timber.e(
                "$TAG: TextToSpeech engine does not support: " + locale + ", falling back to EN_US."
            )
        }
        return LanguageCodeConverter.getLanguageCode(locale)
    }

    /**
     * The thresholds are in metres per second: 25 m/s is 90 km/h, and the offsets 2 and 4 m/s are
     * about 7 and 14 km/h of tolerance above the limit, for limits below and above that boundary.
     */
    private fun setupSpeedWarnings() {
        val speedLimitOffset = SpeedLimitOffset()
        speedLimitOffset.lowSpeedOffsetInMetersPerSecond = 2.0
        speedLimitOffset.highSpeedOffsetInMetersPerSecond = 4.0
        speedLimitOffset.highSpeedBoundaryInMetersPerSecond = 25.0

        val speedWarningOptions =
            SpeedWarningOptions(speedLimitOffset)
        visualNavigator?.speedWarningOptions = speedWarningOptions
    }

    private fun startDynamicSearchForBetterRoutes(
        route: Route,
        dynamicRoutingListener: DynamicRoutingListener
    ) {
        // Start can fail when the route was calculated without a route handle. RouteCalculatorImpl
        // only requests one for car and truck routes.
        try {
            dynamicRoutingEngine?.start(route, dynamicRoutingListener)
        } catch (e: DynamicRoutingEngine.StartException) {
            Timber.e("Start of DynamicRoutingEngine failed. Is the RouteHandle missing?")
        }
    }

    private fun createDynamicRoutingEngine() {
        // The minimum time gain thresholds decide when an alternative counts as better. The
        // 5-minute poll interval sets how often traffic-aware routes are recalculated in the
        // background.
        val dynamicRoutingOptions = DynamicRoutingEngineOptions()
        dynamicRoutingOptions.minTimeDifference = Duration.ofSeconds(
            1
        )
        dynamicRoutingOptions.minTimeDifferencePercentage = 0.1
        dynamicRoutingOptions.pollInterval = Duration.ofMinutes(
            5
        )
        try {
            dynamicRoutingEngine = DynamicRoutingEngine(dynamicRoutingOptions)
        } catch (e: InstantiationErrorException) {
            Timber.e("Initialization of DynamicRoutingEngine failed: " + e.error.name)
        }
    }

    companion object {
        private val TAG = NavigationHERE::class.java.name
        private val ANCHOR_2D = Anchor2D(0.5, 0.6)
    }

}
