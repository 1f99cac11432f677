/*
 * Lists the places where a doctor works, built from the shared doctor-schedule state, and lets the
 * user hide places with no free time slots. observeDoctorSchedule collects schedule updates while
 * the view is started, and the switch listener re-reads the latest held value. Both paths funnel
 * into bindViews, which turns jobs plus slots into JobPlace items for the adapter. Tapping an item
 * navigates to that place's division.
 */
package ua.welvador.likari.screens.doctor.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch

import ua.welvador.likari.DoctorSchedule
import ua.welvador.likari.MainActivity
import ua.welvador.likari.StateFlows
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentDoctorWorkplacesBinding
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Job
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.doctor.DoctorFragmentDirections
import ua.welvador.likari.utility.pure.setGoneState

class DoctorWorkplacesFragment : BaseFragment<MainActivity>() {

    // view binding
    private var _binding: FragmentDoctorWorkplacesBinding? = null
    internal val binding get() = _binding!!
    /**
     * Created with the fragment, so it outlives view recreation and is reattached in
     * setupRecyclerView each time a view is made.
     */
    private val adapter = createJobPlaceAdapter(this)

    companion object {
        fun newInstance(doctor: Doctor) = DoctorWorkplacesFragment().apply {
            val arg = Bundle()
            arg.putParcelable("Doctor", doctor)
            arguments = arg
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDoctorWorkplacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeDoctorSchedule()
        binding.swExistence.setOnCheckedChangeListener { _, checked ->
            onlyWithSlotsChanged(checked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained while the fragment itself lives
        // on.
        _binding = null
    }

    private fun setupRecyclerView() {
        binding.rvDivisions.layoutManager = LinearLayoutManager(mainActivity())
        binding.rvDivisions.adapter = adapter
        adapter.setOnItemClickListener { jobPlace ->
            findNavController().navigate(
                DoctorFragmentDirections.actionDoctorFragmentToDivisionFragment(jobPlace.division.id)
            )
        }
    }

    private fun observeDoctorSchedule() {
        // If no flow is registered for DOCTOR_SCHEDULE the chain stops at null and nothing is
        // observed.
        StateFlows.getStateFlow<DoctorSchedule>(StateFlows.StatesTypes.DOCTOR_SCHEDULE)
            .also { println("observeDoctorSchedule :$it") }
            ?.let { eventFlow ->
                lifecycleScope.launch {
                    // Collection starts when the view reaches STARTED, is cancelled when it drops
                    // below, and restarts on the next start.
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        eventFlow.events.collect { item ->
                            println("observeDoctorSchedule :$item")
                            // Emissions without a doctor are ignored, and the switch's current
                            // state decides the slot filter.
                            item?.doctor?.let { doctor ->
                                bindViews(
                                    doctor = doctor,
                                    jobs = doctor.jobs,
                                    schedule = item.schedule,
                                    loading = item.isLoading,
                                    onlyWithSlots = binding.swExistence.isChecked
                                )
                            }
                        }
                    }
                }
            }
    }

    private fun onlyWithSlotsChanged(withSlots: Boolean) {
        // Rebinds from the latest held value instead of waiting for a new emission, and does
        // nothing if there is no value or doctor yet.
        StateFlows.getStateFlow<DoctorSchedule>(StateFlows.StatesTypes.DOCTOR_SCHEDULE)?.events?.value?.let { item ->
            item.doctor?.let { doctor ->
                bindViews(
                    doctor = doctor,
                    jobs = doctor.jobs,
                    schedule = item.schedule,
                    loading = item.isLoading,
                    onlyWithSlots = withSlots
                )
            }
        }
    }

    fun bindViews(
        doctor: Doctor,
        jobs: List<Job>?,
        schedule: AppRepository.DoctorTimeSlots,
        loading: Boolean,
        onlyWithSlots: Boolean,
    ) {
        // Each job gets the slots whose jobId equals its id: jobs 1 and 2 with slot jobIds 1, 1, 3
        // give job 1 two slots and job 2 none, and the slot for job 3 is dropped. Every item
        // carries the same loading flag.
        val divisions = jobs?.map {
            JobPlace(
                id = it.id,
                division = it.division,
                doctor = doctor,
                specialization = it.position,
                timeSlots = schedule.timeSlots.filter { selected -> selected.jobId == it.id },
                isLoading = loading
            )
        }
            ?.filter {
                // With the filter on, job 2 in that example is removed, leaving only job 1.
                if (onlyWithSlots) { it.timeSlots.isNotEmpty() } else { true }
            }
            .let { it ?: listOf() }
        adapter.updateItems(divisions)
        // Reads the adapter's items after the update, so the no-data view follows what the list
        // holds.
        binding.tvNoData setGoneState adapter.items.isNotEmpty()
    }

}
