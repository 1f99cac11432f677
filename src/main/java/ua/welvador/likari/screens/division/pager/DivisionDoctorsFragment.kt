/*
 * Shows one pager page that lists a division's doctors. newInstance stores the list in the
 * arguments, onCreate reads it back, and onViewCreated hands it to the adapter. Item clicks go to
 * the doctor card through the parent fragment's nav controller. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.division.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.databinding.FragmentDivisionDoctorsBinding
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.screens.division.DivisionFragmentDirections
import ua.welvador.likari.utility.pure.setGoneState

class DivisionDoctorsFragment : BaseFragment<MainActivity>() {

  companion object {
    fun newInstance(doctors: List<Doctor>) = DivisionDoctorsFragment().apply {
      arguments = Bundle().apply {
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        putParcelableArrayList("Doctor", ArrayList(doctors))
      }
    }
  }

  private var _binding: FragmentDivisionDoctorsBinding? = null
  /**
   * Reading this outside the view's lifetime throws, because _binding is null there.
   */
  private val binding: FragmentDivisionDoctorsBinding
    get() = _binding!!

  /**
   * Set only from the "Doctor" argument, so the fragment must be created through newInstance
   * before its view is built.
   */
  private lateinit var doctors: List<Doctor>
  /**
   * The adapter is created once for each fragment instance and is reattached every time the view
   * is recreated.
   */
  private val adapter = DoctorsAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      doctors = it.getParcelableArrayList<Doctor>("Doctor")!!
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDivisionDoctorsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.rvDoctors.layoutManager = LinearLayoutManager(mainActivity())
    binding.rvDoctors.adapter = adapter

    adapter.setOnItemClickListener {
      // Navigation belongs to the parent division screen, not to this pager page
      val navController: NavController = requireParentFragment().findNavController()
      // Only the doctor id is passed, so exactlyDate keeps its null default.
      navController.navigate(DivisionFragmentDirections.actionDivisionFragmentToDoctorCardFragment(it.id))
    }
    adapter.updateItems(doctors)


    // The no-data label's visibility follows whether the list has any doctors.
    binding.tvNoData.setGoneState(doctors.isNotEmpty())
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the list lets go of the adapter and the binding is
    // dropped to stop holding the destroyed view hierarchy.
    binding.rvDoctors.adapter = null
    _binding = null
  }
}
