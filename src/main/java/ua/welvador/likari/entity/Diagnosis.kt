/*
 * Holds a diagnosis code and name and makes them Parcelable, writing the code and then the name
 * and reading them back in that order.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable

class Diagnosis(
        val code: String,
        val name: String
) : Parcelable {
    /**
     * Both strings are asserted non-null with !!, so a parcel holding a null string in either
     * place throws a NullPointerException when read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Diagnosis> {
        override fun createFromParcel(parcel: Parcel): Diagnosis {
            return Diagnosis(parcel)
        }

        override fun newArray(size: Int): Array<Diagnosis?> {
            return arrayOfNulls(size)
        }
    }
}
