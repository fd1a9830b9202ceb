/*
 * Hosts the HERE map and guidance screen: it creates the shared HERE SDK engine from its
 * arguments, sets up the map view, and turns map readiness, taps, destination and configuration
 * changes into MapViewIntent calls on MapViewModel. Two flows, collected while the view is
 * started, answer back: viewState chooses which panels are visible, and viewEffect carries one-off
 * updates such as speeds, notices, route progress and navigation requests. Both bottom sheets get
 * the same ETA, speed and state data, and restrictions decide which one shows. The engine is
 * created in onCreate, before the map view exists, and disposed in onDestroy.
 */
package com.aldaria.maps.ui.fragment

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldaria.maps.R
import com.aldaria.maps.core.GMNavigation
import com.aldaria.maps.data.mapper.RouteETAMapper
import com.aldaria.maps.data.mapper.RouteETAProps
import com.aldaria.maps.data.props.AlternativeRoutesViewProps
import com.aldaria.maps.data.props.BottomSheetActionProps
import com.aldaria.maps.data.props.NextManeuverProps
import com.aldaria.maps.data.text.TextComponent
import com.aldaria.maps.databinding.FragmentNavigationHereBinding
import com.aldaria.maps.extensions.navToolBar
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.ui.BaseActivity
import com.aldaria.maps.ui.viewmodel.MapViewModel
import com.aldaria.maps.ui.viewmodel.state.MapViewEffect
import com.aldaria.maps.ui.viewmodel.state.MapViewIntent
import com.aldaria.maps.ui.viewmodel.state.MapViewState
import com.aldaria.maps.utils.BackButtonItem
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.Point2D
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.navigation.RouteProgress
import com.here.sdk.navigation.TruckRestrictionWarning
import com.here.sdk.routing.Route
import com.aldaria.maps.ui.views.BottomSheetRestrictionNavigation
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber


/**
 * This is the wait before an idle-state message toast appears; handleWithMessages uses it.
 */
const val DELAY_TIME = 2_000L // 2 seconds

class HereMapViewFragment : Fragment(R.layout.fragment_navigation_here) {

    private var _binding: FragmentNavigationHereBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws. The flow collectors run on viewLifecycleOwner so they stop before the binding
     * is cleared.
     */
    val binding get() = _binding!!

    /**
     * Koin resolves this lazily with this fragment's NavController as a parameter, so the first
     * access has to come after the fragment is attached to a navigation host.
     */
    val navigation: GMNavigation by inject { parametersOf(findNavController()) }
    private val args: HereMapViewFragmentArgs by navArgs()
    /**
     * The view model is built with args.location, so its first access reads the navigation
     * arguments.
     */
    val viewModel: MapViewModel by viewModel { parametersOf(args.location) }

    /**
     * Remembered so that leaving picture-in-picture restores the back button only if
     * checkForBackButton enabled it.
     */
    private var hasBackButton = false

    /**
     * Runs on every location-provider change while registered and sends the user to the
     * GPS-disabled destination when GPS is off; changes that leave GPS on do nothing.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val locationManager: LocationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                navigation.goFromNavHereToGPSDisable()
            }
        }
    }


    /**
     * Runs when the map view reports ready: the view model receives the map first, then the
     * watermark and scene features are applied to the same view.
     */
    private val mapReadyListener = MapView.OnReadyListener {
        val hereMap = binding.hereMap
        viewModel.intent(MapViewIntent.OnMapReady(hereMap))
        setWatermarkLocation()
        setMapFeaturesOptions()
    }

