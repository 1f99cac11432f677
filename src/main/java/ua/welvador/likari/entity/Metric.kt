/*
 * A named measurement with a value, a description and a unit, all non-null strings, parceled as
 * four strings in declaration order.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Metric(
    val name: String,
    val value: String,
    val description: String,
    @SerializedName("units") val unit: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(value)
            writeString(description)
            writeString(unit)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metric> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the strings back in the same order; the !! assertions throw if any string
            // comes back null.
            Metric(readString()!!, readString()!!, readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<Metric?> {
            return arrayOfNulls(size)
        }

        fun test() = Metric("Length", "20", "lol", "cm")
    }
}
