/*
 * Device identity details sent through an Android Parcel. writeToParcel writes the five fields in
 * order, and the CREATOR reads them back in that same order.
 */
package com.aldaria.maps.models

import android.os.Parcel
import android.os.Parcelable

data class DeviceLogInformation(
        val id: Int,
        val uniqueDeviceId: String? = null,
        val model: String,
        val platform: String,
        val platformVersion: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceLogInformation> = object : Parcelable.Creator<DeviceLogInformation> {
            // Reads in the order writeToParcel writes: id, uniqueDeviceId, model, platform,
            // platformVersion. The !! on the last three throws NullPointerException if the parcel
            // holds null there, while uniqueDeviceId may come back null.
            override fun createFromParcel(parcel: Parcel): DeviceLogInformation =
                DeviceLogInformation(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<DeviceLogInformation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The only nullable field; writeString accepts null, and readString returns it as null.
        parcel.writeString(uniqueDeviceId)
        parcel.writeString(model)
        parcel.writeString(platform)
        parcel.writeString(platformVersion)
    }
}
