/*
 * Pairs a service request number with optional patient details, which Gson reads from the
 * ehealth_service_request_number and json_data keys, and makes the pair Parcelable. The nested
 * info is written after an int flag so that a null value survives the round trip.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AppointmentData(
        @SerializedName("ehealth_service_request_number") val ehealthServiceRequestNumber: String?,
        @SerializedName("json_data") val additionalInfo: AppointmentAdditionalInfo?
) : Parcelable {
    /**
     * Reads the flag written by writeToParcel: 0 gives null, and any other value means the nested
     * name strings follow and are read in place.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else AppointmentAdditionalInfo.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ehealthServiceRequestNumber)
        if (additionalInfo == null) {
            parcel.writeInt(0)
        } else {
            // Writes 1 to mark presence, then appends the nested fields directly rather than as a
            // separate Parcelable.
            parcel.writeInt(1)
            additionalInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentData> {
        override fun createFromParcel(parcel: Parcel): AppointmentData {
            return AppointmentData(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentData?> {
            return arrayOfNulls(size)
        }
    }
}
