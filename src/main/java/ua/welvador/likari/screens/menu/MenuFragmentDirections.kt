/*
 * Builds NavDirections for the menu screen's actions. Login and support need no arguments.
 * Choosing a city carries one Boolean in a new Bundle under the key "locationGranted". The global
 * actions delegate to NavGraphDirections.
 */
package ua.welvador.likari.screens.menu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

class MenuFragmentDirections private constructor() {
  private data class ActionMenuFragmentToChooseCityFragment(
    val locationGranted: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_chooseCityFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not alter this
     * object's arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("locationGranted", this.locationGranted)
      return result
    }
  }

  companion object {
    fun actionMenuFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_loginFragment)

    fun actionMenuFragmentToSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_supportFragment)

    fun actionMenuFragmentToChooseCityFragment(locationGranted: Boolean): NavDirections =
        ActionMenuFragmentToChooseCityFragment(locationGranted)

    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
