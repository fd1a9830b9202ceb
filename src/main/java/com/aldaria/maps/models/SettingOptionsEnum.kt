/*
 * Identifies each settings entry; SettingOptionsCell uses eight of these ten values.
 */
package com.aldaria.maps.models

enum class SettingOptionsEnum {
  TRUCK_SETTINGS,
  NAVIGATION_OPTIONS,
  HAZARD_MATERIALS,
  LICENSE_PLATE,
  ENABLE_VOICE,
  SELECT_VOICE,
  SHOW_DISTANCE_IN_MILES,
  PROVIDER_APP_AND_LANGUAGE,
  ABOUT,
  LOGOUT,
}
