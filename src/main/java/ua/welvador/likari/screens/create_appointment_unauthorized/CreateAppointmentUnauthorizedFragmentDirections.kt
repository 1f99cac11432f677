/*
 * Builds the navigation directions that lead away from the unauthorized appointment screen. These
 * are one action to the SMS code screen that carries arguments, one action to the main screen with
 * no arguments, and three global actions taken from NavGraphDirections. Callers can reach them
 * only through the companion factory functions, because both the outer constructor and the
 * argument-carrying class are private.
 */
package ua.welvador.likari.screens.create_appointment_unauthorized

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AppointmentParams

class CreateAppointmentUnauthorizedFragmentDirections private constructor() {
  /**
   * As a data class it compares by phoneNumber, sendDate and appointmentParams, so two directions
   * built with equal values are equal.
   */
  private data class ActionCreateAppointmentUnauthorizedFragmentToSmsCodeFragment(
    val phoneNumber: String,
    val sendDate: String?,
    val appointmentParams: AppointmentParams? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_createAppointmentUnauthorizedFragment_to_smsCodeFragment

    /**
     * Each read of this property builds a new Bundle from the current field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        // A null appointmentParams is stored as a null entry under the key. If the type is neither
        // Parcelable nor Serializable, the key is left out without throwing, which differs from
        // the args class.
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          result.putParcelable("appointmentParams", this.appointmentParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          result.putSerializable("appointmentParams", this.appointmentParams as Serializable?)
        }
        // putString also accepts null, so the "sendDate" key is present even when no date was
        // given.
        result.putString("sendDate", this.sendDate)
        return result
      }
  }

  companion object {
    fun actionCreateAppointmentUnauthorizedFragmentToSmsCodeFragment(
      phoneNumber: String,
      sendDate: String?,
      appointmentParams: AppointmentParams? = null
    ): NavDirections =
        ActionCreateAppointmentUnauthorizedFragmentToSmsCodeFragment(phoneNumber, sendDate,
        appointmentParams)

    fun actionCreateAppointmentUnauthorizedFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAppointmentUnauthorizedFragment_to_mainFragment)

    /**
     * The global actions forward to NavGraphDirections, so they resolve to the same destinations
     * used from every screen.
     */
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