    /// Lifecycle


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared engine must exist before onCreateView creates and starts the map view;
        // disposeHERESDK in onDestroy releases it.
        SDKNativeEngine.makeSharedInstance(requireContext(), SDKOptions(args.accessKey, args.secretKey))
        // These observers and the back callback use the fragment, not its view, as owner, so they
        // survive view recreation.
        setupActivityObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNavigationHereBinding.inflate(inflater, container, false)
        binding.hereMap.apply {
            // The map view gets the fragment's saved state through its own onCreate before any
            // other call on it.
            onCreate(savedInstanceState)
            setOnReadyListener(mapReadyListener)
            // StartEngine is sent as soon as the ready listener is attached, which can be before
            // the map is ready; OnMapReady follows later from mapReadyListener.
            viewModel.intent(MapViewIntent.StartEngine(binding.hereMap))
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scene load starts before the toolbar check, so it still runs when the early return
        // below skips the rest.
        loadMapScene()
        // When navToolBar is null the method returns here, and no intent check, observers,
        // bottom-sheet actions or navigation listeners are set up for this view.
        val toolBar = navToolBar ?: return
        toolBar.hide()
        // The activity's pending data event is preferred over its launch intent; peekContent reads
        // it without consuming it, so the StartLookingForRoute observer can still take it through
        // getContentIfNotHandled.
        val intent = (requireActivity() as BaseActivity).hasDataObserver().value?.peekContent()
            ?: requireActivity().intent
        checkForBackButton(intent)
        addViewEffectObservables()
        addViewStateObservables()
        setupActionsForBottomSheet()
        setNavigationListeners()
    }

    override fun onPause() {
        requireActivity().unregisterReceiver(broadCastReceiver)
        super.onPause()
    }

