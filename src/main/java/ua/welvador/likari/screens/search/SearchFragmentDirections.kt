/*
 * Builds the navigation actions that leave the search screen, each a NavDirections value pairing a
 * fixed action id with a Bundle of arguments. Callers can only get them through the companion
 * factories, because the outer constructor and every action class are private. Each action class
 * keeps its arguments as data-class properties and packs them into a Bundle only when arguments is
 * read. The three global actions take no arguments and return whatever NavGraphDirections
 * produces.
 */
package ua.welvador.likari.screens.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.entity.Specialization

class SearchFragmentDirections private constructor() {
  companion object {
    /**
     * Both values are always written to the bundle, so when omitted the destination receives
     * doctorId -1 and a null exactlyDate rather than missing keys.
     */
    fun actionSearchFragmentToDoctorCardFragment(
      doctorId: Int = -1,
      exactlyDate: String? = null,
    ): NavDirections = ActionSearchFragmentToDoctorCardFragment(doctorId,
      exactlyDate)

    fun actionSearchFragmentToSearchDoctorsFragment(
      query: String? = null,
      specialization: Specialization? = null,
    ): NavDirections = ActionSearchFragmentToSearchDoctorsFragment(query,
      specialization)

    /**
     * Unlike the doctors search, query is required here and cannot be null.
     */
    fun actionSearchFragmentToSearchDivisionsFragment(query: String): NavDirections =
        ActionSearchFragmentToSearchDivisionsFragment(query)

    fun actionSearchFragmentToDivisionFragment(divisionId: Int): NavDirections =
        ActionSearchFragmentToDivisionFragment(divisionId)

    /**
     * Global actions are defined for the whole graph, so these only delegate instead of holding
     * their own action ids.
     */
    fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalMainFragment(): NavDirections =
        NavGraphDirections.actionGlobalMainFragment()
  }

  private data class ActionSearchFragmentToDoctorCardFragment(
    val doctorId: Int = -1,
    val exactlyDate: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_doctorCardFragment

    /**
     * A new Bundle is built on each read, so changes a caller makes to one returned bundle never
     * reach the stored properties or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("doctorId", this.doctorId)
        result.putString("exactlyDate", this.exactlyDate)
        return result
      }
  }

  private data class ActionSearchFragmentToSearchDoctorsFragment(
    val query: String? = null,
    val specialization: Specialization? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_searchDoctorsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        // Chooses the storage form at runtime from the interfaces Specialization implements,
        // preferring Parcelable; if it implements neither, no specialization key is written. A
        // null specialization is still stored under the key, since both casts accept null.
        if (Parcelable::class.java.isAssignableFrom(Specialization::class.java)) {
          result.putParcelable("specialization", this.specialization as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Specialization::class.java)) {
          result.putSerializable("specialization", this.specialization as Serializable?)
        }
        return result
      }
  }

  private data class ActionSearchFragmentToSearchDivisionsFragment(
    val query: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_searchDivisionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        return result
      }
  }

  private data class ActionSearchFragmentToDivisionFragment(
    val divisionId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_divisionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("divisionId", this.divisionId)
        return result
      }
  }
}
