/*
 * Holds the doctor screen's arguments, a doctor id and an optional date string, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "doctorId" and "exactlyDate". Missing
 * keys fall back to -1 and null, the same defaults as the constructor, so values survive a round
 * trip either way.
 */
package ua.welvador.likari.screens.doctor

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DoctorFragmentArgs(
    val doctorId: Int = -1,
    val exactlyDate: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("doctorId", this.doctorId)
        result.putString("exactlyDate", this.exactlyDate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("doctorId", this.doctorId)
        result.set("exactlyDate", this.exactlyDate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoctorFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = DoctorFragmentArgs::class.java.classLoader
            val __doctorId : Int
            // Checking containsKey keeps a missing id at -1.
            if (bundle.containsKey("doctorId")) {
                __doctorId = bundle.getInt("doctorId")
            } else {
                __doctorId = -1
            }
            val __exactlyDate : String?
            if (bundle.containsKey("exactlyDate")) {
                __exactlyDate = bundle.getString("exactlyDate")
            } else {
                __exactlyDate = null
            }
            return DoctorFragmentArgs(__doctorId, __exactlyDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DoctorFragmentArgs {
            val __doctorId : Int?
            if (savedStateHandle.contains("doctorId")) {
                // A SavedStateHandle can hold an explicit null under the key; a present-but-null
                // doctorId throws, while a missing key yields -1.
                __doctorId = savedStateHandle["doctorId"]
                if (__doctorId == null) {
                    throw IllegalArgumentException("Argument \"doctorId\" of type integer does not support null values")
                }
            } else {
                __doctorId = -1
            }
            val __exactlyDate : String?
            if (savedStateHandle.contains("exactlyDate")) {
                // exactlyDate may end up null whether the key is absent or holds null.
                __exactlyDate = savedStateHandle["exactlyDate"]
            } else {
                __exactlyDate = null
            }
            return DoctorFragmentArgs(__doctorId, __exactlyDate)
        }
    }
}
