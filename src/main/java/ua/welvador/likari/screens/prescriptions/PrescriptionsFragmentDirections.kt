/*
 * Forwards to the three global actions in NavGraphDirections. The private constructor leaves the
 * companion functions as the only way to reach them.
 */
package ua.welvador.likari.screens.prescriptions

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class PrescriptionsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
