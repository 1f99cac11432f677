/*
 * Holds the AppointmentParams navigation argument for the create-appointment screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "appointmentParams". The storage
 * form is chosen at run time: Parcelable first, then Serializable, and otherwise
 * UnsupportedOperationException. Both readers throw IllegalArgumentException when the key is
 * missing or the value is null. Writers and readers must use the same key.
 */
package ua.welvador.likari.screens.create_appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.welvador.likari.entity.AppointmentParams

data class CreateAppointmentFragmentArgs(
  public val appointmentParams: AppointmentParams
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.putParcelable("appointmentParams", this.appointmentParams as Parcelable)
    } else  if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.putSerializable("appointmentParams", this.appointmentParams as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same Parcelable-then-Serializable choice as toBundle, but stores the value in a new
   * SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.set("appointmentParams", this.appointmentParams as Parcelable)
    } else  if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
      result.set("appointmentParams", this.appointmentParams as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateAppointmentFragmentArgs {
      // Sets the class loader so that unparcelling can find the app's AppointmentParams class.
      bundle.classLoader = CreateAppointmentFragmentArgs::class.java.classLoader
      val __appointmentParams : AppointmentParams?
      if (bundle.containsKey("appointmentParams")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          // bundle.get returns the value in whichever form it was stored, and the cast restores
          // the AppointmentParams type.
          __appointmentParams = bundle.get("appointmentParams") as AppointmentParams?
          if (__appointmentParams == null) {
            throw IllegalArgumentException("Argument \"appointmentParams\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AppointmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentParams\" is missing and does not have an android:defaultValue")
      }
      return CreateAppointmentFragmentArgs(__appointmentParams)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateAppointmentFragmentArgs {
      val __appointmentParams : AppointmentParams?
      if (savedStateHandle.contains("appointmentParams")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          __appointmentParams = savedStateHandle.get<Any?>("appointmentParams") as AppointmentParams?
          if (__appointmentParams == null) {
            throw IllegalArgumentException("Argument \"appointmentParams\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AppointmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentParams\" is missing and does not have an android:defaultValue")
      }
      return CreateAppointmentFragmentArgs(__appointmentParams)
    }
  }
}
