/*
 * Moves the single required AppointmentParams argument of the unauthorized appointment screen
 * between an object and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write it under the key "appointmentParams", and fromBundle and fromSavedStateHandle read that
 * same key back, so the key string must stay identical in all four methods. Each method checks at
 * runtime whether AppointmentParams is Parcelable or Serializable to pick how the value is stored.
 * A type that is neither makes every method throw UnsupportedOperationException.
 */
package ua.welvador.likari.screens.create_appointment_unauthorized

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.welvador.likari.entity.AppointmentParams

data class CreateAppointmentUnauthorizedFragmentArgs(
  val appointmentParams: AppointmentParams
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is always stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.putParcelable("appointmentParams", this.appointmentParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.putSerializable("appointmentParams", this.appointmentParams as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The check order matches toBundle, so both outputs store the value the same way.
    if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.set("appointmentParams", this.appointmentParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.set("appointmentParams", this.appointmentParams as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateAppointmentUnauthorizedFragmentArgs {
      // The bundle gets this class's class loader before reading, so the AppointmentParams class
      // can be resolved when the bundle unpacks its stored value.
      bundle.classLoader = CreateAppointmentUnauthorizedFragmentArgs::class.java.classLoader
      val __appointmentParams : AppointmentParams?
      if (bundle.containsKey("appointmentParams")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          // The bundle returns whatever value was stored under the key. If something other than an
          // AppointmentParams is there, this cast fails with ClassCastException.
          __appointmentParams = bundle.get("appointmentParams") as AppointmentParams?
        } else {
          throw UnsupportedOperationException(AppointmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, with a different message from the
        // missing-key case below.
        if (__appointmentParams == null) {
          throw IllegalArgumentException("Argument \"appointmentParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentParams\" is missing and does not have an android:defaultValue")
      }
      return CreateAppointmentUnauthorizedFragmentArgs(__appointmentParams)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CreateAppointmentUnauthorizedFragmentArgs {
      val __appointmentParams : AppointmentParams?
      if (savedStateHandle.contains("appointmentParams")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          __appointmentParams = savedStateHandle.get("appointmentParams")
        } else {
          throw UnsupportedOperationException(AppointmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appointmentParams == null) {
          throw IllegalArgumentException("Argument \"appointmentParams\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentParams\" is missing and does not have an android:defaultValue")
      }
      return CreateAppointmentUnauthorizedFragmentArgs(__appointmentParams)
    }
  }
}
