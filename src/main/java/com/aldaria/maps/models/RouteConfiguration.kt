/*
 * Holds one set of routing and map settings and lets Android pass it between components as a
 * Parcelable. These settings cover avoid flags, vehicle type and dimensions, hazardous goods,
 * display toggles, units and a voice locale. writeToParcel writes every field in a fixed order,
 * and the companion CREATOR reads them back in exactly that order, so a field added, removed or
 * reordered in one must be changed identically in the other. Nullable numbers and the tunnel
 * category are written as a 0/1 presence flag, and the value follows only when the flag is 1.
 * Enums travel as their name strings and are rebuilt with valueOf, and the three nested enums
 * serialize themselves the same way.
 */
package com.aldaria.maps.models

import android.os.Parcel
import android.os.Parcelable
import com.aldaria.maps.R
import com.here.sdk.routing.RoadFeatures
import com.here.sdk.transport.HazardousMaterial
import com.here.sdk.transport.TransportMode
import com.here.sdk.transport.TruckType
import com.here.sdk.transport.TunnelCategory
import java.util.Locale

/**
 * As a data class, copy() passes the same list references, so a copy shares roadAvoidanceFeatures
 * and hazardousGoodTypeSet with the original, and adding a hazardous material through one is seen
 * by the other. trailersCount and trailerCount are separate properties, and each is written and
 * read at its own position in the parcel.
 */
