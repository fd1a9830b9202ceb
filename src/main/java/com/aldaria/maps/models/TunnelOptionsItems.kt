/*
 * Builds the tunnel choice list: one leading entry with no category, then one entry per
 * TunnelCategory in enum order.
 */
package com.aldaria.maps.models

import com.here.sdk.transport.TunnelCategory

class TunnelOptionsItems {

  fun fillOptionList(): List<TunnelOptionsCell> {
    val tunnelOptionsCell = arrayListOf<TunnelOptionsCell>()
    tunnelOptionsCell.add(TunnelOptionsCell("A", null))
    // Each title is the raw enum constant name.
    TunnelCategory.values().forEach { category ->
      tunnelOptionsCell.add(
        TunnelOptionsCell(
          title = category.name,
          type = category
        )
      )
    }
    return tunnelOptionsCell
  }
}
