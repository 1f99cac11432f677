/*
 * Exposes the graph-wide navigation actions to the menu, splash and main screens for this
 * fragment, each delegating to NavGraphDirections; the class itself cannot be instantiated.
 */
package ua.welvador.likari.screens.notifications

import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections

class NotificationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMenuFragment(): NavDirections {
            return NavGraphDirections.actionGlobalMenuFragment()
        }

        fun actionGlobalSplashFragment(): NavDirections {
            return NavGraphDirections.actionGlobalSplashFragment()
        }

        fun actionGlobalMainFragment(): NavDirections {
            return NavGraphDirections.actionGlobalMainFragment()
        }
    }
}
