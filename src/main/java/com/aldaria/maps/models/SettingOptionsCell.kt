/*
 * Builds the fixed settings list, pairing each title string resource with an optional hint
 * resource, an identifying enum value and a display type. Each call allocates a new list.
 */
package com.aldaria.maps.models

import com.aldaria.maps.R

class SettingOptionsCell {

  /**
   * List order is the order entries are added. ENABLE_VOICE and PROVIDER_APP_AND_LANGUAGE get no
   * entry here.
   */
  fun fillOptionList(): List<SettingOptionItem> {
    val optionsArray = arrayListOf<SettingOptionItem>()

    optionsArray.add(
      SettingOptionItem(
        R.string.truck_settings,
        R.string.truck_settings_hint,
        SettingOptionsEnum.TRUCK_SETTINGS,
        SettingType.FIELD
      )
    )
    optionsArray.add(
      SettingOptionItem(
        R.string.navigation_options,
        R.string.navigation_options_description,
        SettingOptionsEnum.NAVIGATION_OPTIONS,
        SettingType.FIELD
      )
    )
    // From here on the hint is null; only the first two entries carry one.
    optionsArray.add(
      SettingOptionItem(
        R.string.hazard_materials_title, null, SettingOptionsEnum.HAZARD_MATERIALS,
        SettingType.FIELD
      )
    )
    optionsArray.add(
      SettingOptionItem(
        R.string.license_plate, null, SettingOptionsEnum.LICENSE_PLATE,
        SettingType.FIELD
      )
    )
    optionsArray.add(
      SettingOptionItem(
        R.string.select_voice, null, SettingOptionsEnum.SELECT_VOICE,
        SettingType.FIELD
      )
    )
    // The only TOGGLE entry; every other entry is FIELD.
    optionsArray.add(
      SettingOptionItem(
        R.string.enable_miles, null, SettingOptionsEnum.SHOW_DISTANCE_IN_MILES,
        SettingType.TOGGLE
      )
    )
    optionsArray.add(
      SettingOptionItem(
        R.string.about, null, SettingOptionsEnum.ABOUT,
        SettingType.FIELD
      )
    )
    optionsArray.add(
      SettingOptionItem(
        R.string.logout, null, SettingOptionsEnum.LOGOUT,
        SettingType.FIELD
      )
    )
    return optionsArray.toList()
  }

}
