/*
 * Shows the user's ambulatory contacts as a vertical list. onViewCreated attaches the adapter and
 * loads AppRepository.getAmbContacts with a progress bar, then fills the list on success or clears
 * it on error. Clicking an item navigates to its prescriptions screen, passing the AmbContact as
 * the navigation argument. A dismissible banner signals when the loaded data is incomplete, and
 * the view binding lives only between onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.amb_contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentAmbContactsBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.appointments.ShowIncompleteNotification
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.utils.attachProgressbar

class AmbContactsFragment : BaseFragment<MainActivity>(), ShowIncompleteNotification {

    private var _binding: FragmentAmbContactsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override val delegates by lazy {
        // Adds the toolbar delegate to the list from the superclass, so the base delegates are
        // kept alongside it.
        super.delegates.apply {
            add(MenuToolbarDelegate(this@AmbContactsFragment,
                                    R.string.amb_contacts,
                                    R.drawable.ic_amb_contacts))
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentAmbContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter is created with the fragment rather than the view, so the same adapter is
     * reattached whenever the view is recreated.
     */
    private val adapter = AmbContactsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAmbContacts.layoutManager = LinearLayoutManager(context)
        binding.rvAmbContacts.adapter = adapter

        adapter.setOnItemClickListener {
            findNavController().navigate(
                    AmbContactsFragmentDirections
                            .actionAmbContactsFragmentToPrescriptionsOnAmbContactFragment(it))
        }

        AppRepository.getAmbContacts()
                .attachProgressbar(binding.progressBar)
                .subscribeManaged({
                                      // A null dataIncomplete counts as complete, so the banner is
                                      // shown only for an explicit true.
                                      showIncompleteNotification(it.dataIncomplete == true)
                                      adapter.updateItems(it.data)
                                      binding.tvNothingFound.setGoneState(!it.data.isEmpty())
                                  }, {
                                      // Clearing on error keeps rows from an earlier load from
                                      // staying on screen.
                                      adapter.updateItems(emptyList())
                                      applyErrorToastMixin(it)
                                  })

        binding.incompleteLayout.incompleteCross.setOnClickListener {
            showIncompleteNotification(false)
        }
    }

    override fun showIncompleteNotification(visible: Boolean) {
        binding.incompleteLayout.incompleteBlock.visibility =
                if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
