/*
 * Holds the nullable "display_text" read by Gson, converts it to an address-type Contact, and
 * writes it to a Parcel as a single string that the Parcel constructor reads back.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Address(
    @SerializedName("display_text")
    val displayText: String?): Parcelable {

    /**
     * A null displayText becomes "", so the Contact always gets a non-null value.
     */
    fun toContact() = Contact(Contact.Type.ADDRESS.stringRepr, displayText ?: "")

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

}
