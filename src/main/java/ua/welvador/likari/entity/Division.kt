/*
 * Holds one division as Gson decodes it from JSON and passes it between Android components by
 * writing it to a Parcel by hand. The JSON key "full_name" fills name, "name" fills shortName and
 * "institution_name" fills fullName. Getters build display values from the raw fields each time
 * they are read. writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order. Each nullable object or number is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import ua.welvador.likari.MyApplication

data class Division(
    val id: Int,
    @SerializedName("full_name") val name: String,
    @SerializedName("name") val shortName: String,
    @SerializedName("institution_name") val fullName: String,
    @SerializedName("address") val addressRaw: Address?,
    @SerializedName("indicators") val metrics: List<Metric>?,
    @SerializedName("photo") val imageUrlRaw: String?,
    @SerializedName("is_small_vaccination_center") val isSmallVacCenter: Boolean?,
    val rating: Float?,
    val description: String?,
    val institution: Institution?,
    val contacts: List<Contact>,
    @SerializedName("closest_available_time") val closestAvailableTime: String? = null
) : Parcelable {

    val imageUrl: String?
        get() = imageUrlRaw?.replace("http:", "https:")

    /**
     * Computed again on each read and keeps the order of contacts, so callers reading it several
     * times repeat the filtering.
     */
    val registryPhoneNumbers: List<String>
        get() = contacts.filter { it.type == Contact.Type.PHONE }.map { it.value }

    /**
     * Gives null rather than an empty string when there are no phone contacts. Two numbers "A" and
     * "B" give "A; B".
     */
    val registryPhoneNumbersString: String?
        get() = if (registryPhoneNumbers.isNotEmpty()) registryPhoneNumbers.joinToString("; ") else null

    /**
     * Reads number from the first phone contact, where the list above reads value. Null when no
     * contact is a phone.
     */
    val phoneNumber: String?
        get() = contacts.firstOrNull { it.type == Contact.Type.PHONE }?.number

    val address: String?
        get() = addressRaw?.displayText

    /**
     * Any field added or reordered here must change the same way in Creator.createFromParcel, or
     * every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(fullName)
        if (addressRaw == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressRaw.writeToParcel(parcel, flags)
        }
        if (metrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many Metric entries to read.
            parcel.writeInt(metrics.size)
            for (metric in metrics) {
                metric.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(imageUrlRaw)
        if (isSmallVacCenter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int 1 or 0 after its presence flag, so two ints are
            // written in total.
            parcel.writeInt(if (isSmallVacCenter) 1 else 0)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeString(description)
        if (institution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            institution.writeToParcel(parcel, flags)
        }
        // contacts is non-null, so only its count is written, with no presence flag.
        parcel.writeInt(contacts.size)
        for (contact in contacts) {
            contact.writeToParcel(parcel, flags)
        }
        parcel.writeString(closestAvailableTime)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Division> = Creator()

        /**
         * Builds sample data with two phone contacts and leaves closestAvailableTime at its
         * default of null.
         */
        fun test() = Division(
            id = 0,
            name = "Division",
            shortName = "Division",
            fullName = "Division",
            addressRaw = Address("Address"),
            metrics = listOf(),
            imageUrlRaw = MyApplication.TEST_IMAGE_URL,
            isSmallVacCenter = false,
            rating = 1f,
            description = "",
            institution = Institution.test(),
            contacts = listOf(
                Contact("phone", "00000000"),
                Contact("phone", "00000001")
            )
        )
    }

    class Creator : Parcelable.Creator<Division> {

        /**
         * The three !! reads throw if a null string was written for name, shortName or fullName.
         */
        override fun createFromParcel(parcel: Parcel): Division = Division(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) ArrayList<Metric>().apply {
                repeat(parcel.readInt()) { add(Metric.CREATOR.createFromParcel(parcel)) }
            } else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) Institution.CREATOR.createFromParcel(parcel) else null,
            ArrayList<Contact>().apply {
                repeat(parcel.readInt()) { add(parcelableCreator<Contact>().createFromParcel(parcel)) }
            },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Division?> = arrayOfNulls(size)
    }
}
