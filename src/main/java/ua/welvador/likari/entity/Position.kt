/*
 * A position id and name, parceled as an int and then a string; createFromParcel reads them in
 * that order and asserts that the name is non-null.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable

class Position(
    val id: Int,
    val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Position(readInt(), readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<Position>(size)
    }
}
