/*
 * Shows the user's family doctor. It inflates the layout, wires the jobs list, then loads the
 * doctor from AppRepository with a progress bar attached, and fills in the avatar, name,
 * specialisation and contact fields. Tapping a job opens its division. The appointment button is
 * only wired once the doctor has arrived, and it opens the doctor card. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.my_family_doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentMyFamilyDoctorBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.utility.pure.goneIfNull
import ua.welvador.likari.utility.utils.attachProgressbar

class MyFamilyDoctorFragment : BaseFragment<MainActivity>() {
  private var _binding: FragmentMyFamilyDoctorBinding? = null
  /**
   * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
   * _binding is null then.
   */
  private val binding get() = _binding!!

  /**
   * Held as a field, so it outlives the view and is attached to each newly created RecyclerView in
   * onViewCreated.
   */
  private val adapter = JobsAdapter()

  /**
   * Lazy, so the toolbar delegate is added once to the list from super, however often delegates is
   * read.
   */
  override val delegates: MutableList<FragmentDelegate<MainActivity>> by lazy {
    super.delegates.also { list ->
      list.add(MenuToolbarDelegate(this, R.string.my_family_doctor, R.drawable.ic_family_doctor))
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentMyFamilyDoctorBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The callbacks below keep using this binding instance
    val binding = this.binding

    binding.rvJobs.layoutManager = LinearLayoutManager(mainActivity())
    binding.rvJobs.adapter = adapter

    // The listener receives the clicked Job and passes only its division id to the division
    // screen.
    adapter.setOnItemClickListener {
      findNavController().navigate(
        MyFamilyDoctorFragmentDirections.actionMyFamilyDoctorFragmentToDivisionFragment(
          it.division.id
        )
      )
    }

    AppRepository.getFamilyDoctor()
      .attachProgressbar(binding.progressBar)
      .subscribeManaged({ familyDoctor: Doctor ->
        binding.bCreateAppointment.setOnClickListener {
          // Uses the doctor id captured from this result; exactlyDate keeps its null default.
          findNavController().navigate(
            MyFamilyDoctorFragmentDirections.actionMyFamilyDoctorFragmentToDoctorCardFragment(
              familyDoctor.id
            )
          )
        }

        Glide.with(binding.ivAvatar)
          .setDefaultRequestOptions(MyAppGlideModule.squareDoctorDefaultRequestOptions)
          .load(familyDoctor.avatarUrl)
          .into(binding.ivAvatar)
        binding.tvDoctorName.text = familyDoctor.fullName
        // A null specialization sets null text, which a TextView shows as empty.
        binding.tvDoctorSpeciality.text = familyDoctor.specialization?.name

        binding.fvEmail.text = familyDoctor.email
        binding.fvEmail.goneIfNull(familyDoctor.email)

        binding.fvWorkPhoneNumber.text = familyDoctor.workPhoneNumber
        binding.fvWorkPhoneNumber.goneIfNull(familyDoctor.workPhoneNumber)

        binding.fvPersonalPhoneNumber.text = familyDoctor.personalPhoneNumber
        binding.fvPersonalPhoneNumber.goneIfNull(familyDoctor.personalPhoneNumber)

        // Fills the list only after the doctor loads; until then the adapter set up above has
        // nothing to show.
        familyDoctor.jobs!!.also { adapter.updateItems(it) }
      }, {
        applyErrorToastMixin(it)
      })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super, so any later use of binding throws; the adapter field is kept for the
    // next view.
    _binding = null
  }
}
