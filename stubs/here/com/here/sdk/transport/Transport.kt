// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): transport modes and truck data.
package com.here.sdk.transport

enum class TransportMode { CAR, TRUCK, PEDESTRIAN, SCOOTER, BICYCLE, BUS }

enum class TruckType { STRAIGHT, TRACTOR }

enum class TunnelCategory { B, C, D, E }

enum class HazardousMaterial {
    EXPLOSIVE, GAS, FLAMMABLE, COMBUSTIBLE, ORGANIC, POISON, RADIOACTIVE, CORROSIVE, POISONOUS_INHALATION,
    HARMFUL_TO_WATER, OTHER,
}

class TruckSpecifications {
    var axleCount: Int? = null
    var heightInCentimeters: Int? = null
    var widthInCentimeters: Int? = null
    var weightPerAxleInKilograms: Int? = null
    var trailerCount: Int? = null
    var truckType: TruckType? = null
}
