/*
 * Shows one paged list of appointments for the selected patient, either past or upcoming depending
 * on a flag stored in the fragment arguments. onViewCreated sets up the adapter and an endless
 * scroll listener, then update resets to page zero and calls loadMore. The first loadMore also
 * fetches the patient record alongside the appointments, and later calls fetch only appointments.
 * isLoading stops the scroll listener from starting a second request while one is running.
 * Cancelling and navigating are handed to the parent AppointmentsFragment, so the cast fails
 * unless this fragment is hosted inside it.
 */
package ua.welvador.likari.screens.appointments.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Single
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentAppointmentsListBinding
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.appointments.AppointmentsFragment
import ua.welvador.likari.screens.appointments.AppointmentsFragmentDirections
import ua.welvador.likari.utility.Logg
import ua.welvador.likari.utility.Toaster
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.ifNotVisible
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.recycler.EndlessScrollListener

class AppointmentsListFragment : BaseFragment<MainActivity>() {

    private var _binding: FragmentAppointmentsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: AppointmentsAdapter

    /**
     * Holds the last requested page number, so 0 means nothing has been requested yet and the
     * first loadMore asks for page 1.
     */
    private var page = 0
    var isLoading = false

    private var past = false
    /**
     * Stays null until the first request that includes the patient succeeds; while it is null,
     * loadMore keeps using that combined request.
     */
    private var patient: Patient? = null

    companion object {
        fun newInstance(past: Boolean) : AppointmentsListFragment {
            return AppointmentsListFragment().apply {
                arguments = Bundle().apply {
                    // The key is the simple name of the Boolean class, which onCreate reads back
                    // with the same expression.
                    putBoolean(Boolean::class.java.simpleName, past)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, past keeps its default false, which gives the upcoming list.
            past = it.getBoolean(Boolean::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAppointmentsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AppointmentsAdapter(past)
        binding.rvAppointments.layoutManager = LinearLayoutManager(mainActivity())
        binding.rvAppointments.adapter = adapter

        binding.rvAppointments.addOnScrollListener(object : EndlessScrollListener(
            object : EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // The listener's own page number is ignored; the fragment's page counter
                    // decides which page comes next.
                    if (!isLoading)
                        loadMore()
                }
            }
        ) {
            override val visibleThreshold = 2
        })

        // A true reserve flag opens the appointment screen, and false cancels the appointment
        // through the parent fragment.
        adapter.onItemActionClickListener = { app, reserve ->
            if (reserve) {
                requireParentFragment().findNavController()
                    .navigate(AppointmentsFragmentDirections.actionAppointmentsFragmentToAppointmentFragment(app))
            } else {
                // If the cancel fails, the list is reloaded from page 1 so it matches the server
                // again.
                subscribeManaged(
                    (parentFragment as AppointmentsFragment).cancelAppointment(app),
                    {
                        adapter.deleteItem(it)
                        Toaster.showResource(R.string.appointments_canceled)
                        // Cancelling the last remaining item leaves the list empty, so the empty
                        // message is shown.
                        if (adapter.itemCount == 0) {
                            binding.tvNothingFound.show()
                        }
                    },
                    { update(); applyErrorToastMixin(it) }
                )
            }
        }

        adapter.onDoctorClickListener = {
            (parentFragment as AppointmentsFragment).findNavController()
                .navigate(
                    AppointmentsFragmentDirections
                        .actionAppointmentsFragmentToDoctorCardFragment(it.id)
                )
        }
        update()

        binding.incompleteLayout.incompleteCross.setOnClickListener {
            showIncompleteNotification(false)
        }
    }

    private fun update() {
        page = 0
        // Clearing the items first makes loadMore show the full-size progress bar instead of the
        // mini one.
        adapter.updateItems(emptyList())
        loadMore()
    }

    fun loadMore() {
        // With no selected patient nothing is requested, and isLoading is left unchanged.
        val p = UserRepository.selectedPatient ?: return
        if (adapter.items.isEmpty()) binding.progressBar.show()
        else binding.progressBarMini.show()
        isLoading = true
        page++

        if (patient == null) {
            // The zip emits only after both requests succeed, and it fails if either one fails.
            val request = Single.zip(
                AppRepository.getAppointments(past, page),
                UserRepository.getPatient(p.id)
            ) { t1, t2 -> Pair(t1, t2) }
            subscribeManaged(request, { t ->
                patient = t.second
                // The incomplete-data notice only appears on the upcoming list.
                showIncompleteNotification(t.first.dataIncomplete == true && !past)

                val data = t.first.data

                Logg.d("$page ${data.size}")
                binding.progressBar.hide()
                binding.progressBarMini.hide();

                // The condition is false only when the adapter is empty and this page is also
                // empty, for example itemCount 0 and data size 0. Page data is appended through
                // ifNotVisible only when the empty message is not visible.
                binding.tvNothingFound.setGoneState(!(adapter.itemCount <= 0 && data.isEmpty())).ifNotVisible {
                    adapter.addItemsAndUpdate(data)
                }
                isLoading = false
                adapter.patient = patient
            }, { t ->
                binding.progressBar.hide()
                binding.progressBarMini.hide()
                // OutOfPagesException marks the end of the list, so existing items stay and no
                // toast is shown. Any other error clears the list.
                if (t !is AppRepository.OutOfPagesException) {
                    adapter.updateItems(emptyList())
                    // The patient field stays null here, so the next loadMore tries the combined
                    // request again.
                    adapter.patient = null
                    applyErrorToastMixin(t)
                }
                isLoading = false
            })
        } else {
            // The patient is already cached, so only the appointments page is requested.
            subscribeManaged(AppRepository.getAppointments(past, page), { t ->
                showIncompleteNotification(t.dataIncomplete == true && !past)
                val data = t.data
                Logg.d("$page ${data.size}")
                binding.progressBar.hide()
                binding.progressBarMini.hide()

                binding.tvNothingFound.setGoneState(!(adapter.itemCount <= 0 && data.isEmpty())).ifNotVisible {
                    adapter.addItemsAndUpdate(data)
                }
                isLoading = false
                adapter.patient = patient
            }, { t ->
                binding.progressBar.hide()
                binding.progressBarMini.hide()

                if (t !is AppRepository.OutOfPagesException) {
                    adapter.updateItems(emptyList())
                    applyErrorToastMixin(t)
                }
                isLoading = false
            })
        }
    }

    /**
     * Control [binding.incompleteLayout.root] visibility state
     */
    private fun showIncompleteNotification(visible: Boolean) {
        // GONE also removes the notice from the layout, so it takes up no space.
        binding.incompleteLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's timers are stopped before the binding is released.
        adapter.finishAllTimers()
        _binding = null
    }
}
