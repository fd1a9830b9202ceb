/*
 * Holds one user's session state: tenant, user, router choice, locale, license flag, a capped list
 * of recent search predictions and a nullable route-config flag. The whole object is flattened
 * into an Android Parcel. The Parcel constructor must read fields in the same order writeToParcel
 * writes them. The list goes as a count followed by each entry, and the nullable flag as a
 * presence marker plus value.
 */
package com.aldaria.maps.models

import android.os.Parcel
import android.os.Parcelable
import com.aldaria.maps.data.dto.PredictionsDTO
import java.util.Locale

data class Session(
    var tenant: String? = null,
    var username: String? = null,
    var routerOption: String? = null,
    var locale: Locale = Locale.getDefault(),
    var hasLicense: Boolean = false,
    var recentSearches: MutableList<PredictionsDTO> = ArrayList(),
    var isRouteConfigEnabled: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Locale,
        parcel.readInt() != 0,
        mutableListOf<PredictionsDTO>().apply {
            // The count written by writeToParcel tells how many entries follow, so each
            // PredictionsDTO is read in turn from the same parcel.
            repeat(parcel.readInt()) { add(PredictionsDTO.createFromParcel(parcel)) }
        },
        parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 }
    )

    /**
     * Null when no router option is set; any value other than "TOMTOM" counts as true.
     */
    fun isHereRouterOption(): Boolean? {
        return routerOption?.let { it != "TOMTOM" }
    }

    /**
     * Keeps at most MAX_COORDINATE_HISTORY_SIZE entries, newest last: a prediction already kept
     * moves to the end, otherwise the oldest is dropped when full.
     */
    fun addCoordinateToRecentSearch(prediction: PredictionsDTO) {
        recentSearches.remove(prediction)
        // After a possible removal the size is at most 10, so a repeat leaves 9 and skips this
        // drop, while a new prediction on a full list drops the oldest and stays at 10.
        if (recentSearches.size == MAX_COORDINATE_HISTORY_SIZE) {
            recentSearches.removeFirst()
        }
        recentSearches.add(prediction)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tenant)
        parcel.writeString(username)
        parcel.writeString(routerOption)
        parcel.writeSerializable(locale)
        parcel.writeInt(if (hasLicense) 1 else 0)
        parcel.writeInt(recentSearches.size)
        recentSearches.forEach { it.writeToParcel(parcel, flags) }
        // A null flag is written as a single 0; otherwise a 1 is followed by the value
        isRouteConfigEnabled.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Session> {

        private const val MAX_COORDINATE_HISTORY_SIZE = 10

        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }
}
