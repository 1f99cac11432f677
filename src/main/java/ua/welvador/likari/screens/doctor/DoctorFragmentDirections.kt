/*
 * Builds the navigation actions that leave the doctor screen. Each companion factory wraps its
 * argument in a private NavDirections data class. That class's actionId names the navigation
 * action, and its arguments getter packs the value into a new Bundle on every read. Int ids are
 * stored under "divisionId" or "institutionId". AppointmentParams is stored under
 * "appointmentParams" as a Parcelable or a Serializable, chosen by a runtime check on its class.
 * The global factories forward to NavGraphDirections, so callers also get those actions from this
 * object.
 */
package ua.welvador.likari.screens.doctor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AppointmentParams

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class DoctorFragmentDirections private constructor() {
  /**
   * As a data class it compares equal to another instance built with the same divisionId.
   */
  private data class ActionDoctorFragmentToDivisionFragment(
    val divisionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_doctorFragment_to_divisionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string is how the receiving side finds the value, so it must match the argument
        // name there.
        result.putInt("divisionId", this.divisionId)
        return result
      }
  }

  private data class ActionDoctorFragmentToCreateAppointmentUnauthorizedFragment(
    val appointmentParams: AppointmentParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_doctorFragment_to_createAppointmentUnauthorizedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. A type
        // implementing neither throws UnsupportedOperationException only when arguments is read,
        // not when the directions object is built.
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
  }

  /**
   * This is identical to the unauthorized variant except for actionId, so both destinations
   * receive the same "appointmentParams" key and packing rule.
   */
  private data class ActionDoctorFragmentToCreateAppointmentFragment(
    val appointmentParams: AppointmentParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_doctorFragment_to_createAppointmentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  private data class ActionDoctorFragmentToInstitutionFragment(
    val institutionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_doctorFragment_to_institutionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("institutionId", this.institutionId)
        return result
      }
  }

  companion object {
    public fun actionDoctorFragmentToDivisionFragment(divisionId: Int): NavDirections =
        ActionDoctorFragmentToDivisionFragment(divisionId)

    public fun actionDoctorFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams:
        AppointmentParams): NavDirections =
        ActionDoctorFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams)

    public fun actionDoctorFragmentToCreateAppointmentFragment(appointmentParams:
        AppointmentParams): NavDirections =
        ActionDoctorFragmentToCreateAppointmentFragment(appointmentParams)

    public fun actionDoctorFragmentToInstitutionFragment(institutionId: Int): NavDirections =
        ActionDoctorFragmentToInstitutionFragment(institutionId)

    /**
     * Global actions take no arguments and are returned exactly as NavGraphDirections builds them.
     */
    public fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalMainFragment(): NavDirections =
        NavGraphDirections.actionGlobalMainFragment()
  }
}
