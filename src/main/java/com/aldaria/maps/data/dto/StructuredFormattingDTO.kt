/*
 * Holds the main and secondary text of a prediction, plus the matched ranges in the main text.
 * Gson fills it from JSON, and PredictionsDTO writes and reads it inside its own parcel. The
 * private Parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.aldaria.maps.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class StructuredFormattingDTO(
    @SerializedName("main_text")
    val mainText: String? = null,
    @SerializedName("main_text_matched_substrings")
    val mainTextMatchedSubstrings: ArrayList<MainTextMatchedSubstringsDTO> = arrayListOf(),
    @SerializedName("secondary_text")
    val secondaryText: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<MainTextMatchedSubstringsDTO>(size).apply {
                // The loop length comes from the size read just before; that value must match the
                // count written ahead of the items.
                repeat(size) { add(parcelableCreator<MainTextMatchedSubstringsDTO>().createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainText)

        // Writes the size first so that the reader knows how many items follow.
        parcel.writeInt(mainTextMatchedSubstrings.size)
        for(i in mainTextMatchedSubstrings){
            i.writeToParcel(parcel,flags)
        }

        parcel.writeString(secondaryText)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StructuredFormattingDTO> {
        override fun createFromParcel(parcel: Parcel): StructuredFormattingDTO {
            return StructuredFormattingDTO(parcel)
        }

        override fun newArray(size: Int): Array<StructuredFormattingDTO?> {
            return arrayOfNulls(size)
        }
    }

}