    override fun onResume() {
        // Registered again on each resume so that it pairs with the unregister in onPause.
        requireActivity()
            .registerReceiver(broadCastReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        super.onResume()
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected; any later binding access
        // throws until onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing here, after the view is gone, balances makeSharedInstance in onCreate.
        disposeHERESDK()
        super.onDestroy()
    }

    /// Use Cases

    fun handleWithNavigationView(route: Route, configuration: RouteConfiguration, hasRestrictions: Boolean) {
        // The back button is only ever shown here, never hidden, and only when BackButtonItem has
        // an icon. Exactly one bottom sheet is visible, chosen by hasRestrictions, and the
        // alternatives list gives way to guidance.
        if (BackButtonItem.getIcon() != null) {
            binding.backBtn.visibility = VISIBLE
        }
        binding.bottomSheet.visibility = if (hasRestrictions) GONE else VISIBLE
        binding.bottomSheetRestrictedNavigation.visibility = if (hasRestrictions) VISIBLE else GONE
        binding.roadGuidance.visibility = VISIBLE
        binding.alternativeRoutes.visibility = GONE
        handleWithRoute(route, configuration)
    }

    /**
     * The alternatives list replaces guidance, and the bottom sheets keep their current
     * visibility.
     */
    fun handleWithAlternativeRouteView(props: AlternativeRoutesViewProps) {
        binding.alternativeRoutes.visibility = VISIBLE
        binding.alternativeRoutes.setViewData(props)
        binding.roadGuidance.visibility = GONE
    }

    /**
     * While a route loads, guidance is hidden and both sheets get the destination address, so
     * whichever sheet shows next already has it.
     */
    fun handleWithLoadingRouteState(destination: Coordinate) {
        binding.roadGuidance.visibility = GONE
        handleWithDestination(destination)
    }

    /**
     * Restrictions are applied after the route, so the sheet choice and guidance colours follow
     * hasRestrictions; alternativeRoutes is hidden but still handed the props.
     */
    fun handleWithAcceptRouteView(
        route: Route,
        configuration: RouteConfiguration,
        props: AlternativeRoutesViewProps,
        hasRestrictions: Boolean,
    ) {
        handleWithRoute(route, configuration)
        handleWithRestrictions(hasRestrictions)
        handleWithConfiguration(configuration)
        binding.roadGuidance.visibility = GONE
        binding.alternativeRoutes.visibility = GONE
        binding.alternativeRoutes.setViewData(props)
    }

    /**
     * The idle state always shows the plain bottom sheet and hides the restricted one; a non-null
     * messageId schedules a toast.
     */
    fun handleWithIdleState(username: String?, messageId: Int?) {
        binding.bottomSheet.updateUsername(username)
        binding.bottomSheet.visibility = VISIBLE
        binding.bottomSheetRestrictedNavigation.visibility = GONE
        binding.roadGuidance.visibility = GONE
        handleWithMessages(messageId)
    }

    /**
     * Returns null when messageId is null. Otherwise the toast appears DELAY_TIME after the call,
     * launched on the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
     * first.
     */
    private fun handleWithMessages(messageId: Int?) = messageId?.let { message ->
        lifecycleScope.launch {
            delay(DELAY_TIME)
            Toast.makeText(requireContext(), resources.getString(message), Toast.LENGTH_LONG).show()
        }
    }

    private fun handleWithDestination(destination: Coordinate) = binding.apply {
        bottomSheet.updateAddress(destination.address, destination.addressSubtitle)
        bottomSheetRestrictedNavigation.updateAddress(destination.address, destination.addressSubtitle)
    }

    /**
     * A true value switches to the restricted sheet and recolours guidance with the warning
     * background and white text; false restores the plain sheet and neutral colours, undoing an
     * earlier true.
     */
    fun handleWithRestrictions(hasRestrictions: Boolean) {
        binding.bottomSheetRestrictedNavigation.visibility = if (hasRestrictions) VISIBLE else GONE
        binding.bottomSheet.visibility = if (hasRestrictions) GONE else VISIBLE
        if (hasRestrictions) {
            binding.roadGuidance.changeBackGroundColor(R.color.undeliverable_warning)
            binding.roadGuidance.changeTextColor(R.color.white)
        } else {
            binding.roadGuidance.changeBackGroundColor(R.color.neutral_900)
            binding.roadGuidance.changeTextColor(R.color.primary_color_400)
        }
    }

    private fun handleWithConfiguration(configuration: RouteConfiguration) {
        binding.bottomSheet.setSpeedometerUnit(configuration.isShowDistanceInMiles)
        binding.bottomSheetRestrictedNavigation.setSpeedometerUnit(configuration.isShowDistanceInMiles)
    }

    /**
     * The arrival time is now plus every section's duration, which already holds the section's
     * traffic delay. Example: two sections of 10 and 15 minutes give 25 remaining minutes.
     */
    private fun handleWithRoute(route: Route, configuration: RouteConfiguration) {
        val calendar = Calendar.getInstance()
        // Lengths are summed in metres; for example, sections of 1200 m and 800 m give 2000 m to
        // getDynamicETA.
        var lengthInMeters = 0
        var remainTimeInMinutes: Long = 0
        // Section durations are truncated to whole minutes, so sub-minute parts are dropped per
        // section.
        route.sections.forEach { section ->
            lengthInMeters += section.lengthInMeters
            remainTimeInMinutes += section.duration.toMinutes()
            calendar.add(Calendar.MINUTE, section.duration.toMinutes().toInt())
        }
        // The ETA text uses the summed length and minutes, while the calendar holds the arrival
        // clock time; both sheets get both values.
        val routeETA = getDynamicETA(lengthInMeters, remainTimeInMinutes, configuration.isShowDistanceInMiles)
        binding.bottomSheet.updateCurrentETA(routeETA)
        binding.bottomSheet.updateETA(calendar)
        binding.bottomSheetRestrictedNavigation.updateCurrentETA(routeETA)
        binding.bottomSheetRestrictedNavigation.updateETA(calendar)
    }

    /**
     * The remaining duration of each section, which already holds its traffic delay, moves the
     * arrival time, truncated to whole minutes.
     */
    fun handleWithRouteProgress(routeProgress: RouteProgress, isMilesEnable: Boolean): BottomSheetRestrictionNavigation {
        // Unlike handleWithRoute, this sums only what remains of each section, so the ETA shrinks
        // as progress arrives. It returns the restricted sheet after updating it, and the effect
        // collector ignores that return value.
        val arrivalCalendar = Calendar.getInstance()
        var remainTimeInMinutes: Long = 0
        var remainDistanceInMeters = 0
        routeProgress.sectionProgress.forEach { sectionProgress ->
            remainDistanceInMeters += sectionProgress.remainingDistanceInMeters
            remainTimeInMinutes += sectionProgress.remainingDuration.toMinutes()
            arrivalCalendar.add(Calendar.MINUTE, sectionProgress.remainingDuration.toMinutes().toInt())
        }
        // Miles uses the current-route miles mapper, as the initial route does in getDynamicETA.
        val routeETA = if (isMilesEnable)
            RouteETAMapper
                .currentRouteETAMapperInMiles(RouteETAProps(remainDistanceInMeters, remainTimeInMinutes))
        else
            RouteETAMapper
                .getETARoute(RouteETAProps(remainDistanceInMeters, remainTimeInMinutes), isAlternativeRoute = false)
        binding.bottomSheet.updateCurrentETA(routeETA)
        binding.bottomSheet.updateETA(arrivalCalendar)
        binding.bottomSheetRestrictedNavigation.updateCurrentETA(routeETA)
        binding.bottomSheetRestrictedNavigation.updateETA(arrivalCalendar)
        return binding.bottomSheetRestrictedNavigation
    }

    /// Private Features

    private fun addViewEffectObservables() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the view reaches STARTED and is cancelled when it drops
        // below; collect handles effects one at a time in arrival order.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.viewEffect.collect {
                when (it) {
                    is MapViewEffect.OnCriticalNoticeReceived -> returnCriticalNotice(resources.getString(it.notice))
                    is MapViewEffect.OnInformationNoticeReceived -> returnInformationalNotice(resources.getString(it.notice))
                    is MapViewEffect.OnSetMaxSpeedChange -> {
                        binding.bottomSheet.setRoadMaxSpeed(it.maxSpeed)
                        binding.bottomSheetRestrictedNavigation.setRoadMaxSpeed(it.maxSpeed)
                    }
                    is MapViewEffect.OnRestrictionsFound -> {
                        // The sheet switch happens before the warnings are written to the
                        // restricted sheet, which is visible by then whenever hasRestrictions is
                        // true.
                        handleWithRestrictions(it.hasRestrictions)
                        showDriverRestrictionViolation(it.truckWarnings, it.configuration)
                    }
                    is MapViewEffect.OnRouteProgressChange -> {
                        // For each progress event the maneuver banner is updated before the ETA.
                        setNextManeuverInformation(it.maneuverProps)
                        handleWithRouteProgress(it.routeProgress, it.isMilesEnable)
                    }
                    is MapViewEffect.NavigateToSettingsFragment -> navigation
                        .goFromNavHereToSettings(it.shouldBlock)
                    // Starts observing the activity's data event for the view's lifetime; content
                    // not yet handled goes to checkForIntentInstructions, which may fetch an
                    // external destination and resets the back button.
                    MapViewEffect.StartLookingForRoute -> {
                        (requireActivity() as BaseActivity).hasDataObserver()
                            .observe(viewLifecycleOwner) { intent ->
                                intent?.getContentIfNotHandled()?.let(::checkForIntentInstructions)
                            }
                    }
                    is MapViewEffect.OnVehicleRestrictionsSceneChange -> {
                        // The map scene feature is switched on or off by its name, following the
                        // effect's flag.
                        if (it.enableVehicleRestrictionsScene) {
                            binding.hereMap.mapScene.enableFeatures(mutableMapOf("vehicle restrictions" to ""))
                        } else {
                            binding.hereMap.mapScene.disableFeatures(listOf("vehicle restrictions"))
                        }
                    }
                    is MapViewEffect.OnCurrentSpeedChange -> {
                        binding.bottomSheet.setCurrentSpeed(it.currentSpeed)
                        binding.bottomSheetRestrictedNavigation.setCurrentSpeed(it.currentSpeed)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * collectLatest cancels an unfinished handler when a newer state arrives. Every state first
     * goes to both sheets' updateNavigationState, and only then are the panels changed.
     */
    private fun addViewStateObservables() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.viewState.collectLatest {
                Log.d("VIEW STATE:", it.toString())
                binding.bottomSheet.updateNavigationState(it)
                binding.bottomSheetRestrictedNavigation.updateNavigationState(it)
                when (it) {
                    is MapViewState.IdleView -> handleWithIdleState(it.username, it.message)
                    is MapViewState.LoadingRouteView -> handleWithLoadingRouteState(it.destination)
                    is MapViewState.AcceptRouteView -> handleWithAcceptRouteView(it.route, it.configuration,
                        it.props, it.hasRestrictions)
                    is MapViewState.NavigationView -> handleWithNavigationView(it.route, it.configuration, it.hasRestrictions)
                    is MapViewState.AlternativeRoutesView -> handleWithAlternativeRouteView(it.props)
                    // OnCreatedView changes nothing beyond the sheets' updateNavigationState
                    // above.
                    MapViewState.OnCreatedView -> Unit
                    // The plain bottomSheet is left as it is here; onPictureInPictureModeChanged
                    // hides it when the window actually enters picture-in-picture.
                    MapViewState.InPictureInPictureView -> {
                        binding.bottomSheetRestrictedNavigation.visibility = GONE
                        binding.roadGuidance.visibility = GONE
                        binding.backBtn.visibility = GONE
                    }
                }
            }
        }
    }

    private fun loadMapScene() {
        // A loading error is only logged, and the load is not retried.
        binding.hereMap.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError ->
            if (mapError != null) {
                Timber.e("loadMapScene: Loading map failed: mapError: ${mapError.name}")
            }
        }
    }

