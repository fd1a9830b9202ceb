/*
 * Mutable user state; session and routeConfiguration must always be supplied.
 */
package com.aldaria.maps.models

data class UserPreference(
  var isLogged: Boolean = false,
  var isFirstTime: Boolean = true,
  var session: Session,
  var routeConfiguration: RouteConfiguration
)
