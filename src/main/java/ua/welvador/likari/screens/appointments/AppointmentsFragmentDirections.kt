/*
 * Builds NavDirections values for leaving the appointments screen, each pairing an action ID with
 * a Bundle of arguments. The Bundle is rebuilt each time arguments is read, and the global actions
 * are handed to NavGraphDirections.
 */
package ua.welvador.likari.screens.appointments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.Appointment

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class AppointmentsFragmentDirections private constructor() {
  private data class ActionAppointmentsFragmentToAppointmentFragment(
    val appointment: Appointment
  ) : NavDirections {
    override val actionId: Int = R.id.action_appointmentsFragment_to_appointmentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the Appointment class, not the instance, so every call takes the same
      // branch. Parcelable wins when both interfaces apply, and a class with neither throws only
      // when arguments is read, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
        result.putParcelable("appointment", this.appointment as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
        result.putSerializable("appointment", this.appointment as Serializable)
      } else {
        throw UnsupportedOperationException(Appointment::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * When callers omit them, the defaults -1 and null are still written into the Bundle, so the
   * receiver always finds both keys.
   */
  private data class ActionAppointmentsFragmentToDoctorCardFragment(
    val doctorId: Int = -1,
    val exactlyDate: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_appointmentsFragment_to_doctorCardFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("doctorId", this.doctorId)
      result.putString("exactlyDate", this.exactlyDate)
      return result
    }
  }

  companion object {
    fun actionAppointmentsFragmentToAppointmentFragment(appointment: Appointment): NavDirections
        = ActionAppointmentsFragmentToAppointmentFragment(appointment)

    fun actionAppointmentsFragmentToDoctorCardFragment(doctorId: Int = -1, exactlyDate: String? =
        null): NavDirections = ActionAppointmentsFragmentToDoctorCardFragment(doctorId, exactlyDate)

    /**
     * These return the shared graph-level actions unchanged.
     */
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
