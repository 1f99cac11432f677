/*
 * Gives this screen access to the app's global navigation actions, each one delegating to
 * NavGraphDirections. The private constructor leaves the companion functions as the only entry
 * point.
 */
package ua.welvador.likari.screens.prescriptions_on_amb_contact

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

public class PrescriptionsOnAmbContactFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
