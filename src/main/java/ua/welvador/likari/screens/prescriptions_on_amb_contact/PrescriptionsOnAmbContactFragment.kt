/*
 * Shows the prescriptions of a single AmbContact passed in through navigation arguments, reusing
 * the FragmentPrescriptionsBinding layout of the all-prescriptions screen. Everything is set up
 * once in onViewCreated from args.ambContact, without any repository call. The list gets a
 * PrescriptionsAdapter, the button opens the contact's drugUrl, and the prescriptions are pushed
 * through the plain-list overload of updateItems. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package ua.welvador.likari.screens.prescriptions_on_amb_contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentPrescriptionsBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.utility.pure.IntentUtils

class PrescriptionsOnAmbContactFragment : BaseFragment<MainActivity>() {
    /**
     * Resolved lazily from the fragment's arguments bundle on first access.
     */
    private val args: PrescriptionsOnAmbContactFragmentArgs by navArgs()

    private var _binding: FragmentPrescriptionsBinding? = null
    /**
     * Throws IllegalStateException whenever _binding is null, outside the
     * onCreateView–onDestroyView window.
     */
    private val binding
        get() = checkNotNull(_binding)

    private val adapter = PrescriptionsAdapter()

    override val delegates by lazy {
        super.delegates.apply {
            add(MenuToolbarDelegate(this@PrescriptionsOnAmbContactFragment, R.string.amb_contacts_recipes_title, R.drawable.ic_prescriptions))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrescriptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvRecipes.layoutManager = LinearLayoutManager(context)
            rvRecipes.adapter = adapter
        }

        val ambContact = args.ambContact
        with(binding.button) {
            // The button is hidden when drugUrl is null or empty.
            isVisible = !ambContact.drugUrl.isNullOrEmpty()
            setOnClickListener {
                // A null link makes the tap a no-op instead of calling openUrl.
                if (ambContact.drugUrl != null)
                    IntentUtils.openUrl(requireActivity(), ambContact.drugUrl)
            }
        }

        adapter.updateItems(ambContact.prescriptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
