/*
 * Gives the navigation actions available from the webview screen, each forwarding to the matching
 * global action in NavGraphDirections; the class itself cannot be instantiated.
 */
package ua.welvador.likari.screens.webview

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class WebviewFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
