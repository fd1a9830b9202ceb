/*
 * Holds one prediction entry that Gson fills from JSON, where SerializedName maps the snake_case
 * keys, and that can also travel through a Parcel. writeToParcel and the private Parcel
 * constructor must handle the fields in exactly the same order: description, matched-substring
 * count and items, place id, reference, a presence flag and formatting, term count and items, then
 * types. Changing one side without the other misreads every later field.
 */
package com.aldaria.maps.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PredictionsDTO(
    val description: String? = null,
    @SerializedName("matched_substrings")
    val matchedSubstrings: ArrayList<MatchedSubstringsDTO> = arrayListOf(),
    @SerializedName("place_id")
    val placeId: String? = null,
    val reference: String? = null,
    @SerializedName("structured_formatting")
    val structuredFormatting: StructuredFormattingDTO? = StructuredFormattingDTO(),
    val terms: ArrayList<TermsDTO> = arrayListOf(),
    val types: ArrayList<String> = arrayListOf()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<MatchedSubstringsDTO>(size).apply {
                // The count read just before sets how many items are read; a count of 0 leaves the
                // list empty.
                repeat(size) { add(parcelableCreator<MatchedSubstringsDTO>().createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else StructuredFormattingDTO.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<TermsDTO>(size).apply {
                repeat(size) { add(parcelableCreator<TermsDTO>().createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList() as ArrayList<String>
    ) {
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy and is never written to
     * the parcel. A rebuilt copy therefore always starts false.
     */
    var isRecent = false
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(matchedSubstrings.size)
        for(i in matchedSubstrings){
            i.writeToParcel(parcel,flags)
        }
        parcel.writeString(placeId)
        parcel.writeString(reference)
        // Writes 1 before the object and 0 when it is absent; the constructor checks this flag
        // before reading any formatting data.
        if(structuredFormatting == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            structuredFormatting.writeToParcel(parcel,flags)
        }

        parcel.writeInt(terms.size)
        for(i in terms){
            i.writeToParcel(parcel,flags)
        }
        // Read back with createStringArrayList, which rebuilds the list in the same order.
        parcel.writeStringList(types)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PredictionsDTO> {
        override fun createFromParcel(parcel: Parcel): PredictionsDTO {
           return PredictionsDTO(parcel)
        }

        override fun newArray(size: Int): Array<PredictionsDTO?> {
            return arrayOfNulls(size)
        }
    }

}
