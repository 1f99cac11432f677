/*
 * Shows the user's vaccinations as a list. Once the view exists, it connects the RecyclerView to
 * the adapter, asks AppRepository for the vaccinations with the progress bar attached, and puts
 * the result into the adapter. It passes whether the list has items to setGoneState on the
 * nothing-found text. On error it clears the list and shows an error toast. The binding exists
 * only between onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.vaccinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentVaccinationsBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.utils.attachProgressbar

class VaccinationsFragment : BaseFragment<MainActivity>() {

    private var _binding: FragmentVaccinationsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The adapter belongs to the fragment, not the view, so it outlives a destroyed and recreated
     * view.
     */
    private val adapter = VaccinationsAdapter()

    override val delegates by lazy {
        super.delegates.apply {
            add(MenuToolbarDelegate(this@VaccinationsFragment, R.string.vaccinations, R.drawable.ic_vaccintations))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVaccinationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvVaccinations.layoutManager = LinearLayoutManager(context)
            rvVaccinations.adapter = adapter
            // Clears any items the kept adapter still holds before the new request delivers.
            adapter.updateItems(listOf())

            val stream = AppRepository.getVaccinations().attachProgressbar(progressBar)
            // The first lambda handles the loaded list and the second handles a failure.
            subscribeManaged(stream, {
                adapter.updateItems(it)
                tvNothingFound.setGoneState(it.isNotEmpty())
            }, {
                adapter.updateItems(listOf())
                applyErrorToastMixin(it)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
