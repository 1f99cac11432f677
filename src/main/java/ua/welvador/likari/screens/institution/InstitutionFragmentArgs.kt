/*
 * Carries the single required institutionId argument. It writes that value to, and reads it from,
 * a Bundle or a SavedStateHandle, always under the key "institutionId". Both readers throw
 * IllegalArgumentException when the key is absent, so no default value exists.
 */
package ua.welvador.likari.screens.institution

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InstitutionFragmentArgs(
    val institutionId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("institutionId", this.institutionId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("institutionId", this.institutionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstitutionFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(InstitutionFragmentArgs::class.java.classLoader)
            val __institutionId : Int
            // Bundle.getInt returns 0 for a missing key, so presence is checked first to tell a
            // real 0 apart from an absent argument.
            if (bundle.containsKey("institutionId")) {
                __institutionId = bundle.getInt("institutionId")
            } else {
                throw IllegalArgumentException("Required argument \"institutionId\" is missing and does not have an android:defaultValue")
            }
            return InstitutionFragmentArgs(__institutionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstitutionFragmentArgs {
            val __institutionId : Int?
            if (savedStateHandle.contains("institutionId")) {
                __institutionId = savedStateHandle["institutionId"]
                // A key that is present but holds null is rejected as well, because institutionId
                // is a non-null Int.
                if (__institutionId == null) {
                    throw IllegalArgumentException("Argument \"institutionId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"institutionId\" is missing and does not have an android:defaultValue")
            }
            return InstitutionFragmentArgs(__institutionId)
        }
    }
}
