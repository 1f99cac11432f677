/*
 * Exposes the navigation graph's global actions to the barcode screen by delegating each one to
 * NavGraphDirections; the private constructor leaves only the companion functions usable.
 */
package ua.welvador.likari.screens.barcode

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class BarcodeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
