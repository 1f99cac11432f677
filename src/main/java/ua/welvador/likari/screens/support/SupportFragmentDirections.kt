/*
 * Directions for the support destination, offering only the three global actions, each forwarded
 * to NavGraphDirections. SupportFragment uses the splash action after a staging toggle.
 */
package ua.welvador.likari.screens.support

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class SupportFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalMainFragment(): NavDirections =
        NavGraphDirections.actionGlobalMainFragment()
  }
}
