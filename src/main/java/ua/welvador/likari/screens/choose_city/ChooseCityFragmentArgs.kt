/*
 * Carries the single required Boolean argument locationGranted for the city screen. It converts
 * the value to and from a Bundle or a SavedStateHandle under the same key, so each pair
 * round-trips.
 */
package ua.welvador.likari.screens.choose_city

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseCityFragmentArgs(
  val locationGranted: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("locationGranted", this.locationGranted)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("locationGranted", this.locationGranted)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseCityFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = ChooseCityFragmentArgs::class.java.classLoader
      val __locationGranted : Boolean
      // getBoolean would return false for a missing key, so this presence check is what makes the
      // argument required.
      if (bundle.containsKey("locationGranted")) {
        __locationGranted = bundle.getBoolean("locationGranted")
      } else {
        throw IllegalArgumentException("Required argument \"locationGranted\" is missing and does not have an android:defaultValue")
      }
      return ChooseCityFragmentArgs(__locationGranted)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseCityFragmentArgs {
      val __locationGranted : Boolean?
      if (savedStateHandle.contains("locationGranted")) {
        __locationGranted = savedStateHandle["locationGranted"]
        // A key present with a null value is also rejected, since the field is a non-null Boolean.
        if (__locationGranted == null) {
          throw IllegalArgumentException("Argument \"locationGranted\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationGranted\" is missing and does not have an android:defaultValue")
      }
      return ChooseCityFragmentArgs(__locationGranted)
    }
  }
}
