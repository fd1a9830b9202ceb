/*
 * A latitude and longitude pair sent through an Android Parcel. The CREATOR and writeToParcel must
 * handle the two doubles in the same order.
 */
package com.aldaria.maps.models

import android.os.Parcel
import android.os.Parcelable

data class CoordinateLogInformation(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinateLogInformation> = object : Parcelable.Creator<CoordinateLogInformation> {
            // Reads latitude first, then longitude, matching writeToParcel. Both values are
            // untagged doubles, so changing the order on one side would silently swap them.
            override fun createFromParcel(parcel: Parcel): CoordinateLogInformation =
                CoordinateLogInformation(
                    parcel.readDouble(),
                    parcel.readDouble()
                )

            override fun newArray(size: Int): Array<CoordinateLogInformation?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }
}
