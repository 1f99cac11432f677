/*
 * Bundles a doctor, a time slot, an optional vaccination flag and a mutable predetermined number
 * into one Parcelable. writeToParcel and the private Parcel constructor must keep the same order:
 * doctor, time slot, vaccination flag, then the number. Doctor is read through its CREATOR and
 * TimeSlot through parcelableCreator, and each nested type writes its own fields into the same
 * parcel.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class AppointmentParams(
        val doctor: Doctor,
        val timeSlot: TimeSlot,
        val isVaccination: Boolean? = false,
        var predeterminedNumber: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            Doctor.CREATOR.createFromParcel(parcel),
            parcelableCreator<TimeSlot>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        doctor.writeToParcel(parcel, flags)
        timeSlot.writeToParcel(parcel, flags)
        // The nullable Boolean takes two ints, first presence (0 means null, 1 means set) and then
        // the value, so false is written as 1, 0 and true as 1, 1.
        if (isVaccination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVaccination) 1 else 0)
        }
        parcel.writeString(predeterminedNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentParams> {
        override fun createFromParcel(parcel: Parcel): AppointmentParams {
            return AppointmentParams(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentParams?> {
            return arrayOfNulls(size)
        }
    }
}
