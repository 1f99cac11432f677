/*
 * Gives this screen the navigation graph's global menu, splash and main actions, each returned
 * directly from NavGraphDirections.
 */
package ua.welvador.likari.screens.indicators

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class IndicatorsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
