/*
 * Builds the NavDirections objects used to leave the main screen, pairing each destination's
 * action id with any typed arguments for NavController.navigate. Actions that take no arguments
 * use ActionOnlyNavDirections. The two actions that carry arguments are private data classes, and
 * their arguments getter builds a new Bundle each time it is read. The global actions delegate to
 * NavGraphDirections. The private constructor leaves the companion factory functions as the only
 * way to get these objects.
 */
package ua.welvador.likari.screens.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.Appointment

class MainFragmentDirections private constructor() {
  /**
   * Carries one Appointment under the key "appointment". Because it is a data class, two instances
   * holding equal appointments compare equal.
   */
  private data class ActionMainFragmentToAppointmentFragment(
    val appointment: Appointment
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_appointmentFragment

    /**
     * The type check is made on the Appointment class, not on the instance, so the same branch is
     * always taken. A Parcelable class is stored with putParcelable and a Serializable one with
     * putSerializable. A class implementing neither throws when arguments is read, not when this
     * object is built.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
        // The key must match the argument name the destination reads back, so renaming it on one
        // side only breaks the lookup.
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
   * Carries a single Boolean, stored under the key "locationGranted" in a new Bundle on every
   * read.
   */
  private data class ActionMainFragmentToChooseCityFragment(
    val locationGranted: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_chooseCityFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("locationGranted", this.locationGranted)
      return result
    }
  }

  companion object {
    fun actionMainFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_searchFragment)

    fun actionMainFragmentToIndicatorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_indicatorsFragment)

    fun actionMainFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_loginFragment)

    fun actionMainFragmentToAmbContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_ambContactsFragment)

    fun actionMainFragmentToVaccinationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_vaccinationsFragment)

    fun actionMainFragmentToAppointmentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_appointmentsFragment)

    /**
     * Only this factory and the choose-city one take a value. The Appointment is held as given
     * until arguments turns it into a Bundle entry.
     */
    fun actionMainFragmentToAppointmentFragment(appointment: Appointment): NavDirections =
        ActionMainFragmentToAppointmentFragment(appointment)

    fun actionMainFragmentToMyFamilyDoctorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_myFamilyDoctorFragment)

    fun actionMainFragmentToMyInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_myInfoFragment)

    fun actionMainFragmentToChooseCityFragment(locationGranted: Boolean): NavDirections =
        ActionMainFragmentToChooseCityFragment(locationGranted)

    fun actionMainFragmentToPrescriptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_prescriptionsFragment)

    fun actionMainFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_menuFragment)

    fun actionMainFragmentToExaminationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_examinationsFragment)

    fun actionMainFragmentToBarcodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_barcodeFragment)

    fun actionMainFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_notificationsFragment)

    fun actionMainFragmentToVaccinationAppointmentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_vaccinationAppointmentFragment)

    /**
     * Global actions belong to the graph as a whole, so these return exactly what
     * NavGraphDirections builds.
     */
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
