/*
 * Describes one settings row: title, optional subtitle, its action, type and checked state.
 */
package com.aldaria.maps.models

data class SettingOptionItem(
    val title: Int,
    var subtitle: Int?,
    val action: SettingOptionsEnum,
    var type: SettingType
) {
    var isChecked: Boolean = false
}
