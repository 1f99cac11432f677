/*
 * Models a contact as a raw type string and a value, made Parcelable by Parcelize, and derives a
 * typed kind and a single phone number from them.
 */
package ua.welvador.likari.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ua.welvador.likari.R
import ua.welvador.likari.utility.pure.nullIfEmpty

@Parcelize
class Contact(
        @SerializedName("type") val typeRaw: String,
        val value: String
) : Parcelable {
    /**
     * Each entry pairs a display string resource with the raw text that typeRaw is matched
     * against.
     */
    enum class Type(val stringRes: Int, val stringRepr: String) {
        PHONE(R.string.mobile_phone, "phone"),
        ADDRESS(R.string.address, "address"),
        EMAIL(R.string.email, "email")
    }

    // Resolved on every access; throws if the raw type is unknown.
    val type: Type
        get() = Type.values().first { it.stringRepr == typeRaw }
    /**
     * Only phone contacts give a number. The value is split on ';' if it has one, otherwise on
     * ',', and the first part is kept, so "123;456" gives "123". Other contact types give null.
     */
    val number
        get() = when {
            typeRaw != Type.PHONE.stringRepr -> null
            value.contains(';') -> value.split(';').firstOrNull()
            value.contains(',') -> value.split(',').firstOrNull()
            else -> value.nullIfEmpty()
        }
}
