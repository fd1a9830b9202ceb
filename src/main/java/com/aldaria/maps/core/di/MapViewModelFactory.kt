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
 * The caller must pass the starting Location as the first injection parameter. elementAt(0) fails
 * when it is missing or of another type, and only that first parameter is read. All other
 * collaborators, including RouteCalculator, MapNavigation and MapGesture, come from the scope and
 * must each have a definition there.
 */
internal val MapViewModelFactory: (Scope, ParametersHolder) -> MapViewModel = { scope, parameters ->
    val location: Location = parameters.elementAt(0)
    MapViewModel(
        sharedPreferencesService = scope.get<SharedPreferencesRepository>(),
        geocoderService = scope.get<GeocoderRepository>(),
        noticeCode = scope.get<SectionNoticeCodeClass>(),
        location = location,
        hereMapDrawer = scope.get<HereMapDrawer>(),
        routeCalculator = scope.get<RouteCalculator>(),
        mapNavigation = scope.get<MapNavigation>(),
        mapGesture = scope.get<MapGesture>()
    )
}
