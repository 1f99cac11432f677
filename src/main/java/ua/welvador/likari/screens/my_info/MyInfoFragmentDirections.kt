/*
 * Exposes the navigation graph's three global actions under this screen's name. The private
 * constructor leaves only the companion functions usable.
 */
package ua.welvador.likari.screens.my_info

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class MyInfoFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
    }
}
