/*
 * Holds one record with its date, doctor, division, optional purchase URL, optional diagnoses and
 * prescriptions, read by Gson. The Parcel format is written by hand: writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. The diagnosisString and date values are
 * worked out from the raw fields on each access.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication
import ua.welvador.likari.utility.pure.nullIfEmpty

class AmbContact(
    val id: Int,
    @SerializedName("date")
    val dateRaw: String,
    val doctor: Doctor,
    val division: Division,
    @SerializedName("buy_url") val drugUrl: String? = null,

    val diagnoses: List<Diagnosis>?,
    @SerializedName("drugs")
    val prescriptions: List<Prescription>) : Parcelable {

    /**
     * Each diagnosis becomes "code name", one per line, so codes "X1" and "X2" with names "A" and
     * "B" give "X1 A\nX2 B". A null list stays null through the safe call.
     */
    val diagnosisString: String? get() = diagnoses?.joinToString(separator = "\n") { "${it.code} ${it.name}" }.nullIfEmpty()

    /**
     * This parses with LocalDate's default ISO format on every read and throws
     * DateTimeParseException if dateRaw is not in that form.
     */
    val date: LocalDate get() = LocalDate.parse(dateRaw)

    companion object {
        // Math.random() * 10 lies in [0, 10), and toLong truncates it, so the sample date is 0 to
        // 9 days from today.
        fun test() = AmbContact(
            0,
            LocalDate.now().plusDays((Math.random() * 10).toLong()).format(MyApplication.BACKEND_DATE_FORMAT),
            Doctor.test(),
            Division.test(),
            diagnoses = listOf(Diagnosis("6.9", "AIDS")),
            prescriptions = listOf(Prescription.test(), Prescription.test())
        )

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmbContact> {
            override fun createFromParcel(source: Parcel) = source.run {
                AmbContact(
                    readInt(),
                    readString()!!,
                    Doctor.CREATOR.createFromParcel(source),
                    Division.CREATOR.createFromParcel(source),
                    readString(),
                    if (readInt() == 0) null else
                        ArrayList<Diagnosis>().apply {
                            repeat(readInt()) { add(Diagnosis.CREATOR.createFromParcel(source)) }
                        },
                    ArrayList<Prescription>().apply {
                        // Prescriptions have no presence flag because the list is non-null; only a
                        // count and the items are read.
                        repeat(readInt()){ add(parcelableCreator<Prescription>().createFromParcel(source)) }
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AmbContact>(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order is id, date, doctor, division, URL, the diagnoses flag with count and items, then
     * the prescriptions count and items.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(dateRaw)
        doctor.writeToParcel(dest, flags)
        division.writeToParcel(dest, flags)
        writeString(drugUrl)
        if (diagnoses == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(diagnoses.size)
            diagnoses.forEach{ it.writeToParcel(dest, flags) }

        }
        writeInt(prescriptions.size)
        prescriptions.forEach { it.writeToParcel(dest, flags) }
    }
}
