/*
 * Builds the navigation actions for the location screen. A private data class stores the
 * locationGranted flag in a Bundle under the action's ID. The companion hands out that action,
 * plus global actions taken from NavGraphDirections. No instance is ever created, so every call
 * goes through the companion.
 */
package ua.welvador.likari.screens.location

import android.os.Bundle
import androidx.navigation.NavDirections

import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

class LocationFragmentDirections private constructor() {
  private data class ActionLocationFragmentToChooseCityFragment(
    val locationGranted: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_locationFragment_to_chooseCityFragment

    /**
     * A fresh Bundle is built on every read, so changes made to a returned Bundle are not kept.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("locationGranted", this.locationGranted)
        return result
      }
  }

  companion object {
    fun actionLocationFragmentToChooseCityFragment(locationGranted: Boolean): NavDirections =
        ActionLocationFragmentToChooseCityFragment(locationGranted)

    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
