/*
 * Builds the NavDirections used to leave the family-doctor screen. Each private data class pairs a
 * navigation action id with an arguments Bundle, which is rebuilt on every read. The companion
 * factories are the only way to create these classes. The global actions are forwarded to
 * NavGraphDirections.
 */
package ua.welvador.likari.screens.my_family_doctor

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class MyFamilyDoctorFragmentDirections private constructor() {
  private
  data class ActionMyFamilyDoctorFragmentToDivisionFragment(
    val divisionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myFamilyDoctorFragment_to_divisionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("divisionId", this.divisionId)
        return result
      }
  }

  private
  /**
   * doctorId defaults to -1 and exactlyDate to null. Both are always written to the bundle, so
   * when no date is given the exactlyDate key is still present with a null value.
   */
  data class ActionMyFamilyDoctorFragmentToDoctorCardFragment(
    val doctorId: Int = -1,
    val exactlyDate: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_myFamilyDoctorFragment_to_doctorCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("doctorId", this.doctorId)
        result.putString("exactlyDate", this.exactlyDate)
        return result
      }
  }

  companion object {
    fun actionMyFamilyDoctorFragmentToDivisionFragment(divisionId: Int): NavDirections =
      ActionMyFamilyDoctorFragmentToDivisionFragment(divisionId)

    /**
     * Calling this with no arguments yields doctorId -1 and a null exactlyDate.
     */
    fun actionMyFamilyDoctorFragmentToDoctorCardFragment(
      doctorId: Int = -1,
      exactlyDate: String? = null
    ): NavDirections = ActionMyFamilyDoctorFragmentToDoctorCardFragment(doctorId,
        exactlyDate)

    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections = NavGraphDirections.actionGlobalMainFragment()
  }
}
