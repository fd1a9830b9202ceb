/*
 * One selectable tunnel choice; type may be null.
 */
package com.aldaria.maps.models

import com.here.sdk.transport.TunnelCategory

data class TunnelOptionsCell (
  val title: String,
  val type: TunnelCategory?
) {
  /**
   * Not part of equals, hashCode or copy.
   */
  var isChecked = false
}
