/*
 * Builds the navigation action from login to the SMS code screen. A private data class holds the
 * phone number, an optional send date and optional appointment params. It packs them into a Bundle
 * whenever arguments is read. The companion exposes that action as plain NavDirections, together
 * with global actions from NavGraphDirections.
 */
package ua.welvador.likari.screens.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import java.io.Serializable

import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AppointmentParams

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToSmsCodeFragment(
    val phoneNumber: String,
    val sendDate: String?,
    val appointmentParams: AppointmentParams?
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_smsCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        // The type check runs on every read and decides the storage: Parcelable if
        // AppointmentParams implements it, else Serializable. If it is neither, the key is left
        // out. A null value is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          result.putParcelable("appointmentParams", this.appointmentParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          result.putSerializable("appointmentParams", this.appointmentParams as Serializable?)
        }
        // A null sendDate is stored as a null string under its key rather than left out.
        result.putString("sendDate", this.sendDate)
        return result
      }
  }

  companion object {
    /**
     * appointmentParams defaults to null, so callers with only a phone number and a date, such as
     * the login screen, can leave it out.
     */
    fun actionLoginFragmentToSmsCodeFragment(
      phoneNumber: String,
      sendDate: String?,
      appointmentParams: AppointmentParams? = null
    ): NavDirections = ActionLoginFragmentToSmsCodeFragment(phoneNumber, sendDate, appointmentParams)

    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
