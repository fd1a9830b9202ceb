/*
 * Runs the map screen: it turns UI intents into route calculation, route preview, choice among
 * alternatives and turn-by-turn guidance, and publishes the outcome as a state flow plus one-shot
 * effects. Session and route configuration are collected from preferences from construction on,
 * and configuration, session, route and destination are lateinit fields read along many paths. A
 * destination goes through startRouteCalculation to the route calculator, whose shared callback
 * feeds calculatedRouteSuccess; that either shows an accept preview or, while navigating, restarts
 * guidance. Navigation listeners registered in startEngines report progress, speed, deviation and
 * truck warnings back through coroutine emitters. OnMapReady and StartEngine hand over the MapView
 * that drawing, camera and gesture code need.
 */
package com.aldaria.maps.ui.viewmodel

import android.location.Location
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldaria.maps.R
import com.aldaria.maps.core.gesture.MapGesture
import com.aldaria.maps.core.navigation.MapNavigation
import com.aldaria.maps.core.routing.RouteCalculator
import com.aldaria.maps.data.mapper.toRouteConfiguration
import com.aldaria.maps.data.props.AlternativeRoutesViewProps
import com.aldaria.maps.data.props.NextManeuverProps
import com.aldaria.maps.data.props.RouteWrapper
import com.aldaria.maps.data.repository.GeocoderRepository
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.here.HereMapDrawer
import com.aldaria.maps.here.ManeuverAction
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.viewmodel.state.MapViewEffect
import com.aldaria.maps.ui.viewmodel.state.MapViewIntent
import com.aldaria.maps.ui.viewmodel.state.MapViewState
import com.aldaria.maps.ui.viewmodel.state.SectionNoticeCodeClass
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapView
import com.here.sdk.navigation.DestinationReachedListener
import com.here.sdk.navigation.DimensionRestrictionType
import com.here.sdk.navigation.DistanceType
import com.here.sdk.navigation.ManeuverProgress
import com.here.sdk.navigation.NavigableLocationListener
import com.here.sdk.navigation.RouteDeviationListener
import com.here.sdk.navigation.RouteProgressListener
import com.here.sdk.navigation.SpeedLimitListener
import com.here.sdk.navigation.TruckRestrictionWarning
import com.here.sdk.navigation.TruckRestrictionsWarningListener
import com.here.sdk.navigation.WeightRestrictionType
import com.here.sdk.routing.CalculateRouteCallback
import com.here.sdk.routing.Maneuver
import com.here.sdk.routing.Route
import com.here.sdk.routing.RoutingError
import com.here.sdk.routing.Waypoint
import com.here.sdk.trafficawarenavigation.DynamicRoutingListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The injected location is a fixed fallback: it serves as route origin and camera target whenever
 * navigation has no last known location.
 */