    /**
     * Applied from mapReadyListener once the map is ready; each key is a scene feature name and
     * each value its mode.
     */
    private fun setMapFeaturesOptions() {
        val mapFeatures = mutableMapOf<String, String>()
        mapFeatures["traffic flow"] = "with free flow"
        mapFeatures["traffic incidents"] = ""
        mapFeatures["safety cameras"] = ""
        mapFeatures["safety cameras"] = ""
        mapFeatures["terrain"] = ""
        mapFeatures["building landmarks"] = "textured"
        mapFeatures["building extruded"] = ""
        mapFeatures["building footprints"] = ""
        mapFeatures["road exit labels"] = "all"

        binding.hereMap.mapScene.enableFeatures(mapFeatures)
    }

    /**
     * getSharedInstance returns null when no engine exists, so a second call does nothing;
     * clearing the shared slot keeps later code from reaching the disposed engine.
     */
    private fun disposeHERESDK() {
        val sdkNativeEngine = SDKNativeEngine.getSharedInstance()
        if (sdkNativeEngine != null) {
            sdkNativeEngine.dispose()
            SDKNativeEngine.setSharedInstance(null)
        }
    }

    private fun setWatermarkLocation() {
        binding.hereMap.setWatermarkLocation(Anchor2D(0.0, 0.69), Point2D(0.0, 0.69))
    }

