/*
 * Exposes the navigation graph's global actions to this screen. Each function delegates to
 * NavGraphDirections, and the private constructor leaves the companion functions as the only entry
 * point.
 */
package ua.welvador.likari.screens.appointment

import androidx.navigation.NavDirections

import ua.welvador.likari.NavGraphDirections

public class AppointmentFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalMenuFragment(): NavDirections =
                NavGraphDirections.actionGlobalMenuFragment()

        public fun actionGlobalSplashFragment(): NavDirections =
                NavGraphDirections.actionGlobalSplashFragment()

        public fun actionGlobalMainFragment(): NavDirections =
                NavGraphDirections.actionGlobalMainFragment()
    }
}
