/*
 * Shows every AmbContact from AppRepository.getAmbContacts that has at least one prescription, as
 * date–contact pairs handed to AmbContactPrescriptionsAdapter. onCreateView inflates the binding,
 * and onViewCreated wires the list and subscribes with the progress bar attached. onDestroyView
 * drops the binding, so view access is only valid in between. The success callback drives the
 * incomplete-data banner, the empty-state text and the list background. The error callback resets
 * the background to white and shows an error toast.
 */
package ua.welvador.likari.screens.prescriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentPrescriptionsBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.appointments.ShowIncompleteNotification
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.utils.attachProgressbar

class PrescriptionsFragment : BaseFragment<MainActivity>(), ShowIncompleteNotification {
    private var _binding: FragmentPrescriptionsBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, that is, before onCreateView or
     * after onDestroyView.
     */
    private val binding
        get() = checkNotNull(_binding)

    private val adapter = AmbContactPrescriptionsAdapter()

    /**
     * Lazy, so the toolbar delegate is added to the base list once, however often delegates is
     * read.
     */
    override val delegates by lazy {
        super.delegates.apply {
            add(
                MenuToolbarDelegate(
                    this@PrescriptionsFragment,
                    R.string.prescriptions, R.drawable.ic_prescriptions
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrescriptionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvRecipes.layoutManager = LinearLayoutManager(context)
            rvRecipes.adapter = this@PrescriptionsFragment.adapter
            rvRecipes.setBackgroundColor(resources.getColor(R.color.white))
        }

        subscribeManaged(AppRepository.getAmbContacts().attachProgressbar(binding.progressBar), {
                // A null dataIncomplete counts as false, so the banner is hidden.
                showIncompleteNotification(it.dataIncomplete == true)
                // Contacts with empty prescription lists are dropped. For example, three contacts
                // holding 2, 0 and 1 prescriptions give two rows.
                val withPrescriptions = it.data.filter { ambContact -> ambContact.prescriptions.isNotEmpty() }
                adapter.updateItems(withPrescriptions
                    .map { ambContact ->
                        ambContact.date to ambContact
                    })
                // The no-data text's gone state follows whether any contact survived the filter.
                binding.tvNoData.setGoneState(withPrescriptions.isNotEmpty())
                // The primary colour shows only behind a non-empty list. An empty result, or the
                // error path below, puts the background back to white.
                if (withPrescriptions.isNotEmpty())
                    binding.rvRecipes.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                else binding.rvRecipes.setBackgroundColor(resources.getColor(R.color.white))
            }, {
                binding.rvRecipes.setBackgroundColor(resources.getColor(R.color.white))
                applyErrorToastMixin(it)
            })

        // The cross hides the banner in this view only. Any later success callback sets it again
        // from dataIncomplete.
        binding.incompleteLayout.incompleteCross.setOnClickListener {
            showIncompleteNotification(false)
        }
    }

    override fun showIncompleteNotification(visible: Boolean) {
        binding.incompleteLayout.root.isVisible = visible
    }
}
