/*
 * Carries the truck settings view's dimensions, weights, trailer count, truck type and units as a
 * Parcelable, so they can travel through a Parcel. writeToParcel and the Parcel constructor must
 * read and write the fields in the same order: five nullable numbers, then the type name, then
 * both units. The CREATOR companion rebuilds an instance by calling that constructor.
 */
package com.aldaria.maps.data.props

import android.os.Parcel
import android.os.Parcelable
import com.aldaria.maps.models.RouteConfiguration
import com.here.sdk.transport.TruckType

data class TruckSettingsViewProps(

    val width: Double?,
    val height: Double?,
    val limitedWeight: Double?,
    val weightPerAxle: Double?,
    val trailersCount: Int?,
    val truckType: TruckType,
    val distanceUnit: RouteConfiguration.DistanceUnit,
    val weightUnit: RouteConfiguration.WeightUnit

): Parcelable {
    /**
     * Each nullable field is read as a presence flag followed by the value only when the flag is
     * nonzero, matching writeToParcel's layout.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        TruckType.valueOf(parcel.readString()!!),
        RouteConfiguration.DistanceUnit.CREATOR.createFromParcel(parcel),
        RouteConfiguration.WeightUnit.CREATOR.createFromParcel(parcel)

    ) {}

    /**
     * For example, width 2.5 writes 1 then 2.5, while a null width writes only 0, so the reader
     * knows whether to consume a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(width)
        }


        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(height)
        }

        if (limitedWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(limitedWeight)
        }

        if (weightPerAxle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(weightPerAxle)
        }

        if (trailersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trailersCount)
        }

        // The enum is stored by name and restored with valueOf, which throws if the name is
        // unknown or the string is null.
        parcel.writeString(this.truckType.name)
        // Both units write themselves and are read back through their own CREATORs, in this same
        // order.
        this.distanceUnit.writeToParcel(parcel, flags)
        this.weightUnit.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to unparcel the class.
     */
    companion object CREATOR : Parcelable.Creator<TruckSettingsViewProps> {
        override fun createFromParcel(parcel: Parcel): TruckSettingsViewProps {
            return TruckSettingsViewProps(parcel)
        }

        override fun newArray(size: Int): Array<TruckSettingsViewProps?> {
            return arrayOfNulls(size)
        }
    }
}
