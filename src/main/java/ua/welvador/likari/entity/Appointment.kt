/*
 * Holds one appointment read by Gson: raw date and time strings, flags, cabinet, video-conference
 * fields and the nested speciality, data, doctor and division. It is Parcelable through a
 * hand-written format. Each nullable object or Boolean gets a presence int before its value, while
 * nullable strings go straight through writeString and readString. The secondary constructor reads
 * fields in the exact order writeToParcel writes them. dateTime and patientName are computed from
 * the raw fields and nested data.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import ua.welvador.likari.MyApplication

class Appointment(
    val id: Int,
    @SerializedName("work_date") val dateRaw: String,
    @SerializedName("time_from") val timeFromRaw: String,
    @SerializedName("time_to") val timeToRaw: String,
    val cancelable: Boolean,
    @SerializedName("cabinet_num") val cabinet: String?,
    @SerializedName("is_video_conference") val isTelemedicine: Boolean?,
    @SerializedName("uid_video_conference") val uidVideoConference: String?,
    @SerializedName("speciality") val speciality: Specialization?,
    @SerializedName("data") val data: AppointmentData?,
    val doctor: Doctor,
    val division: Division?,
    val deleted: Boolean?
) : Parcelable {


    /**
     * Reordering any read here without matching writeToParcel shifts every later field and
     * corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Specialization>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppointmentData.CREATOR.createFromParcel(parcel),
        Doctor.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Division.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * This combines the work date with the start time, so a date string and "14:00" give that date
     * at 14:00. Both parse with the default ISO formats and throw on other input.
     */
    val dateTime: LocalDateTime
        get() =  LocalDateTime.of(LocalDate.parse(dateRaw), LocalTime.parse(timeFromRaw))

    val patientName: String?
        get() = data?.additionalInfo?.let { "${it.patientLastName ?: ""}${if (it.patientLastName.isNullOrEmpty()) "" else " "}${it.patientName ?: ""}" }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(dateRaw)
            writeString(timeFromRaw)
            writeString(timeToRaw)
            // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (cancelable) 1 else 0)
            writeString(cabinet)
            // Writing only 0 for null, and 1 and then the value otherwise, keeps null apart from
            // false.
            if (isTelemedicine == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isTelemedicine == true) 1 else 0)
            }
            writeString(uidVideoConference)
            // A non-null speciality writes its own parcel data right after the presence flag, and
            // the reader expects it in this same place.
            if(speciality == null) writeInt(0)
            else {
                writeInt(1)
                speciality.writeToParcel(this, flags)
            }
            if (data == null) writeInt(0)
            else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
            // The doctor is non-null and is written without a flag, so the reader parses it
            // directly.
            doctor.writeToParcel(this, flags)
            if (division == null) writeInt(0)
            else {
                writeInt(1)
                division.writeToParcel(this, flags)
            }
            if (deleted == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (deleted == true) 1 else 0)
            }
        }
    }

    companion object {
        /**
         * The sample uses today's date in the backend format and the same fixed start and end
         * time.
         */
        fun test() = Appointment(
            0, LocalDate.now().format(MyApplication.BACKEND_DATE_FORMAT),
            "14:00",
            "14:00",
            false,
            "404",
            false,
            "263745236548235",
            Specialization.test(),
            AppointmentData(
                "123456789", AppointmentAdditionalInfo("Ivan Ivanov", "TODO()")
            ),
            Doctor.test(),
            Division.test(),
            false
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Appointment> {
            override fun createFromParcel(parcel: Parcel): Appointment {
                return Appointment(parcel)
            }

            override fun newArray(size: Int): Array<Appointment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
