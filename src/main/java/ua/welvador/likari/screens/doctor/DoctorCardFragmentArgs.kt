/*
 * Carries the doctor card screen's two arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "doctorId" and "exactlyDate". The to-methods always write both
 * keys. The from-methods fall back to -1 and null when a key is absent, so a round trip gives back
 * an equal instance.
 */
package ua.welvador.likari.screens.doctor

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DoctorCardFragmentArgs(
  val doctorId: Int = -1,
  val exactlyDate: String? = null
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
    public fun fromBundle(bundle: Bundle): DoctorCardFragmentArgs {
      // Sets the class loader on the bundle before any value is read.
      bundle.setClassLoader(DoctorCardFragmentArgs::class.java.getClassLoader())
      val __doctorId : Int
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
      return DoctorCardFragmentArgs(__doctorId, __exactlyDate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DoctorCardFragmentArgs {
      val __doctorId : Int?
      if (savedStateHandle.contains("doctorId")) {
        __doctorId = savedStateHandle["doctorId"]
        if (__doctorId == null) {
          throw IllegalArgumentException("Argument \"doctorId\" of type integer does not support null values")
        }
      } else {
        __doctorId = -1
      }
      val __exactlyDate : String?
      if (savedStateHandle.contains("exactlyDate")) {
        __exactlyDate = savedStateHandle["exactlyDate"]
      } else {
        __exactlyDate = null
      }
      return DoctorCardFragmentArgs(__doctorId, __exactlyDate)
    }
  }
}