data class RouteConfiguration(

    //avoid
    var isAvoidShortTurns: Boolean = false,
    var isAvoidTunnels: Boolean = false,
    var isAvoidHighways: Boolean = false,
    var isAvoidTollRoads: Boolean = false,
    var isAvoidAlreadyUsedRoutes: Boolean = false,
    var isAvoidBorderCrossing: Boolean = false,
    var isAvoidMotorWays: Boolean = false,
    var isAvoidFerries: Boolean = false,
    var isAvoidUnpavedRoads: Boolean = false,
    var isAvoidCarPoolLanes: Boolean = false,


    //base
    var trailersCount: Int? = null,
    var disableChangesFromDriver : Boolean = false,
    var isShowDistanceInMiles: Boolean = false,



    //preference
    val roadAvoidanceFeatures: MutableList<RoadFeatures> = ArrayList(),
    var hazardousGoodTypeSet: MutableList<HazardousMaterial> = ArrayList(),
    val transportMode: TransportMode = TransportMode.TRUCK,
    var transportOption: TransportOption = TransportOption.CAR,
    var licensePlateLastCharacter : String? = null,
    var tunnelCategory: TunnelCategory? = null,

    var showTrafficFlow: Boolean = false,
    var showIncident: Boolean = false,
    var threeDMap: Boolean = false,
    var restrictionWays: Boolean = false,

    var preferredDistanceUnit: DistanceUnit = DistanceUnit.METERS,
    var preferredWeightUnit: WeightUnit = WeightUnit.KG,

    var truckType: TruckType = TruckType.STRAIGHT,
    var grossWeightInKilograms : Double? = null ,
    var weightPerAxleInKilograms :  Double? = null,
    var heightInCentimeters  :  Double? = null,
    var widthInCentimeters  :  Double? = null,
    var lengthInCentimeters :  Double? = null,
    var axleCount : Int? =  null,
    var trailerCount :  Int? =  null,

    //voice
    var voiceSkin : Locale = Locale.getDefault(),

    ) : Parcelable {
    // Linear scan of the list using the enum's equality; returns false on an empty list.
    fun hasHazardGoodType(hazardousGoodType: HazardousMaterial): Boolean {
        return hazardousGoodTypeSet.contains(hazardousGoodType)
    }

    // No duplicate check is made, so adding the same material twice stores two entries, and both
    // are written to the parcel and restored on read.
    fun addHazardousGoodType(hazardousGoodType: HazardousMaterial) {
        hazardousGoodTypeSet.add(hazardousGoodType)
    }

    // List.remove drops only the first matching entry, so after a double add one copy remains and
    // hasHazardGoodType still returns true.
    fun removeHazardousGoodType(hazardousGoodType: HazardousMaterial) {
        hazardousGoodTypeSet.remove(hazardousGoodType)
    }

    // Only the constant name goes into the parcel; the numeric value is not written, so renaming a
    // constant changes what createFromParcel accepts, while changing its number does not.
    enum class DistanceUnit(var value: Int) : Parcelable {
        METERS(0),
        FEET(1);
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }

        /**
         * The companion is named CREATOR so it doubles as this enum's Parcelable.Creator. It is
         * called directly by RouteConfiguration's reader rather than through readParcelable.
         */
        companion object CREATOR : Parcelable.Creator<DistanceUnit> {
            override fun createFromParcel(parcel: Parcel): DistanceUnit {
                // A null string fails the !! check, and a name with no matching constant makes
                // valueOf throw IllegalArgumentException, so the read position must land exactly
                // on the string written by writeToParcel.
                return DistanceUnit.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DistanceUnit?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Serialized the same way as DistanceUnit: name only, and the numeric value is not carried.
    enum class WeightUnit(var value: Int) : Parcelable {
        KG(0),
        POUNDS(1);
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }

        companion object CREATOR : Parcelable.Creator<WeightUnit> {
            override fun createFromParcel(parcel: Parcel): WeightUnit {
                return WeightUnit.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WeightUnit?> {
                return arrayOfNulls(size)
            }
        }
    }

    // transport holds a string resource id, presumably for a display label. Only the constant name
    // is parcelled, so the id is taken from the current resources after reading.
    enum class TransportOption(var transport: Int) : Parcelable {
        TRUCK(R.string.truck),
        CAR(R.string.car),
        BICYCLE(R.string.bicycle),
        PEDESTRIAN(R.string.pedestrian),
        PUBLIC_TRANSPORT(R.string.public_transport),
        SCOOTER(R.string.scooter);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }

        companion object CREATOR : Parcelable.Creator<TransportOption> {
            override fun createFromParcel(parcel: Parcel): TransportOption {
                return TransportOption.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TransportOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Field order here is the wire format. For example, the ten avoid flags become ten ints (1 for
    // true, 0 for false) before anything else, and createFromParcel must consume them in the same
    // sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAvoidShortTurns) 1 else 0)
        parcel.writeInt(if (isAvoidTunnels) 1 else 0)
        parcel.writeInt(if (isAvoidHighways) 1 else 0)
        parcel.writeInt(if (isAvoidTollRoads) 1 else 0)
        parcel.writeInt(if (isAvoidAlreadyUsedRoutes) 1 else 0)
        parcel.writeInt(if (isAvoidBorderCrossing) 1 else 0)
        parcel.writeInt(if (isAvoidMotorWays) 1 else 0)
        parcel.writeInt(if (isAvoidFerries) 1 else 0)
        parcel.writeInt(if (isAvoidUnpavedRoads) 1 else 0)
        parcel.writeInt(if (isAvoidCarPoolLanes) 1 else 0)
        // Presence flag pattern: trailersCount = 3 writes 1 then 3, while null writes a single 0
        // and no value. The reader checks the flag before reading the value.
        if (trailersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trailersCount?.let { parcel.writeInt(it) }
        }
        parcel.writeInt(if (disableChangesFromDriver) 1 else 0)
        parcel.writeInt(if (isShowDistanceInMiles) 1 else 0)
        // The size is written first so the reader knows how many name strings follow; an empty
        // list writes just 0.
        parcel.writeInt(roadAvoidanceFeatures.size)
        roadAvoidanceFeatures.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeInt(hazardousGoodTypeSet.size)
        hazardousGoodTypeSet.forEach {
            parcel.writeString(it.name)
        }
        // transportMode is written by name even though it is a val, because the reader passes it
        // back through the constructor.
        parcel.writeString(transportMode.name)
        // Delegates to the enum's own writeToParcel, which writes one name string; the reader
        // pairs this with TransportOption.createFromParcel.
        transportOption.writeToParcel(parcel, flags)
        // Parcel.writeString accepts null, and readString gives null back, so no presence flag is
        // needed for this field.
        parcel.writeString(licensePlateLastCharacter)
        // Unlike licensePlateLastCharacter, this uses an explicit flag because the reader calls
        // TunnelCategory.valueOf, which needs a non-null name.
        if (tunnelCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tunnelCategory?.name?.let { parcel.writeString(it) }
        }
        parcel.writeInt(if (showTrafficFlow) 1 else 0)
        parcel.writeInt(if (showIncident) 1 else 0)
        parcel.writeInt(if (threeDMap) 1 else 0)
        parcel.writeInt(if (restrictionWays) 1 else 0)
        preferredDistanceUnit.writeToParcel(parcel, flags)
        preferredWeightUnit.writeToParcel(parcel, flags)
        parcel.writeString(truckType.name)

        if (grossWeightInKilograms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            grossWeightInKilograms?.let { parcel.writeDouble(it) }
        }

        if (weightPerAxleInKilograms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weightPerAxleInKilograms?.let { parcel.writeDouble(it) }
        }

        if (heightInCentimeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            heightInCentimeters?.let { parcel.writeDouble(it) }
        }
        if (widthInCentimeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            widthInCentimeters?.let { parcel.writeDouble(it) }
        }
        if (lengthInCentimeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lengthInCentimeters?.let { parcel.writeDouble(it) }
        }
        if (axleCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            axleCount?.let { parcel.writeInt(it) }
        }
        if (trailerCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trailerCount?.let { parcel.writeInt(it) }
        }
        // Locale is Serializable, so it is written with Java serialization and cast back to Locale
        // on read.
        parcel.writeSerializable(voiceSkin)

    }

    companion object {
        /**
         * The Locale constructor lowercases the language, so this value has language "none" and
         * country "NONE". Comparisons against it go through Locale equality.
         */
        val NONE_VOICE_ID = Locale("NONE", "NONE")

        @JvmField
        val CREATOR: Parcelable.Creator<RouteConfiguration> = object : Parcelable.Creator<RouteConfiguration> {
            override fun createFromParcel(parcel: Parcel): RouteConfiguration {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so this list must stay in writeToParcel's order even though the names make any
                // order compile.
                return RouteConfiguration(
                    isAvoidShortTurns = parcel.readInt() != 0,
                    isAvoidTunnels = parcel.readInt() != 0,
                    isAvoidHighways = parcel.readInt() != 0,
                    isAvoidTollRoads = parcel.readInt() != 0,
                    isAvoidAlreadyUsedRoutes = parcel.readInt() != 0,
                    isAvoidBorderCrossing = parcel.readInt() != 0,
                    isAvoidMotorWays = parcel.readInt() != 0,
                    isAvoidFerries = parcel.readInt() != 0,
                    isAvoidUnpavedRoads = parcel.readInt() != 0,
                    isAvoidCarPoolLanes = parcel.readInt() != 0,
                    trailersCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    disableChangesFromDriver= parcel.readInt() != 0,
                    isShowDistanceInMiles = parcel.readInt() != 0,
                    roadAvoidanceFeatures = parcel.readInt().let { count ->
                        ArrayList<RoadFeatures>(count).apply {
                            // Reads exactly count name strings; the list is presized to count to
                            // avoid growth.
                            repeat(count) {
                                add(RoadFeatures.valueOf(parcel.readString()!!))
                            }
                        }
                    },
                    hazardousGoodTypeSet = parcel.readInt().let { count ->
                        ArrayList<HazardousMaterial>(count).apply {
                            // Restores duplicates as they were written, because the data is a
                            // plain list rather than a set.
                            repeat(count) {
                                add(HazardousMaterial.valueOf(parcel.readString()!!))
                            }
                        }
                    },
                    transportMode = TransportMode.valueOf(parcel.readString()!!),
                    transportOption = TransportOption.createFromParcel(parcel),
                    licensePlateLastCharacter = parcel.readString(),
                    tunnelCategory = if (parcel.readInt() == 0) null else TunnelCategory.valueOf(
                        parcel.readString()!!
                    ),
                    showTrafficFlow = parcel.readInt() != 0,
                    showIncident = parcel.readInt() != 0,
                    threeDMap = parcel.readInt() != 0,
                    restrictionWays = parcel.readInt() != 0,
                    preferredDistanceUnit = DistanceUnit.createFromParcel(parcel),
                    preferredWeightUnit = WeightUnit.createFromParcel(parcel),
                    truckType = TruckType.valueOf(parcel.readString()!!),
                    grossWeightInKilograms = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    weightPerAxleInKilograms = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    heightInCentimeters = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    widthInCentimeters = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    lengthInCentimeters = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    axleCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    trailerCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    voiceSkin = parcel.readSerializable() as Locale,
                )
            }

            // Used by Parcel when reading arrays of RouteConfiguration; slots start as null and
            // are filled in by the caller.
            override fun newArray(size: Int): Array<RouteConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