class MapViewModel(
    private val preferences: SharedPreferencesRepository,
    private val geocoderRepository: GeocoderRepository,
    private val sectionNoticeCodeClass: SectionNoticeCodeClass,
    private val location: Location,
    private val mapDrawer: HereMapDrawer,
    private val routeCalculator: RouteCalculator,
    private val navigation: MapNavigation,
    private val gesture: MapGesture
) : ViewModel() {
    /**
     * Assigned by OnDestinationChange just before startRouteCalculation and read again by
     * reloadRouteIfNecessary; being lateinit, reading it before the first assignment throws.
     */
    internal lateinit var destination: Coordinate
    /**
     * Holds an alternative tapped in the alternatives view until startNavigation consumes it;
     * stopGuidance and every successful calculation reset it to null.
     */
    private var preSelectedAlternative: Route? = null
    /**
     * The route currently previewed or driven: first of a calculated list, replaced by a better
     * route from dynamic routing, or by the preselected alternative when guidance starts.
     */
    private lateinit var route: Route
    /**
     * Snapshot taken when the alternatives view opens and restored by stopGuidance when leaving
     * that view; the initial idle value applies only if restored before any snapshot.
     */
    var previousState: MapViewState = MapViewState.IdleView("")

    /**
     * Starts as OnCreatedView; every later change goes through update.
     */
    private val _viewState = MutableStateFlow<MapViewState>(MapViewState.OnCreatedView)
    val viewState = _viewState.asStateFlow()

    /**
     * Created with no replay or buffer, so an emit suspends until collectors take the value and is
     * lost when nobody collects; it is internal so code in this module can emit into it.
     */
    internal val _viewEffect = MutableSharedFlow<MapViewEffect>()
    val viewEffect = _viewEffect.asSharedFlow()

    /**
     * Only assigned in this class by OnConfigurationChange and updateConfigurationWithData, yet
     * read by almost every path, so an access before the first value throws.
     */
    internal lateinit var configuration: RouteConfiguration
    /**
     * Only its username is read here, to label idle states.
     */
    internal lateinit var session: Session
    /**
     * Each job is kept so that a repeated start cancels the earlier collection before launching a
     * new one.
     */
    private var configurationJob: Job? = null
    private var sessionJob: Job? = null
    /**
     * Rebuilt on every successful calculation and shown by AlternativeRoutesTapped; before the
     * first result it holds the default empty props.
     */
    private var alternativeRoutesViewProps = AlternativeRoutesViewProps()

    /**
     * Both collections start at construction and run in viewModelScope until cleared or cancelled.
     */
    init {
        getSession()
        getRouteConfig()
    }

    private fun getSession() {
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch {
            // The handlers wrap start, upstream errors and completion; each emitted session goes
            // to a collector that gets this view model.
            preferences.getSession()
                .onStart(SessionStartHandler()::invoke)
                .catch(SessionErrorHandler()::invoke)
                .onCompletion(SessionCompletionHandler()::invoke)
                .collect(SessionCollector(this@MapViewModel))
        }
    }

    private fun getRouteConfig() {
        configurationJob?.cancel()
        configurationJob = viewModelScope.launch {
            // catch handles only upstream failures of the configuration flow, not exceptions
            // thrown inside the collector.
            preferences.getRouteConfiguration()
                .catch(RouteConfigErrorHandler()::invoke)
                .collect(RouteConfigCollector(this@MapViewModel))
        }
    }

    private fun updateConfigurationWithData(data: Uri) {
        // Rebuilds the configuration from the URI while carrying over the current voice skin and
        // miles flag, so configuration must already hold a value; the result is then persisted.
        configuration = data.toRouteConfiguration(
            configuration.voiceSkin,
            configuration.isShowDistanceInMiles
        )
        preferences.setRouteConfiguration(configuration)
    }

    private fun onMapReady(mapView: MapView) {
        val lastMapMatchedCurrentLocation = navigation.lastKnownLocation
        // Prefers the last map-matched location and falls back to the injected fix when navigation
        // has none.
        mapView.camera.lookAt(lastMapMatchedCurrentLocation?.coordinates ?: GeoCoordinates(location.latitude, location.longitude))
        navigation.onMapReady(mapView)
        navigation.setupVoiceGuidance(configuration.voiceSkin)
        mapDrawer.setData(mapView, sectionNoticeCodeClass)
        // setMapLayers stops camera tracking and detaches the navigator route, so tracking is
        // restarted right after it.
        setMapLayers(mapView)
        navigation.startCameraTracking()
        // When the map is recreated during navigation, for example after a configuration change,
        // guidance is restarted on the stored route; a previewed route is drawn on the new map.
        if (viewState.value is MapViewState.NavigationView) {
            navigation.startNavigation(route, getDynamicRoutingListener())
        } else if (viewState.value is MapViewState.AcceptRouteView) {
            mapDrawer.showRouteOnMap(route)
        }
        // Emitted once the map is set up, inviting the view to look for a route.
        viewModelScope.launch {
            _viewEffect.emit(MapViewEffect.StartLookingForRoute)
        }
    }

    private fun startEngines(mapView: MapView) {
        setNavigationListeners()
        // Any touch gesture stops camera tracking; when it ends, tracking resumes only outside the
        // route preview and alternatives views, so the camera is not pulled off a route being
        // inspected.
        gesture.onGestureStart = {
            navigation.stopCameraTracking()
        }
        gesture.onGestureEnd = {
            if (shouldApplyGesture()) {
                navigation.startCameraTracking()
            }
        }
        mapView.gestures.apply {
            setLongPressListener(gesture.longPressListener)
            setPanListener(gesture.panListener)
            setTwoFingerPanListener(gesture.twoFingerPanListener)
            setPinchRotateListener(gesture.pinchRotateListener)
        }
    }

    private fun shouldApplyGesture(): Boolean {
        // For example, true in NavigationView or IdleView, false in AcceptRouteView or
        // AlternativeRoutesView.
        return viewState.value !is MapViewState.AcceptRouteView &&
                viewState.value !is MapViewState.AlternativeRoutesView
    }

    /**
     * An alternative picked in the alternatives view wins over the default first route and is kept
     * as the route that is driven. The notice flag is computed once here, from the codes of the
     * notices the spans point at, and stored in the navigation state.
     */
    private fun startNavigation() {
        route = preSelectedAlternative ?: route
        preSelectedAlternative = null
        // Walks each section, each of its spans and each notice index a span holds, looks up that
        // section notice and asks whether its code value maps to a known code; the first match
        // makes the flag true.
        val checkForSectionNoticeCode = route.sections.any { section ->
            section.spans.any { span ->
                span.noticeIndexes.any { index ->
                    sectionNoticeCodeClass.returnSectionNoticeCodeValue(section.sectionNotices[index].code.value) != null
                }
            }
        }
        // The state is switched before guidance starts, so the route, configuration and flag shown
        // match the route handed to the navigator.
        _viewState.update { MapViewState.NavigationView(route, configuration, checkForSectionNoticeCode) }
        navigation.startNavigation(route, getDynamicRoutingListener())
        navigation.setupVoiceGuidance(configuration.voiceSkin)
        navigation.startCameraTracking()
    }

    /**
     * Restarts guidance on a recalculated route without touching view state or camera; the caller
     * assigns the route field itself.
     */
    private fun startNavigationForRoute(route: Route) {
        navigation.startNavigation(route, getDynamicRoutingListener())
        navigation.setupVoiceGuidance(configuration.voiceSkin)
    }


    /**
     * From the alternatives view it only discards the preselected alternative, redraws the current
     * route and restores the state saved in previousState. From any other state, such as loading,
     * accept or navigation, this ends everything and returns to idle.
     */
    private fun stopGuidance() {
        val isAlternativeRoutesView = viewState.value is MapViewState.AlternativeRoutesView
        preSelectedAlternative = null
        if (!isAlternativeRoutesView) {
            mapDrawer.clearMap()
            initialState()
            navigation.stopNavigation()
        } else {
            mapDrawer.clearMap()
            mapDrawer.showRouteOnMap(route)
            _viewState.update {
                // This is the state captured when the alternatives view was opened.
                previousState
            }

        }
    }

    /**
     * All six listeners are registered in one call, made from startEngines.
     */
    private fun setNavigationListeners() {
        navigation.setupListeners(
            getRouteProgressListener(),
            getDestinationReachedListener(),
            getSpeedLimitListener(),
            getNavigableLocationListener(),
            getRouteDeviationListener(),
            getTruckRestrictionsListener()
        )
    }

    /**
     * Warnings are ignored unless the vehicle is a truck and guidance is running; otherwise they
     * are checked against the configured dimensions and the result is emitted from a coroutine, as
     * the listener itself cannot suspend.
     */
    private fun getTruckRestrictionsListener() = TruckRestrictionsWarningListener { list ->
        val isTruckOption = configuration.transportOption == RouteConfiguration.TransportOption.TRUCK
        val navigationView = viewState.value is MapViewState.NavigationView
        if (isTruckOption && navigationView) {
            val restrictionsInRoute = getRestrictionsInRoute(list)
            viewModelScope.launch {
                emitRestrictionsFound(restrictionsInRoute)
            }
        }
    }

    /**
     * Each call builds a fresh listener. On a better route it swaps the stored route, redraws it,
     * reapplies voice guidance and restarts navigation with the same listener, so later
     * improvements keep being reported; routing errors are only logged.
     */
    private fun getDynamicRoutingListener(): DynamicRoutingListener {
        return object : DynamicRoutingListener {
            override fun onBetterRouteFound(
                newRoute: Route,
                etaDifferenceInSeconds: Int,
                distanceDifferenceInMeters: Int
            ) {
                route = newRoute
                mapDrawer.showRouteOnMap(newRoute)
                navigation.setupVoiceGuidance(configuration.voiceSkin)
                navigation.startNavigation(newRoute, this)
            }

            override fun onRoutingError(routingError: RoutingError) {
                Timber.e(
                    "onRoutingError: " +
                    "Error while dynamically searching for a better route: " + routingError.name
                )
            }
        }
    }

    /**
     * The raw speed is emitted only when the location carries one; the map-matched location is
     * always forwarded to navigation.
     */
    private fun getNavigableLocationListener() = NavigableLocationListener { currentNavigableLocation ->
        currentNavigableLocation.originalLocation.speedInMetersPerSecond?.let {
            viewModelScope.launch {
                NavigableSpeedEmitter(this@MapViewModel, it)()
            }
        }
        navigation.updateLastMapMatchedLocation(currentNavigableLocation.mapMatchedLocation)
    }

    /**
     * Rejoins from the map-matched position when one exists, else the raw one, with the raw
     * bearing as waypoint heading. The result arrives in the same callback as a fresh calculation,
     * so while navigating calculatedRouteSuccess restarts guidance instead of showing a preview.
     */
    private fun getRouteDeviationListener() = RouteDeviationListener { routeDeviation ->
        val lastMapMatchedLocation =
            routeDeviation.currentLocation.mapMatchedLocation
        val currentGeoCoordinates = if (lastMapMatchedLocation == null) {
            routeDeviation.currentLocation.originalLocation.coordinates
        } else {
            lastMapMatchedLocation.coordinates
        }

        val newWaypoint = Waypoint(currentGeoCoordinates)
        newWaypoint.headingInDegrees =
            routeDeviation.currentLocation.originalLocation.bearingInDegrees

        routeCalculator.returnToRoute(
            route,
            routeDeviation.traveledDistanceOnLastSectionInMeters,
            routeDeviation.lastTraveledSectionIndex,
            newWaypoint,
            calculateRouteCallback
        )
    }

    /**
     * Guidance is stopped first, then the screen goes idle without a message.
     */
    private fun getDestinationReachedListener() = DestinationReachedListener {
        navigation.stopNavigation()
        initialState()
    }

    /**
     * A null limit from navigation emits nothing; exactly 0.0 resets the shown limit and any other
     * value is emitted as the new limit.
     */
    private fun getSpeedLimitListener() = SpeedLimitListener { speedLimit ->

        navigation.getCurrentSpeedLimit(speedLimit)?.let {
            if (it == 0.0) {
                viewModelScope.launch {
                    SpeedLimitResetEmitter(this@MapViewModel)()
                }
            } else {
                viewModelScope.launch {
                    SpeedLimitEmitter(this@MapViewModel, it)()
                }
            }
        }
    }

    /**
     * Only the first entry of maneuverProgress is used.
     */
    private fun getRouteProgressListener() = RouteProgressListener { routeProgress ->
        val maneuverProgress = routeProgress.maneuverProgress[0]
        // Null next-maneuver data is still emitted together with the route progress.
        val nextManeuverInformation = getNextManeuverInformation(maneuverProgress)

        viewModelScope.launch {
            RouteProgressEmitter(this@MapViewModel, routeProgress, nextManeuverInformation)()
        }

        // The section index of the progress is passed on to navigation after each update.
        navigation.updateCurrentLocation(routeProgress.sectionIndex)
    }

    /**
     * Returns null when there is no visual navigator or no maneuver at the index; otherwise
     * bundles the action icon, remaining distance, the miles flag for formatting and the road
     * name.
     */
    private fun getNextManeuverInformation(maneuverProgress: ManeuverProgress): NextManeuverProps? {
        val nextManeuverIndex = maneuverProgress.maneuverIndex
        val visualNavigator = navigation.visualNavigator ?: return null
        val nextManeuver: Maneuver = visualNavigator.getManeuver(nextManeuverIndex) ?: return null
        val maneuverActionType = ManeuverAction.getIconByManeuverAction(nextManeuver.action)
        val roadName = navigation.getRoadName(nextManeuver)
        return NextManeuverProps(
            maneuverActionType,
            maneuverProgress.remainingDistanceInMeters,
            configuration.isShowDistanceInMiles,
            roadName
        )
    }

    /**
     * Geocodes the destination, passing 1 as the count argument, and returns the launched Job;
     * start, error and result go to separate handlers.
     */
    private fun getFromLocation(coordinate: Coordinate) = viewModelScope.launch {
        geocoderRepository.getFromLocation(coordinate.latitude, coordinate.longitude, 1)
            .onStart(GetFromLocationStartHandler()::invoke)
            .catch(GetFromLocationErrorHandler(this@MapViewModel)::invoke)
            .collect(GetFromLocationCollector(this@MapViewModel))
    }

    private fun updateDestinationWithData(data: Uri) {
        // Matches two signed decimals in parentheses, each with a dot. Example: a query containing
        // "(52.52,-13.40)" yields "52.52" and "-13.40"; "(52,13)" has no dot and matches nothing.
        val regex = Regex("\\((-?\\d+\\.\\d+),(-?\\d+\\.\\d+)\\)")
        // A null query is treated as empty, so it finds no match and the intent is ignored.
        val extractCoordinates = (data.query ?: "").run { regex.find(this) }?.destructured
        extractCoordinates?.let { (latitude, longitude) ->
            updateConfigurationWithData(data)
            updateDestination(latitude, longitude)
        }
    }

    /**
     * The strings always parse, as the regex only captures digits around a dot with an optional
     * minus.
     */
    private fun updateDestination(destinationLat: String, destinationLong: String) {
        getFromLocation(
            Coordinate(
                destinationLat.toDouble(),
                destinationLong.toDouble()
            )
        )
    }

    /**
     * Only truck routes are checked; true when any section notice code maps to an informational or
     * a critical notice, and false for every other transport option.
     */
    private fun checkForRouteRestrictions(route: Route): Boolean {
        return if (configuration.transportOption == RouteConfiguration.TransportOption.TRUCK) {
            route.sections.any { section ->
                section.sectionNotices.any { note ->
                    sectionNoticeCodeClass.returnInformationalNotice(note.code) != null
                            || sectionNoticeCodeClass.returnCriticalNotice(note.code) != null
                }
            }
        } else false
    }

    /**
     * Warnings already passed are skipped. A warning is kept when the configured value is strictly
     * above its limit, so an equal value passes; a missing configuration value counts as 0.0.
     * Example: 40000 kg gross weight against a 7500 kg TRUCK_WEIGHT limit is kept. A warning
     * breaking both a weight and a dimension limit is added twice.
     */
    private fun getRestrictionsInRoute(warningTruckRestrictionList: List<TruckRestrictionWarning>): Pair<Boolean, List<TruckRestrictionWarning>> {
        val violations = ArrayList<TruckRestrictionWarning>()
        for (truckRestrictionWarning in warningTruckRestrictionList.filterNot { it.distanceType == DistanceType.PASSED }) {
            val weightRestriction = truckRestrictionWarning.weightRestriction
            if (weightRestriction != null) {
                val axleWeight = configuration.weightPerAxleInKilograms ?: 0.0
                val weightKilograms = configuration.grossWeightInKilograms ?: 0.0
                val type = weightRestriction.type
                if (type == WeightRestrictionType.WEIGHT_PER_AXLE) {
                    if (axleWeight > weightRestriction.valueInKilograms.toDouble()) {
                        violations.add(truckRestrictionWarning)
                    }
                } else if (type == WeightRestrictionType.TRUCK_WEIGHT) {
                    if (weightKilograms > weightRestriction.valueInKilograms.toDouble()) {
                        violations.add(truckRestrictionWarning)
                    }
                }
            }
            val dimensionRestriction = truckRestrictionWarning.dimensionRestriction
            if (dimensionRestriction != null) {
                val heightCentimeter = configuration.heightInCentimeters ?: 0.0
                val widthCentimeter = configuration.widthInCentimeters ?: 0.0
                val lengthCentimeter = configuration.lengthInCentimeters ?: 0.0
                val type = dimensionRestriction.type
                if (type == DimensionRestrictionType.TRUCK_HEIGHT) {
                    if (heightCentimeter > dimensionRestriction.valueInCentimeters.toDouble()) {
                        violations.add(truckRestrictionWarning)
                    }
                } else if (type == DimensionRestrictionType.TRUCK_WIDTH) {
                    if (widthCentimeter > dimensionRestriction.valueInCentimeters.toDouble()) {
                        violations.add(truckRestrictionWarning)
                    }
                } else if (type == DimensionRestrictionType.TRUCK_LENGTH) {
                    if (lengthCentimeter > dimensionRestriction.valueInCentimeters.toDouble()) {
                        violations.add(truckRestrictionWarning)
                    }
                }
            }
        }
        // The first value only says whether the list is non-empty.
        return Pair(violations.isNotEmpty(), violations)
    }

    internal fun startRouteCalculation() {
        // The loading state is set before calculating, so the callback does not treat the result
        // as arriving while idle.
        _viewState.update { MapViewState.LoadingRouteView(destination) }
        val lastLocation = navigation.lastKnownLocation

        val origin = lastLocation?.coordinates ?: GeoCoordinates(location.latitude, location.longitude)
        // The right side still reads the destination property, as the local name is only in scope
        // after this declaration.
        val destination = GeoCoordinates(destination.latitude, destination.longitude)

        calculateRoute(origin, destination, configuration)
    }

    private fun calculateRoute(
        origin: GeoCoordinates,
        destination: GeoCoordinates,
        configuration: RouteConfiguration,
    ) {
        routeCalculator.calculateRoute(Waypoint(origin), Waypoint(destination), calculateRouteCallback, configuration)
    }
    /**
     * Shared by fresh calculations and deviation returns. Errors are logged with the configuration
     * and sent to idle with a message; success is dropped while idle, for example after the user
     * stopped, and a null list counts as empty.
     */
    private val calculateRouteCallback = CalculateRouteCallback { routingError, list ->
        routingError?.let {
            Timber.e("$MAP_VIEW_MODEL_TAG: ${routingError.name} $configuration")
        }
        when (routingError) {
            null -> {
                if (viewState.value !is MapViewState.IdleView) {
                    calculatedRouteSuccess(list ?: listOf())
                }
            }

            RoutingError.COULD_NOT_MATCH_ORIGIN,
            RoutingError.COULD_NOT_MATCH_DESTINATION,
            RoutingError.IMPORT_FAILED,
            RoutingError.SERVER_UNREACHABLE,
            RoutingError.HTTP_ERROR,
            RoutingError.NO_ROUTE_HANDLE,
            RoutingError.INTERNAL_ERROR,
            RoutingError.ROUTE_CALCULATION_FAILED,
            RoutingError.FAILED_ROUTE_HANDLE_CREATION,
            RoutingError.OPERATION_CANCELLED,
            RoutingError.PARSING_ERROR,
            RoutingError.AUTHENTICATION_FAILED,
            RoutingError.PROXY_AUTHENTICATION_FAILED,
            RoutingError.VIOLATED_TRANSPORT_MODE_IN_ROUTE_HANDLE_DECODING,
            RoutingError.PROXY_SERVER_UNREACHABLE,
            RoutingError.TIMED_OUT,
            RoutingError.NO_REACHABLE_CHARGING_STATION_FOUND,
            RoutingError.ROUTE_LENGTH_LIMIT_EXCEEDED,
            RoutingError.NO_ISOLINE_FOUND,
            RoutingError.FORBIDDEN,
            RoutingError.INVALID_PARAMETER -> {
                // These errors all end up in idle with the network error message.
                initialState(R.string.error_calculating_route_network)
            }

            RoutingError.NO_ROUTE_FOUND -> initialState(R.string.error_route_not_found)

            RoutingError.EXCEEDED_USAGE_LIMIT -> initialState(R.string.routing_error_out_of_memory)

            RoutingError.OFFLINE -> {
                initialState(R.string.error_calculating_route_network)
            }
        }

    }

    /**
     * An empty list goes to idle with the not-found message. Otherwise it builds alternatives with
     * the first route selected and keeps the first as route; during guidance it clears the map and
     * restarts navigation on it, else it stops tracking, draws it and shows the accept view with
     * the truck restriction flag.
     */
    private fun calculatedRouteSuccess(routes: List<Route>) {
        if (routes.isEmpty()) {
            _viewState.update {
                MapViewState.IdleView(session.username ?: "", R.string.error_route_not_found)
            }
            return
        }

        alternativeRoutesViewProps = AlternativeRoutesViewProps(
            routes = routes.mapIndexed { index, route ->
                RouteWrapper(route).apply { isSelected = index == 0 }
            },
            isShowDistanceInMiles = configuration.isShowDistanceInMiles,
            onAlternativeTap = {
                handleWithRouteChange(it)
            }
        )

        route = routes.first()
        preSelectedAlternative = null
        if (viewState.value is MapViewState.NavigationView) {
            mapDrawer.clearMap()
            startNavigationForRoute(routes.first())
        } else {
            navigation.stopCameraTracking()
            mapDrawer.showRouteOnMap(routes.first())
            val checkIfRouteHasRestrictions = checkForRouteRestrictions(routes.first())
            _viewState.update {
                MapViewState.AcceptRouteView(
                    routes.first(),
                    configuration,
                    alternativeRoutesViewProps,
                    checkIfRouteHasRestrictions
                )
            }
        }
    }

    private fun reloadRouteIfNecessary() {
        // Recalculation only happens while previewing or navigating, and only when navigation has
        // a last known location.
        if (viewState.value is MapViewState.NavigationView
            || viewState.value is MapViewState.AcceptRouteView
        ) {
            // During guidance the state stays on navigation, so the new route replaces it directly.
            if (viewState.value !is MapViewState.NavigationView) {
                _viewState.update { MapViewState.LoadingRouteView(destination) }
            }
            val lastLocation = navigation.lastKnownLocation

            if (lastLocation != null) {
                val origin = lastLocation.coordinates
                val destination =  GeoCoordinates(destination.latitude, destination.longitude)

                calculateRoute(origin, destination, configuration)
            }
        }

        viewModelScope.launch {
            // The effect goes out on every configuration change, true only for a truck with
            // restriction ways enabled.
            val restrictionEnable = configuration.restrictionWays && configuration.transportOption == RouteConfiguration.TransportOption.TRUCK
            _viewEffect.emit(MapViewEffect.OnVehicleRestrictionsSceneChange(restrictionEnable))
        }

    }

    /**
     * Only records and draws the tapped alternative; the state stays on the alternatives view
     * until guidance is started or stopped.
     */
    private fun handleWithRouteChange(alternative: Route) {
        preSelectedAlternative = alternative
        navigation.stopCameraTracking()
        mapDrawer.showRouteOnMap(alternative)
    }

    private fun setMapLayers(mapView: MapView) {
        // Stop camera tracking and detach any route from the visual navigator.
        navigation.stopCameraTracking()
        // Clears any route left on the visual navigator from an earlier map.
        navigation.visualNavigator?.route = null
        // The vehicle restriction map feature is enabled only for a truck with restriction ways
        // on.
        if (configuration.restrictionWays && configuration.transportOption == RouteConfiguration.TransportOption.TRUCK) {
            mapView.mapScene.enableFeatures(
                mutableMapOf("vehicle restrictions" to "")
            )
        }

        // Example: a 1080 by 1920 pixel view puts the principal point at (540, 1152).
        val widthInPixels = mapView.width.toDouble()
        val heightInPixels = mapView.height.toDouble()
        // Principal point: horizontally centred, 60% down the view.
        mapView.camera.principalPoint =  Point2D(widthInPixels / 2, heightInPixels * 0.6)
    }

    /**
     * Username falls back to empty; message is an optional string resource shown with the idle
     * view.
     */
    internal fun initialState(@StringRes message: Int? = null) {
        _viewState.update { MapViewState.IdleView(session.username ?: "", message) }
    }

    fun intent(intent: MapViewIntent) {
        // Single entry point for view events; each branch either updates fields and state directly
        // or delegates to the private handlers above.
        when (intent) {
            is MapViewIntent.OnConfigurationChange -> {
                // The new configuration is stored before reloading, so the recalculation uses it.
                configuration = intent.configuration
                reloadRouteIfNecessary()
            }

            is MapViewIntent.OnDestinationChange -> {
                destination = intent.coordinate
                startRouteCalculation()
            }

            MapViewIntent.StopNavigationTapped -> stopGuidance()
            MapViewIntent.OnStartNavigationTapped -> startNavigation()
            MapViewIntent.FetchDataForSettings -> viewModelScope.launch {
                _viewEffect.emit(
                    MapViewEffect.NavigateToSettingsFragment(configuration.disableChangesFromDriver)
                )
            }
            is MapViewIntent.FetchDataFromExternal -> updateDestinationWithData(intent.uri)
            MapViewIntent.AlternativeRoutesTapped -> {
                // The current state is saved before switching so stopGuidance can return to it.
                previousState = viewState.value
                _viewState.update { MapViewState.AlternativeRoutesView(alternativeRoutesViewProps) }
            }

            is MapViewIntent.OnVoiceStateChange -> navigation.setVoiceGuidance(intent.isEnable)
            is MapViewIntent.OnMapReady -> onMapReady(intent.mapView)
            is MapViewIntent.StartEngine -> startEngines(intent.mapView)
            MapViewIntent.OnResumeView -> {
                // Redraws the driven route on resume, only during guidance.
                if (viewState.value is MapViewState.NavigationView) {
                    mapDrawer.showRouteOnMap(route)
                }
            }
        }
    }

    companion object {
        /**
         * Prefix for the route calculation error log.
         */
        internal val MAP_VIEW_MODEL_TAG = MapViewModel::class.simpleName
    }
}
