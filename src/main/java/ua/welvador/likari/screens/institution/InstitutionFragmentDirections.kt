/*
 * Builds the navigation actions available from the institution screen. The division action pairs
 * its action id with a Bundle holding divisionId. The global actions are forwarded to
 * NavGraphDirections. With its private constructor, only the companion factories are usable.
 */
package ua.welvador.likari.screens.institution

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

class InstitutionFragmentDirections private constructor() {
    private data class ActionInstitutionFragmentToDivisionFragment(
        val divisionId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_institutionFragment_to_divisionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("divisionId", this.divisionId)
            return result
        }
    }

    companion object {
        fun actionInstitutionFragmentToDivisionFragment(divisionId: Int): NavDirections =
                ActionInstitutionFragmentToDivisionFragment(divisionId)

        fun actionGlobalMenuFragment(): NavDirections =
                NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalSplashFragment(): NavDirections =
                NavGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
    }
}
