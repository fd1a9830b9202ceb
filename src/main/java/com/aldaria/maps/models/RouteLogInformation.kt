/*
 * Wraps an optional integer id so it can travel in an Android Parcel. The Parcel constructor reads
 * back exactly what writeToParcel writes.
 */
package com.aldaria.maps.models

import android.os.Parcel
import android.os.Parcelable

data class RouteLogInformation(
    val id: Int? = 0
) : Parcelable {
    /**
     * Mirrors writeToParcel: a leading 0 means null; otherwise the next int is the id, so id 5
     * goes out as 1, 5 and comes back as 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a single 0; otherwise a 1 is followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouteLogInformation> {
        override fun createFromParcel(parcel: Parcel): RouteLogInformation {
            return RouteLogInformation(parcel)
        }

        override fun newArray(size: Int): Array<RouteLogInformation?> {
            return arrayOfNulls(size)
        }
    }
}
