/*
 * Builds the navigation requests that leave the vaccination appointment screen, each pairing a
 * destination action id with the arguments that screen reads from a Bundle. Callers reach only the
 * companion factories, which return the private data classes typed as NavDirections, and a
 * navigation controller then reads actionId and arguments. A fresh Bundle is built on every read
 * of arguments.
 */
package ua.welvador.likari.screens.vaccination_2019

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AppointmentParams

/**
 * The constructor is private, so no instance is ever made and the companion object is the only
 * entry point.
 */
class VaccinationAppointmentFragmentDirections private constructor() {
  private data class ActionVaccinationAppointmentFragmentToCreateAppointmentFragment(
    val appointmentParams: AppointmentParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_vaccinationAppointmentFragment_to_createAppointmentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so the same branch is taken
        // every time; if AppointmentParams implements neither interface, the exception surfaces
        // when arguments is read during navigation, not when the direction is created.
        if(Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          // The key "appointmentParams" has to match the argument name the destination screen
          // reads.
          result.putParcelable("appointmentParams", this.appointmentParams as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          result.putSerializable("appointmentParams", this.appointmentParams as Serializable)
        } else {
          throw UnsupportedOperationException(AppointmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Bundles its argument exactly like the authorized action above; only actionId differs.
   */
  private data class ActionVaccinationAppointmentFragmentToCreateAppointmentUnauthorizedFragment(
    val appointmentParams: AppointmentParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_vaccinationAppointmentFragment_to_createAppointmentUnauthorizedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if(Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          result.putParcelable("appointmentParams", this.appointmentParams as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
          result.putSerializable("appointmentParams", this.appointmentParams as Serializable)
        } else {
          throw UnsupportedOperationException(AppointmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionVaccinationAppointmentFragmentToWebviewFragment(
    val url: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_vaccinationAppointmentFragment_to_webviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "url" and "title" are the names the web view destination reads.
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionVaccinationAppointmentFragmentToCreateAppointmentFragment(appointmentParams: AppointmentParams):
        NavDirections = ActionVaccinationAppointmentFragmentToCreateAppointmentFragment(appointmentParams)

    fun actionVaccinationAppointmentFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams:
        AppointmentParams): NavDirections =
        ActionVaccinationAppointmentFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams)

    fun actionVaccinationAppointmentFragmentToWebviewFragment(url: String, title: String):
        NavDirections = ActionVaccinationAppointmentFragmentToWebviewFragment(url, title)

    /**
     * Global actions are delegated to NavGraphDirections, so this screen reuses the graph-wide
     * menu, splash and main actions rather than defining its own.
     */
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
