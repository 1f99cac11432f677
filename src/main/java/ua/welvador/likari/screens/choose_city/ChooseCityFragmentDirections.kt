/*
 * Lists the navigation actions available from the city screen: one local action to the main screen
 * that carries no arguments, plus the graph's global actions, each delegated to
 * NavGraphDirections.
 */
package ua.welvador.likari.screens.choose_city

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

class ChooseCityFragmentDirections private constructor() {
  companion object {
    /**
     * Used both by a tap on a city in the list and by the confirm button of the chosen-city panel.
     */
    fun actionChooseCityFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseCityFragment_to_mainFragment)

    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