    /**
     * Either source may return null, and then that listener is not set. The observers follow the
     * view lifecycle, so they stop with the view.
     */
    private fun setNavigationListeners() {
        navigation.getCoordinatesFromAddress()?.observe(viewLifecycleOwner) {
            viewModel.intent(MapViewIntent.OnDestinationChange(it))
        }
        navigation.getShouldFetchConfiguration()?.observe(viewLifecycleOwner) {
            viewModel.intent(MapViewIntent.OnConfigurationChange(it))
        }
    }

    /**
     * Navigation to settings happens when a NavigateToSettingsFragment effect arrives; this only
     * asks the view model to fetch the data for settings.
     */
    private fun openSettingsFragment() {
        viewModel.intent(MapViewIntent.FetchDataForSettings)
    }

    private fun openAddressFragment() {
        navigation.goFromNavHereToAddress()
    }

    /**
     * Picture-in-picture is entered only when the leave hint is true; null and false are ignored.
     */
    private fun setupActivityObservers() {
        (requireActivity() as BaseActivity).leaveHintObserver.observe(this) { isLeaving ->
            if (isLeaving == true)
                enterOnPictureMode()
        }
        requireActivity().registerReceiver(broadCastReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        // The callback is registered with this fragment as owner and does nothing, so system back
        // presses are swallowed only while the map screen is started; leaving is done through the
        // back button or picture-in-picture instead.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    /**
     * Only intents that carry a data Uri start an external fetch, while the back button is checked
     * again for every intent.
     */
    fun checkForIntentInstructions(intent: Intent) {
        intent.data?.let { viewModel.intent(MapViewIntent.FetchDataFromExternal(it)) }
        checkForBackButton(intent)
    }

    /**
     * Any action other than ACTION_MAIN, including a null action, shows the back button. A tap
     * during NavigationView shrinks to picture-in-picture; in any other state it moves the whole
     * task to the background.
     */
    private fun checkForBackButton(intent: Intent) {
        hasBackButton = false
        if (intent.action != Intent.ACTION_MAIN) {
            hasBackButton = true
            binding.backBtn.visibility = VISIBLE
            binding.backBtn.setOnClickListener {
                if (viewModel.viewState.value is MapViewState.NavigationView) {
                    enterOnPictureMode()
                } else {
                    requireActivity().moveTaskToBack(true)
                }
            }
        }
    }

    /**
     * Both sheets share one action set, so either sheet's buttons send the same intents. The
     * lambdas are passed by position, so their order must match BottomSheetActionProps's
     * parameters.
     */
    private fun setupActionsForBottomSheet() {
        val bottomSheetAction = BottomSheetActionProps(
            { shouldEnable ->
                viewModel.intent(MapViewIntent.OnVoiceStateChange(shouldEnable))
            },
            { viewModel.intent(MapViewIntent.StopNavigationTapped) },
            { openAddressFragment() },
            { viewModel.intent(MapViewIntent.AlternativeRoutesTapped) },
            { openSettingsFragment() },
            { viewModel.intent(MapViewIntent.OnStartNavigationTapped) })
        binding.bottomSheet.setupActions(bottomSheetAction)
        binding.bottomSheetRestrictedNavigation.setupActions(bottomSheetAction)
    }

    /**
     * Both kinds of notice go only to the restricted sheet, and the effect collector ignores the
     * returned TextView.
     */
    fun returnInformationalNotice(value: String): TextView {
        return binding.bottomSheetRestrictedNavigation
            .setStringForInformationalNotice(value)
    }

    fun returnCriticalNotice(notice: String): TextView {
        return binding.bottomSheetRestrictedNavigation.setStringCriticalNotice(notice)
    }

    /**
     * Distances in miles go through the current-route miles mapper; otherwise getETARoute is told
     * the route is not an alternative.
     */
    private fun getDynamicETA(
        routeLengthInMeters: Int,
        remainTimeInMinutes: Long,
        isShowDistanceInMiles: Boolean,
    ): TextComponent {
        return when (isShowDistanceInMiles) {
            true -> RouteETAMapper
                .currentRouteETAMapperInMiles(RouteETAProps(routeLengthInMeters, remainTimeInMinutes))
            false -> RouteETAMapper
                .getETARoute(RouteETAProps(routeLengthInMeters, remainTimeInMinutes), isAlternativeRoute = false)
        }
    }

    fun showDriverRestrictionViolation(restrictions: List<TruckRestrictionWarning>, configuration: RouteConfiguration) {
        binding.bottomSheetRestrictedNavigation.showDriverRestrictionViolation(restrictions, configuration)
    }

    /**
     * A null props is passed on to the guidance view unchanged.
     */
    fun setNextManeuverInformation(props: NextManeuverProps?) {
        binding.roadGuidance.setViewData(props)
    }

    /**
     * Entering hides every overlay. Leaving shows guidance again, restores the back button from
     * hasBackButton, and chooses a sheet only in NavigationView; in any other state both sheets
     * stay hidden until a later state sets them.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            binding.roadGuidance.visibility = GONE
            binding.bottomSheetRestrictedNavigation.visibility = GONE
            binding.bottomSheet.visibility = GONE
            binding.bottomSheetRestrictedNavigation.visibility = GONE
            binding.backBtn.visibility = GONE
        } else {
            binding.roadGuidance.visibility = VISIBLE
            binding.backBtn.visibility = if (hasBackButton) VISIBLE else GONE
            val viewState = viewModel.viewState.value
            if (viewState is MapViewState.NavigationView) {
                binding.bottomSheetRestrictedNavigation.visibility = if (viewState.hasRestrictions) VISIBLE else GONE
                binding.bottomSheet.visibility = if (viewState.hasRestrictions) GONE else VISIBLE
            }
        }
    }

    /**
     * Does nothing outside NavigationView. On Android O and later, a 300:300 ratio, which is 1:1
     * or square, is requested; older releases use the call without parameters.
     */
    private fun enterOnPictureMode() {
        val viewStateIsNavigation = viewModel.viewState.value is MapViewState.NavigationView
        if (viewStateIsNavigation) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val pipParams = PictureInPictureParams.Builder().apply {
                    setAspectRatio(Rational(300, 300))
                }.build()
                requireActivity().enterPictureInPictureMode(pipParams)
            } else {
                requireActivity().enterPictureInPictureMode()
            }
        }
    }

}
