package com.aldaria.maps.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.aldaria.maps.R
import com.aldaria.maps.data.PreferenceKeys
import com.aldaria.maps.data.service.SharedPreferencesService
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import com.aldaria.maps.utils.ApplicationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * It Implements [SharedPreferencesService] and use the [Context] to execute operations with shared preferences
 * @param[context] Activity's context
 */
class SharedPreferencesRepository(val context: Context): SharedPreferencesService {
  /**
   * Read on each access instead of cached, so the file name always follows the current app_id
   * string resource.
   */
  private val preference: SharedPreferences
    get() = context.getSharedPreferences(context.getString(R.string.app_id), Context.MODE_PRIVATE)

  /**
   * Allow obtain the current value of the flag "isLogged"
   * This operation it should performs in a background thread
   * @return an instance of [Flow] with a Boolean value
   */
  override fun getIsLogged() = flow {
    // The flag is false until it is first set, so a fresh install counts as logged out.
    val isLogged = preference.getBoolean(PreferenceKeys.IS_LOGGED.toString(), false)
    emit(isLogged)
  }.flowOn(Dispatchers.IO)

  /**
   * Allow set the value of the flag "isLogged"
   * @param[status] New value of the flag
   */
  override fun setIsLogged(status: Boolean) {
    // apply() writes to disk asynchronously, so a getIsLogged collected right after still reads
    // the new value from memory.
    preference.edit().putBoolean(PreferenceKeys.IS_LOGGED.toString(), status).apply()
  }

  /**
   * Allow obtain the current value of the flag "isFirstTime"
   * This operation it should performs in a background thread
   * @return an instance of [Flow] with a Boolean value
   */
  override fun getIsFirstTime() = flow {
    // The flag defaults to false, so callers only see true after setIsFirstTime(true) has been
    // called.
    val isFirstTime = preference.getBoolean(PreferenceKeys.IS_FIRST_TIME.toString(),false)
    emit(isFirstTime)
  }.flowOn(Dispatchers.IO)

  /**
   * Allow set the value of the flag "isFirstTime"
   * @param[status] New value of the flag
   */
  override fun setIsFirstTime(status: Boolean) {
    preference.edit().putBoolean(PreferenceKeys.IS_FIRST_TIME.toString(), status).apply()
  }

  /**
   * Allow obtain the current value of the flag "session"
   * This operation it should performs in a background thread
   * @return an instance of [Flow] with an instance of [Session]
   */
  override fun getSession() = flow {
    // A missing key and an empty string both give a default Session, so a cleared session never
    // reaches Gson.
    val session = preference.getString(PreferenceKeys.SESSION.toString(), null)
    if (session.isNullOrEmpty()) {
      emit(Session())
    } else {
      emit(Gson().fromJson(session, Session::class.java))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Allow set the value of the flag "session"
   * @param[session] New value of the flag as an instance of [Session]
   */
  override fun setSession(session: Session) {
    // Stored as JSON, so the Session fields must stay Gson-serializable or getSession cannot read
    // older values back.
    val jsonSession = Gson().toJson(session)
    preference.edit().putString(PreferenceKeys.SESSION.toString(), jsonSession).apply()
  }

  /**
   * Allows obtain al the possible options configuration of the service to fetch the routes
   * and to configure the session in the app
   * This operation it should performs in a background thread
   * @return an instance of [Flow] of [RouteConfiguration] which it has all the configurations to the
   * services
   */
  override fun getRouteConfiguration() = flow {
    // A missing or empty value falls back to a default RouteConfiguration instead of being parsed.
    val routeConfigurations = preference.getString(PreferenceKeys.ROUTE_CONFIGURATIONS.toString(), null)
    if (routeConfigurations.isNullOrEmpty()) {
      emit(RouteConfiguration())
    } else {
      emit(Gson().fromJson(routeConfigurations, RouteConfiguration::class.java))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Allow set the values of the possible options configuration of the application
   * @param[routeConfiguration] It should be an instance of [RouteConfiguration]
   */
  override fun setRouteConfiguration(routeConfiguration: RouteConfiguration) {
    val jsonRouteConfiguration = Gson().toJson(routeConfiguration)
    preference.edit().putString(PreferenceKeys.ROUTE_CONFIGURATIONS.toString(), jsonRouteConfiguration).apply()
  }

  /**
   * It allow fetch a new address data
   * @param[query] It is the place to find
   * @param[context] Activity's context
   * @return A [Flow] of list of [Coordinate] instances
   */
  override fun fetchNewAddressList(query: String, context: Context) = flow {
    // No flowOn here, so the lookup runs on the collector's dispatcher and the caller must collect
    // off the main thread. The result is limited to six coordinates.
    emit(ApplicationUtils.getCoordinatesFromAddress(context, query, 6))
  }
}
