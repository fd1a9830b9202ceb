/*
 * Declares access to stored app state: the session, route configuration, and first-time and
 * logged-in flags. Each is read as a Flow and written through a plain setter.
 */
package com.aldaria.maps.data.service

import android.content.Context
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import kotlinx.coroutines.flow.Flow

/**
 * This interface is made to be used with services orchestrated by [SharedPreferences]
 */
interface SharedPreferencesService {

    fun getSession(): Flow<Session>
    fun setSession(session: Session)
    fun getRouteConfiguration(): Flow<RouteConfiguration>
    fun setRouteConfiguration(routeConfiguration: RouteConfiguration)
    fun getIsFirstTime(): Flow<Boolean>
    fun setIsFirstTime(status: Boolean)
    /**
     * Unlike the other reads, this one takes a search query and a Context and returns coordinates.
     */
    fun fetchNewAddressList(query: String, context: Context): Flow<List<Coordinate>>
    fun getIsLogged(): Flow<Boolean>
    fun setIsLogged(status: Boolean)

}
