package com.aldaria.maps.core.di

import android.location.Location
import com.aldaria.maps.core.gesture.MapGesture
import com.aldaria.maps.core.navigation.MapNavigation
import com.aldaria.maps.core.routing.RouteCalculator
import com.aldaria.maps.data.repository.GeocoderRepository
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.here.HereMapDrawer
import com.aldaria.maps.ui.viewmodel.MapViewModel
import com.aldaria.maps.ui.viewmodel.state.SectionNoticeCodeClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller must pass the starting Location as the first injection parameter. get(0) fails
 * when it is missing or of another type, and only that first parameter is read. All other
 * collaborators, including RouteCalculator, MapNavigation and MapGesture, come from the scope and
 * must each have a definition there.
 */
internal val MapViewModelFactory: (Scope, ParametersHolder) -> MapViewModel = { scope, parameters ->
    val location: Location = parameters.get(0)
    MapViewModel(
        preferences = scope.get<SharedPreferencesRepository>(),
        geocoderRepository = scope.get<GeocoderRepository>(),
        sectionNoticeCodeClass = scope.get<SectionNoticeCodeClass>(),
        location = location,
        mapDrawer = scope.get<HereMapDrawer>(),
        routeCalculator = scope.get<RouteCalculator>(),
        navigation = scope.get<MapNavigation>(),
        gesture = scope.get<MapGesture>()
    )
}
