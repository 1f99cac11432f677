/*
 * Carries the two optional arguments of the doctor search screen, a query string and a
 * Specialization, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "query" and "specialization". The to-methods and the companion from-methods must agree on these
 * key strings, because a round trip through either container depends on them. Specialization is
 * stored as Parcelable or Serializable, depending on which of those interfaces its class
 * implements at runtime, and Parcelable is checked first.
 */
package ua.welvador.likari.screens.search_doctors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.welvador.likari.entity.Specialization

data class SearchDoctorsFragmentArgs(
        val query: String? = null,
        val specialization: Specialization? = null
) : NavArgs {
    /**
     * A null field is still written, so the key is present with a null value, and fromBundle then
     * reads it back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        if (Parcelable::class.java.isAssignableFrom(Specialization::class.java)) {
            result.putParcelable("specialization", this.specialization as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Specialization::class.java)) {
            result.putSerializable("specialization", this.specialization as Serializable?)
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("query", this.query)
        if (Parcelable::class.java.isAssignableFrom(Specialization::class.java)) {
            result.set("specialization", this.specialization as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Specialization::class.java)) {
            result.set("specialization", this.specialization as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchDoctorsFragmentArgs {
            // The class loader is set before any read so that a Parcelable Specialization can be
            // unmarshalled with the app's classes.
            bundle.setClassLoader(SearchDoctorsFragmentArgs::class.java.classLoader)
            val query: String?
            if (bundle.containsKey("query")) {
                query = bundle.getString("query")
            } else {
                query = null
            }

            val specialization: Specialization?
            if (bundle.containsKey("specialization")) {
                // Reading with get and then casting works for either storage form; a value of
                // another type under this key fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Specialization::class.java) || Serializable::class.java.isAssignableFrom(Specialization::class.java)) {
                    specialization = bundle.get("specialization") as Specialization?
                } else {
                    throw UnsupportedOperationException(Specialization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                specialization = null
            }

            return SearchDoctorsFragmentArgs(query, specialization)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchDoctorsFragmentArgs {
            val query: String?
            if (savedStateHandle.contains("query")) {
                query = savedStateHandle.get<String>("query")
            } else {
                query = null
            }

            val specialization: Specialization?
            if (savedStateHandle.contains("specialization")) {
                // Unlike fromBundle, the type check runs before the read, but both methods throw
                // only when the key is present; an absent key yields null without any check.
                if (!Parcelable::class.java.isAssignableFrom(Specialization::class.java) && !Serializable::class.java.isAssignableFrom(Specialization::class.java)) {
                    throw UnsupportedOperationException(Specialization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                specialization = savedStateHandle.get<Specialization>("specialization")
            } else {
                specialization = null
            }

            return SearchDoctorsFragmentArgs(query, specialization)
        }
    }
}
