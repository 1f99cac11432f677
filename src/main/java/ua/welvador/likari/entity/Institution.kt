/*
 * Models a medical institution that is received as JSON and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel share a hand-written layout. Nullable scalars and
 * objects get a 1/0 presence int before their value, lists get a size int, and nested Address,
 * Contact and Division objects write and read themselves in place. Both methods must therefore
 * keep the same field order.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

import ua.welvador.likari.MyApplication
import ua.welvador.likari.utility.pure.emptyIfNull

class Institution(
    val id: Int,
    val name: String?,
    @SerializedName("full_name") val fullName: String?,
    val rating: Float?,
    @SerializedName("photo") val imageUrl: String?,
    @SerializedName("address") val addressRaw: Address?,
    private val contacts: List<Contact>,
    @SerializedName("divisions") val divisionsRaw: List<Division>?
) : Parcelable {

    val divisions
        get() = divisionsRaw.emptyIfNull()

    /**
     * Returns the number of the first contact whose type is PHONE; it is null when none matches or
     * the list is empty.
     */
    val phoneNumber: String?
        get() = contacts.firstOrNull { it.type == Contact.Type.PHONE }?.number

    val address: String?
        get() = addressRaw?.displayText

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(fullName)
            rating?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            writeString(imageUrl)
            addressRaw?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            // The contact count goes first so the reader knows how many entries follow.
            writeInt(contacts.size)
            contacts.forEach {
                it.writeToParcel(parcel, flags)
            }
            divisionsRaw?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Institution> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Institution(
                readInt(),
                readString(),
                readString(),
                if (readInt() == 0) null else readFloat(),
                readString(),
                if (readInt() == 0) null else Address.CREATOR.createFromParcel(this),
                (1..readInt()).map {
                    parcelableCreator<Contact>().createFromParcel(this)
                },
                if (readInt() == 0) null else (1..readInt()).map {
                    Division.CREATOR.createFromParcel(this)
                }

            )
        }

        override fun newArray(size: Int): Array<Institution?> {
            return arrayOfNulls(size)
        }

        fun test() = Institution(
            0, "Kaschenko", "", 1f,
            MyApplication.TEST_IMAGE_URL,
            Address("address"),
            emptyList(), emptyList()
        )
    }
}
