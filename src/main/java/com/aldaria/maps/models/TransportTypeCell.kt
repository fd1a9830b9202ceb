/*
 * Holds one selectable transport option for a list.
 */
package com.aldaria.maps.models

data class TransportTypeCell(
  val transportTypeText: Int,
  val transportTypeDrawable: Int,
  val transportTypeEnum: RouteConfiguration.TransportOption
) {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it.
   */
  var isChecked = false
}
