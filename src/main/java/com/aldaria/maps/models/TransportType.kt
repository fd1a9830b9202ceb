/*
 * Builds a new list of transport modes, each linking a label string resource and an icon drawable
 * to a RouteConfiguration.TransportOption.
 */
package com.aldaria.maps.models

import com.aldaria.maps.R

class TransportType {

  /**
   * Every cell starts unchecked because isChecked defaults to false. The returned order runs from
   * truck first to scooter last.
   */
  fun fillOptionList(): List<TransportTypeCell> {
    val optionsArray = arrayListOf<TransportTypeCell>()

    optionsArray.add(TransportTypeCell(R.string.truck, R.drawable.ic_truck, RouteConfiguration.TransportOption.TRUCK))
    optionsArray.add(TransportTypeCell(R.string.car, R.drawable.ic_car, RouteConfiguration.TransportOption.CAR))
    optionsArray.add(TransportTypeCell(R.string.bicycle, R.drawable.ic_bicycle, RouteConfiguration.TransportOption.BICYCLE))
    optionsArray.add(
      TransportTypeCell(
        R.string.public_transport, R.drawable.ic_public,
        RouteConfiguration.TransportOption.PUBLIC_TRANSPORT
      )
    )
    optionsArray.add(
      TransportTypeCell(
        R.string.pedestrian, R.drawable.ic_pedestrian,
        RouteConfiguration.TransportOption.PEDESTRIAN
      )
    )
    optionsArray.add(TransportTypeCell(R.string.scooter, R.drawable.ic_scooter, RouteConfiguration.TransportOption.SCOOTER))
    return optionsArray
  }

}
