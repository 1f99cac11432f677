/*
 * Builds the navigation actions that leave the division screen. Each companion factory returns a
 * NavDirections whose actionId names a graph action and whose arguments getter packs the values
 * into a new Bundle on every read. The private constructor leaves the companion as the only way
 * in, and the data classes make two directions with the same values compare equal. The three
 * global actions are passed through from NavGraphDirections unchanged.
 */
package ua.welvador.likari.screens.division

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

class DivisionFragmentDirections private constructor() {
  /**
   * doctorId defaults to -1 and exactlyDate to null.
   */
  private data class ActionDivisionFragmentToDoctorCardFragment(
    public val doctorId: Int = -1,
    public val exactlyDate: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_divisionFragment_to_doctorCardFragment

    /**
     * Both keys are always written, even when they hold their defaults, so the receiving side
     * finds them present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("doctorId", this.doctorId)
        result.putString("exactlyDate", this.exactlyDate)
        return result
      }
  }

  private data class ActionDivisionFragmentToInstitutionFragment(
    public val institutionId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_divisionFragment_to_institutionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("institutionId", this.institutionId)
        return result
      }
  }

  public companion object {
    public fun actionDivisionFragmentToDoctorCardFragment(doctorId: Int = -1,
        exactlyDate: String? = null): NavDirections =
        ActionDivisionFragmentToDoctorCardFragment(doctorId, exactlyDate)

    public fun actionDivisionFragmentToInstitutionFragment(institutionId: Int): NavDirections =
        ActionDivisionFragmentToInstitutionFragment(institutionId)

    public fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalMainFragment(): NavDirections =
        NavGraphDirections.actionGlobalMainFragment()
  }
}
