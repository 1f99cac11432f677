/*
 * Holds a doctor record that Gson builds from backend JSON and that Android passes between
 * components as a Parcelable. Getters derive display values from raw fields: an https avatar URL,
 * the email and work phone found in contacts, and the first job's division and first
 * specialization. writeToParcel and CREATOR.createFromParcel must handle fields in the same order.
 * Each nullable number or list is preceded by a 0/1 presence flag, and each list also by its size.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import ua.welvador.likari.MyApplication

data class Doctor(
        val id: Int,

        @SerializedName("full_name")
        val fullName: String,

        @SerializedName("short_name")
        val shortName: String,

        @SerializedName("photo")
        val avatarUrlRaw: String?,

        val rating: Float?,
        val jobs: List<Job>?,
        val contacts: List<Contact>?,
        val specializations: List<Specialization>?,
        val description: String?,

        @SerializedName("indicators")
        val metrics: List<Metric>?
) : Parcelable {
    companion object {
        const val RATING_MAX = 5

        /**
         * Builds a sample doctor with random suffixes in both names, so two calls give instances
         * that are not equal under data-class equality.
         */
        fun testNested() = Doctor(
                id = 0,
                fullName = "Ivan Ivan Ivan ${Math.random()}",
                shortName = "Ivan Ivan Ivan ${Math.random()}",
                avatarUrlRaw = MyApplication.TEST_IMAGE_URL,
                rating = 2.6f,
                jobs = listOf(
                        Job(
                                id = 0,
                                positionRaw = Position(0, ""),
                                institution = Institution.test(),
                                division = Division.test(),
                        )
                ),
                contacts = listOf(
                        Contact("phone", "0000000"),
                        Contact("email", "user@mail.example")
                ),
                specializations = listOf(Specialization.test()),
                description = "description",
                metrics = emptyList()
        )

        /**
         * copy() is a shallow data-class copy, so the result matches the fresh testNested()
         * instance field for field.
         */
        fun test() = testNested().copy()

        @JvmField
        val CREATOR: Parcelable.Creator<Doctor> = object : Parcelable.Creator<Doctor> {
            // Reads in exactly the order writeToParcel writes; for example, two jobs arrive as 1,
            // 2, job, job. The !! on the names throws if a null string was parcelled there.
            override fun createFromParcel(source: Parcel): Doctor {
                return Doctor(
                        id = source.readInt(),
                        fullName = source.readString()!!,
                        shortName = source.readString()!!,
                        avatarUrlRaw = source.readString(),
                        rating = if (source.readInt() == 0) null else source.readFloat(),
                        jobs = if (source.readInt() == 0) null
                        else MutableList(source.readInt()) { Job.CREATOR.createFromParcel(source) },
                        contacts = if (source.readInt() == 0) null
                        else MutableList(source.readInt()) { parcelableCreator<Contact>().createFromParcel(source) },
                        specializations = if (source.readInt() == 0) null
                        else MutableList(source.readInt()) { parcelableCreator<Specialization>().createFromParcel(source) },
                        description = source.readString(),
                        metrics = if (source.readInt() == 0) null
                        else MutableList(source.readInt()) { Metric.CREATOR.createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<Doctor?> {
                return arrayOfNulls(size)
            }
        }
    }

    val avatarUrl: String?
        get() = avatarUrlRaw?.replace("http:", "https:")

    /**
     * Takes the first EMAIL contact; it is null when contacts is null or has no match.
     */
    val email: String?
        get() = contacts?.find { it.type == Contact.Type.EMAIL }?.value

    val workPhoneNumber: String?
        get() = contacts?.find { it.type == Contact.Type.PHONE }?.number

    val personalPhoneNumber: String?
        get() = null

    /**
     * Only the first job counts, and an empty or null job list gives null.
     */
    val division: Division?
        get() = jobs?.firstOrNull()?.division

    val specialization: Specialization?
        get() = specializations?.firstOrNull()

    /**
     * The id is a job id, not the doctor's id; null when no job matches.
     */
    fun getDivisionForJobId(id: Int): Division? {
        return jobs?.find { it.id == id }?.division

    }

    override fun describeContents() = 0
    /**
     * Any field added here must be added at the same position in createFromParcel, or every later
     * read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(id)
            it.writeString(fullName)
            it.writeString(shortName)
            it.writeString(avatarUrlRaw)
            if (rating == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeFloat(rating)
            }
            if (jobs == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(jobs.size)
                // Inside forEach, `it` is the list element and shadows the outer parcel, which is
                // why dest is passed explicitly.
                jobs.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (contacts == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(contacts.size)
                contacts.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (specializations == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(specializations.size)
                specializations.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            it.writeString(description)
            if (metrics == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(metrics.size)
                metrics.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * String conversion yields only the full name, not the generated data-class form.
     */
    override fun toString() = fullName
}
