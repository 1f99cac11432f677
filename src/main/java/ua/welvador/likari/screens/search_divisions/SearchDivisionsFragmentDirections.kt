/*
 * Builds the NavDirections used to leave the search screen. Each private data class pairs a fixed
 * action id with a Bundle holding one int id, and the companion factories return them typed only
 * as NavDirections. The global actions are passed through unchanged from NavGraphDirections.
 */
package ua.welvador.likari.screens.search_divisions

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SearchDivisionsFragmentDirections private constructor() {
  private data class ActionSearchDivisionsFragmentToDivisionFragment(
    val divisionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchDivisionsFragment_to_divisionFragment

    /**
     * A new Bundle is built on every read; the key must match the argument name the destination
     * reads, or the id is lost.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("divisionId", this.divisionId)
        return result
      }
  }

  private data class ActionSearchDivisionsFragmentToInstitutionFragment(
    val institutionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchDivisionsFragment_to_institutionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same pattern as the division action, under the institution id key.
        result.putInt("institutionId", this.institutionId)
        return result
      }
  }

  companion object {
    fun actionSearchDivisionsFragmentToDivisionFragment(divisionId: Int): NavDirections =
        ActionSearchDivisionsFragmentToDivisionFragment(divisionId)

    fun actionSearchDivisionsFragmentToInstitutionFragment(institutionId: Int): NavDirections =
        ActionSearchDivisionsFragmentToInstitutionFragment(institutionId)

    /**
     * Delegates to the graph-wide action so callers can reach it through this class too.
     */
    fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
