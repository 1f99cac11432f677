/*
 * Builds NavDirections for leaving the splash destination: three splash actions, plus three global
 * actions forwarded to NavGraphDirections. Only the city-chooser action carries an argument; the
 * others are ActionOnlyNavDirections with no arguments. The private constructor means it is used
 * only through the companion object.
 */
package ua.welvador.likari.screens.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

class SplashFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same flag compare equal. The arguments Bundle is built
   * anew on each read.
   */
  private data class ActionSplashFragmentToChooseCityFragment(
    public val locationGranted: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_chooseCityFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the argument name that the city-chooser destination reads.
        result.putBoolean("locationGranted", this.locationGranted)
        return result
      }
  }

  public companion object {
    public fun actionSplashFragmentToLocationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_locationFragment)

    public fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)

    public fun actionSplashFragmentToChooseCityFragment(locationGranted: Boolean): NavDirections =
        ActionSplashFragmentToChooseCityFragment(locationGranted)

    /**
     * The global actions only delegate, so these destinations can also be reached by name from the
     * splash directions.
     */
    public fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalMainFragment(): NavDirections =
        NavGraphDirections.actionGlobalMainFragment()
  }
}
