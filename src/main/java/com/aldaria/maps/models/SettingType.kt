/*
 * Marks a settings entry as either a toggle or a field.
 */
package com.aldaria.maps.models

enum class SettingType {
  TOGGLE,
  FIELD
}
