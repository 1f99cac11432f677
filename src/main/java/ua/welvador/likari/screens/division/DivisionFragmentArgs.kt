/*
 * Converts the division screen's one required argument, an Int stored under the key "divisionId",
 * between a Bundle or SavedStateHandle and a typed value. toBundle and toSavedStateHandle write
 * the key. fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException
 * when the key is absent; the handle variant also throws when the stored value is null.
 */
package ua.welvador.likari.screens.division

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DivisionFragmentArgs(
    val divisionId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("divisionId", this.divisionId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("divisionId", this.divisionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DivisionFragmentArgs {
            // Sets the class loader before any read so that unparcelling resolves classes from
            // this app.
            bundle.setClassLoader(DivisionFragmentArgs::class.java.classLoader)
            val __divisionId : Int
            // getInt returns 0 for an absent key, so presence is checked first to tell a missing
            // id apart from a real id of 0.
            if (bundle.containsKey("divisionId")) {
                __divisionId = bundle.getInt("divisionId")
            } else {
                throw IllegalArgumentException("Required argument \"divisionId\" is missing and does not have an android:defaultValue")
            }
            return DivisionFragmentArgs(__divisionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DivisionFragmentArgs {
            val __divisionId : Int?
            if (savedStateHandle.contains("divisionId")) {
                __divisionId = savedStateHandle["divisionId"]
                if (__divisionId == null) {
                    throw IllegalArgumentException("Argument \"divisionId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"divisionId\" is missing and does not have an android:defaultValue")
            }
            return DivisionFragmentArgs(__divisionId)
        }
    }
}
