/*
 * Holds a patient's first and last name, both nullable, which Gson fills from the patient_name and
 * patient_last_name keys, and makes them Parcelable. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AppointmentAdditionalInfo(
        @SerializedName("patient_name") val patientName: String?,
        @SerializedName("patient_last_name") val patientLastName: String?
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, so swapping either side
     * would put the last name into patientName.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patientName)
        parcel.writeString(patientLastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): AppointmentAdditionalInfo {
            return AppointmentAdditionalInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
