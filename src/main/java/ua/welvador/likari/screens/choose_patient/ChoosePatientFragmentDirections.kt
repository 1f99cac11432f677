/*
 * Gives this screen access to the global navigation-graph actions by delegating each one to
 * NavGraphDirections; it has a private constructor and is used only through its companion.
 */
package ua.welvador.likari.screens.choose_patient

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class ChoosePatientFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalMainFragment(): NavDirections =
        NavGraphDirections.actionGlobalMainFragment()
  }
}
