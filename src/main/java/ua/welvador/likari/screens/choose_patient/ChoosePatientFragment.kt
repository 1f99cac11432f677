/*
 * Lists the user's patients from UserRepository.patients in a RecyclerView and, when one is
 * tapped, stores it as UserRepository.selectedPatient and navigates to the main screen. The view
 * binding exists only between onCreateView and onDestroyView. The Next button is hidden because
 * choosing happens by tapping a row.
 */
package ua.welvador.likari.screens.choose_patient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentChoosePatientBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.pure.hide

class ChoosePatientFragment : BaseFragment<MainActivity>() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter below throws if
     * it is read outside that window.
     */
    private var _binding: FragmentChoosePatientBinding? = null
    private val binding get() = _binding!!

    /**
     * Created with the fragment, not the view, so one adapter survives view recreation;
     * showIndicator = false hides the radio marker in each row.
     */
    private val patientsAdapter = PatientsAdapter(showIndicator = false)

    override val delegates by lazy { super.delegates.apply { add(ToolbarDelegate(this@ChoosePatientFragment)) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChoosePatientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.layoutChoosePatient) {
            rvPatients.layoutManager = LinearLayoutManager(mainActivity())
            rvPatients.adapter = patientsAdapter
            rvPatients.isNestedScrollingEnabled = false
        }
        // The patient is stored before navigating so that the destination screen can read the
        // selection.
        patientsAdapter.setOnItemClickListener {
            UserRepository.selectedPatient = it
            findNavController().navigate(ChoosePatientFragmentDirections.actionGlobalMainFragment())
        }

        // Each emission replaces the adapter's items, and errors are shown through the toast
        // mixin.
        subscribeManaged(UserRepository.patients,
            onSuccess = { patientsAdapter.updateItems(it) },
            onError = { applyErrorToastMixin(it) }
        )

        binding.bNext.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not kept alive by this
        // fragment.
        _binding = null
    }
}
