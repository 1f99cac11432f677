/*
 * Carries the SMS-code screen's navigation arguments (a phone number, a send date and optional
 * appointment parameters) and converts them to and from a Bundle or a SavedStateHandle under the
 * string keys "phoneNumber", "sendDate" and "appointmentParams". The writers and the read
 * factories must agree on these keys. The readers throw when the phone number or the send date key
 * is missing, but turn a missing appointmentParams key into null.
 */
package ua.welvador.likari.screens.sms_code

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.welvador.likari.entity.AppointmentParams

/**
 * phoneNumber may not be null, and sendDate may hold null although its key is required on read;
 * appointmentParams defaults to null, so callers can omit it.
 */
data class SmsCodeFragmentArgs(
    val phoneNumber: String,
    val sendDate: String?,
    val appointmentParams: AppointmentParams? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        // The branch depends on the declared type of AppointmentParams: a Parcelable is stored
        // with putParcelable, otherwise a Serializable with putSerializable, and if it is neither
        // the key is not written, which fromBundle later reads back as null.
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
            result.putParcelable("appointmentParams", this.appointmentParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
            result.putSerializable("appointmentParams", this.appointmentParams as Serializable?)
        }
        // The key is written even when sendDate is null, so fromBundle finds it present and
        // returns null instead of throwing for a missing argument.
        result.putString("sendDate", this.sendDate)
        return result
    }

    /**
     * Uses the same keys and type branches as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phoneNumber", this.phoneNumber)
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
            result.set("appointmentParams", this.appointmentParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
            result.set("appointmentParams", this.appointmentParams as Serializable?)
        }
        result.set("sendDate", this.sendDate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmsCodeFragmentArgs {
            // Pointing the bundle at this class's loader lets a Parcelable or Serializable
            // appointmentParams be unmarshalled with the app's own classes.
            bundle.classLoader = SmsCodeFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __appointmentParams : AppointmentParams?
            if (bundle.containsKey("appointmentParams")) {
                // The type check runs only when the key exists, so an absent appointmentParams
                // never reaches the UnsupportedOperationException branch.
                if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
                    // bundle.get returns an untyped value, and casting to the nullable type lets a
                    // stored null pass through as null.
                    __appointmentParams = bundle.get("appointmentParams") as AppointmentParams?
                } else {
                    throw UnsupportedOperationException(AppointmentParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __appointmentParams = null
            }
            val __sendDate : String?
            if (bundle.containsKey("sendDate")) {
                __sendDate = bundle.getString("sendDate")
            } else {
                throw IllegalArgumentException("Required argument \"sendDate\" is missing and does not have an android:defaultValue")
            }
            return SmsCodeFragmentArgs(__phoneNumber, __sendDate, __appointmentParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SmsCodeFragmentArgs {
            // Applies the same presence and null rules as fromBundle, and needs no class loader
            // step because the handle keeps values as objects.
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle["phoneNumber"]
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __appointmentParams : AppointmentParams?
            if (savedStateHandle.contains("appointmentParams")) {
                if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
                    // The stored value's type comes from the declared variable, so the read itself
                    // does no type check.
                    __appointmentParams = savedStateHandle["appointmentParams"]
                } else {
                    throw UnsupportedOperationException(AppointmentParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __appointmentParams = null
            }
            val __sendDate : String?
            if (savedStateHandle.contains("sendDate")) {
                __sendDate = savedStateHandle["sendDate"]
            } else {
                throw IllegalArgumentException("Required argument \"sendDate\" is missing and does not have an android:defaultValue")
            }
            return SmsCodeFragmentArgs(__phoneNumber, __sendDate, __appointmentParams)
        }
    }
}
