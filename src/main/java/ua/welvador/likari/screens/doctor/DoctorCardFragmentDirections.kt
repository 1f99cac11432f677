/*
 * Builds the NavDirections objects that the doctor card screen passes to navigation, each pairing
 * an action id with a Bundle of arguments. Companion factories are the only entry points:
 * destinations with arguments get a private data class whose arguments getter packs its value
 * under a fixed key, the appointments action uses ActionOnlyNavDirections with no arguments, and
 * the global actions delegate to NavGraphDirections. Because the holders are data classes, two
 * directions built with equal arguments compare equal.
 */
package ua.welvador.likari.screens.doctor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AppointmentParams

/**
 * The private constructor means the class itself is never instantiated; callers only use the
 * companion factories.
 */
class DoctorCardFragmentDirections private constructor() {
    private data class ActionDoctorCardFragmentToCreateAppointmentFragment(
        val appointmentParams: AppointmentParams,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_doctorCardFragment_to_createAppointmentFragment

        /**
         * A fresh Bundle is built on every read, so changes to it do not carry over to later
         * reads.
         */
        override val arguments: Bundle
            /**
             * The casts below are guarded by the runtime isAssignableFrom checks, which the
             * compiler cannot see, so its cast warning is silenced.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a class implementing both interfaces is stored
                // with putParcelable; the key must match the name the destination reads back.
                if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
                    result.putParcelable("appointmentParams",
                            this.appointmentParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
                    result.putSerializable("appointmentParams",
                            this.appointmentParams as Serializable)
                } else {
                    // This throws only when arguments is read, not when the directions object is
                    // created.
                    throw UnsupportedOperationException(AppointmentParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs its argument exactly as the class above does and differs only in the action id it
     * targets.
     */
    private data class ActionDoctorCardFragmentToCreateAppointmentUnauthorizedFragment(
        val appointmentParams: AppointmentParams,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_doctorCardFragment_to_createAppointmentUnauthorizedFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
                    result.putParcelable("appointmentParams",
                            this.appointmentParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentParams::class.java)) {
                    result.putSerializable("appointmentParams",
                            this.appointmentParams as Serializable)
                } else {
                    throw UnsupportedOperationException(AppointmentParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDoctorCardFragmentToDivisionFragment(
        val divisionId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_doctorCardFragment_to_divisionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Any Int is stored unchanged, including negative or zero ids.
                result.putInt("divisionId", this.divisionId)
                return result
            }
    }

    private data class ActionDoctorCardFragmentToInstitutionFragment(
        val institutionId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_doctorCardFragment_to_institutionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("institutionId", this.institutionId)
                return result
            }
    }

    companion object {
        fun actionDoctorCardFragmentToDivisionFragment(divisionId: Int): NavDirections =
                ActionDoctorCardFragmentToDivisionFragment(divisionId)

        fun actionDoctorCardFragmentToCreateAppointmentUnauthorizedFragment(
            appointmentParams: AppointmentParams,
        ): NavDirections =
                ActionDoctorCardFragmentToCreateAppointmentUnauthorizedFragment(appointmentParams)

        /**
         * No argument is attached, so the destination receives an empty argument Bundle.
         */
        fun actionDoctorCardFragmentToAppointmentsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_doctorCardFragment_to_appointmentsFragment)

        fun actionDoctorCardFragmentToCreateAppointmentFragment(appointmentParams: AppointmentParams):
                NavDirections = ActionDoctorCardFragmentToCreateAppointmentFragment(appointmentParams)

        fun actionDoctorCardFragmentToInstitutionFragment(institutionId: Int): NavDirections =
                ActionDoctorCardFragmentToInstitutionFragment(institutionId)

        /**
         * Delegating lets this screen trigger the graph-wide actions through the same object as
         * its own actions.
         */
        fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalSplashFragment(): NavDirections =
                NavGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
    }
}
