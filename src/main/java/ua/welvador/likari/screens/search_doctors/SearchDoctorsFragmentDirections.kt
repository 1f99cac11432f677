/*
 * Builds the navigation actions that leave the doctor search screen: three screen-specific actions
 * with their arguments, plus three global actions passed through to NavGraphDirections. Callers
 * use only the companion factories, which return NavDirections, while the action classes stay
 * private. Each action pairs a fixed action id with an arguments getter that packs its fields into
 * a new Bundle on every access, so AppointmentParams is serialized when navigation reads the
 * arguments, not when the action is built. Because the actions are data classes, two actions with
 * equal arguments compare equal.
 */
package ua.welvador.likari.screens.search_doctors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AppointmentParams

class SearchDoctorsFragmentDirections private constructor() {
    private data class ActionSearchDoctorsFragmentToCreateAppointmentFragment(
        val appointmentParams: AppointmentParams
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchDoctorsFragment_to_createAppointmentFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, then Serializable. If AppointmentParams implements
                // neither, reading arguments throws, so the failure shows up at navigation time
                // rather than when the factory is called.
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
     * Packs its argument exactly like the action above, under the same "appointmentParams" key;
     * only the action id differs.
     */
    private data class ActionSearchDoctorsFragmentToCreateAppointmentUnauthorizedFragment(
        val appointmentParams: AppointmentParams
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchDoctorsFragment_to_createAppointmentUnauthorizedFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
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

    private data class ActionSearchDoctorsFragmentToDoctorCardFragment(
        val doctorId: Int = -1,
        val exactlyDate: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchDoctorsFragment_to_doctorCardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("doctorId", this.doctorId)
                result.putString("exactlyDate", this.exactlyDate)
                return result
            }
    }

    companion object {
        fun actionSearchDoctorsFragmentToDoctorCardFragment(
            doctorId: Int = -1,
            exactlyDate: String? = null
        ): NavDirections = ActionSearchDoctorsFragmentToDoctorCardFragment(doctorId, exactlyDate)

        fun actionSearchDoctorsFragmentToCreateAppointmentUnauthorizedFragment(
            appointmentParams: AppointmentParams
        ): NavDirections =
                ActionSearchDoctorsFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams)

        fun actionSearchDoctorsFragmentToCreateAppointmentFragment(
            appointmentParams: AppointmentParams
        ): NavDirections = ActionSearchDoctorsFragmentToCreateAppointmentFragment(appointmentParams)

        /**
         * These global actions are not tied to this screen; the three factories simply return the
         * graph-wide directions so that callers can reach them from this one object.
         */
        fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
    }
}
