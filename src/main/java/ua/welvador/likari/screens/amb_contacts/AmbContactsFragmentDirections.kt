/*
 * Provides the navigation actions available from the amb contacts screen as NavDirections objects,
 * built only through the companion factories because the constructor is private. The prescriptions
 * action carries the chosen AmbContact in its argument Bundle, while the three global actions
 * delegate to NavGraphDirections.
 */
package ua.welvador.likari.screens.amb_contacts

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.AmbContact

class AmbContactsFragmentDirections private constructor() {
    private data class ActionAmbContactsFragmentToPrescriptionsOnAmbContactFragment(
        val ambContact: AmbContact
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_ambContactsFragment_to_prescriptionsOnAmbContactFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the AmbContact class, not the instance, so every contact takes
            // the same branch; Parcelable is preferred when both apply.
            if (Parcelable::class.java.isAssignableFrom(AmbContact::class.java)) {
                result.putParcelable("ambContact", this.ambContact as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AmbContact::class.java)) {
                result.putSerializable("ambContact", this.ambContact as Serializable)
            } else {
                // The exception surfaces only when arguments is read, not when the action is
                // created.
                throw UnsupportedOperationException(AmbContact::class.java.name +
                                                            " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionAmbContactsFragmentToPrescriptionsOnAmbContactFragment(ambContact: AmbContact):
                NavDirections = ActionAmbContactsFragmentToPrescriptionsOnAmbContactFragment(ambContact)

        fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
    }
}
