/*
 * Builds the NavDirections objects the SMS-code screen uses to leave it. One action carries no
 * arguments, two carry an AppointmentParams to appointment-creation destinations, and three global
 * actions are forwarded to NavGraphDirections. Each returned object pairs an action resource id
 * with an argument Bundle that the navigation controller reads when it performs the action.
 */
package ua.welvador.likari.screens.sms_code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AppointmentParams

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SmsCodeFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal appointmentParams compare equal.
     */
    private data class ActionSmsCodeFragmentToCreateAppointmentUnauthorizedFragment(
        val appointmentParams: AppointmentParams
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_smsCodeFragment_to_createAppointmentUnauthorizedFragment

        /**
         * The getter builds a fresh Bundle on every read. Because appointmentParams is a required
         * non-null argument here, a type that is neither Parcelable nor Serializable throws
         * instead of being skipped.
         */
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

    /**
     * This mirrors the unauthorized action, with the same argument key and type rules but a
     * different action id.
     */
    private data class ActionSmsCodeFragmentToCreateAppointmentFragment(
        val appointmentParams: AppointmentParams
    ) : NavDirections {
        override val actionId: Int = R.id.action_smsCodeFragment_to_createAppointmentFragment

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

    companion object {
        /**
         * ActionOnlyNavDirections supplies only the action id and an empty argument bundle.
         */
        fun actionSmsCodeFragmentToChoosePatientFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_smsCodeFragment_to_choosePatientFragment)

        /**
         * Callers receive only the NavDirections interface, because the implementing class is
         * private.
         */
        fun actionSmsCodeFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams: AppointmentParams): NavDirections =
                ActionSmsCodeFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams)

        fun actionSmsCodeFragmentToCreateAppointmentFragment(appointmentParams: AppointmentParams):
                NavDirections = ActionSmsCodeFragmentToCreateAppointmentFragment(appointmentParams)

        /**
         * These global actions forward to NavGraphDirections, so the screen can reach them through
         * its own directions class.
         */
        fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalSplashFragment(): NavDirections =
                NavGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
    }
}
