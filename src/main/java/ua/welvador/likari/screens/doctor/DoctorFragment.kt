/*
 * Shows one doctor's profile along with a strip of the next 30 days and the time slots for the
 * selected day. When the view is created, it loads the doctor and the doctor's schedule in
 * parallel as Rx Singles, and separately loads a per-day schedule to fill and colour the strip.
 * The full schedule goes to doctorTimeSlotsBus. The bus collector and the day listener cut it down
 * to the selected day and post a DoctorSchedule to doctorScheduleFlow, which is registered in
 * StateFlows. The switch only changes onlyWithSlots in that state, and the back callback closes
 * the info panel before leaving the screen.
 */
package ua.welvador.likari.screens.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ua.welvador.likari.DoctorSchedule
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.StateFlowEventBus
import ua.welvador.likari.StateFlows
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.databinding.FragmentDoctorBinding
import ua.welvador.likari.delegates.TabsDelegate
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.DoctorsRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.doctor.pager.DescriptionFragment
import ua.welvador.likari.screens.doctor.pager.DoctorWorkplacesFragment
import ua.welvador.likari.screens.doctor.pager.MetricsFragment
import ua.welvador.likari.utility.ItemSnapHelper
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.makeInvisible
import ua.welvador.likari.utility.pure.show

class DoctorFragment : BaseFragment<MainActivity>() {

    private val args by navArgs<DoctorFragmentArgs>()

    private var _binding: FragmentDoctorBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so every method that touches
     * views must run only while the view exists.
     */
    internal val binding get() = _binding!!

    /**
     * Set only by the doctor request's success callback. updateTimeSlots reads it, so nothing may
     * post to doctorTimeSlotsBus before the doctor has arrived.
     */
    private lateinit var doctor: Doctor

    private var showTimeSlot: Boolean = false

    private var predefinedDate: LocalDate? = null

    internal val daysAdapter: DaysForDoctorAdapter

    private var onNearestSlotClickListener: ((LocalDate) -> Unit)? = null

    /**
     * The adapter is created with the fragment rather than the view, so the selected day survives
     * when the view is recreated from the back stack.
     */
    init {
        daysAdapter = DaysForDoctorAdapter()
    }

    /**
     * Writing this field changes views at once, so it may only be set while the binding exists.
     * True shows the additional info group, and false hides it.
     */
    private var showAdditionalInfoState: Boolean by Delegates.observable(false) { _, _, newState ->
        if (newState) {
            binding.additionalInfoGroup.show()
        } else binding.additionalInfoGroup.hide()
    }

    val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
        override fun handleOnBackPressed() {
            // While the info panel is open, back only closes it. Otherwise the press is passed on
            // with this callback switched off for it, so it does not come back here.
            if (showAdditionalInfoState) {
                showAdditionalInfoState = false
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    private var nearestSlot: LocalDateTime? by Delegates.observable<LocalDateTime?>(null) { _, _, newValue ->
        newValue?.let { binding.lNearestSlot }
    }

    /**
     * Starts as null and then holds the whole 30-day schedule as received. Only the collector in
     * setupObservers and the day listener filter it down to one day.
     */
    internal val doctorTimeSlotsBus = StateFlowEventBus<AppRepository.DoctorTimeSlots?>(null)
    /**
     * Starts with no doctor, no jobs, empty slots, not loading and today's date. This value is
     * what updateDoctorScheduleState copies when nothing has been posted yet.
     */
    private val doctorScheduleFlow: StateFlowEventBus<DoctorSchedule> =
        StateFlowEventBus(DoctorSchedule(null, null, AppRepository.DoctorTimeSlots.empty(), false, LocalDate.now()))

    private val tabsDelegate by lazy {
        TabsDelegate(
            this,
            listOf(R.id.tv2, R.id.tv3),
            R.id.vpInfo,
            R.id.ivIndicator
        )
    }

    /**
     * Adds the toolbar and the tabs delegate to whatever the base class supplies. The lazy block
     * means the list is built once per fragment.
     */
    override val delegates by lazy {
        super.delegates.apply {
            add(ToolbarDelegate(this@DoctorFragment, R.string.doctor))
            add(tabsDelegate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so the dispatcher uses it only while
        // the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDoctorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The schedule bus is registered before any data is loaded, so anything reading it through
        // StateFlows first sees the initial empty state.
        StateFlows.addStateFlow(StateFlows.StatesTypes.DOCTOR_SCHEDULE, doctorScheduleFlow)

        // The argument must be an eight-digit year-month-day string with no separators. Any other
        // text makes LocalDate.parse throw.
        predefinedDate = args.exactlyDate?.let {
            LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE)
        }

        setupObservers()

        setupUI()

        loadInitialData()
    }

    private fun setupObservers() {
        // Both collectors run in the fragment's scope but only while the view lifecycle is at
        // least STARTED. They stop in onStop and restart in onStart, re-reading the current
        // StateFlow value.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new full schedule is filtered again for whichever day the adapter currently
                // has selected. The initial null is skipped.
                doctorTimeSlotsBus.events.collect { timeSlots ->
                    timeSlots?.let { updateTimeSlots(it, daysAdapter.selectedDayFromPosition().date) }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                daysAdapter.selectedDay.collect {
                    updateNearestSlot(it?.date, it?.doctorTimeSlots?.size)
                }
            }
        }
    }

    internal fun updateNearestSlot(
        localDate: LocalDate?,
        size: Int?
    ) {
        // Does nothing until both the date and its slot count are known, which is the case when
        // the selected day is still null.
        if (localDate != null && size != null) {
            // The panel is visible only for days with no slots. For example, a day holding 3 slots
            // hides it, and a day holding 0 slots shows it.
            binding.lNearestSlot.root.isVisible = size == 0
            // Looks up the nearest slot for that date through AppRepository's extension on the
            // current full schedule. If no schedule has arrived yet, the no-slots text is shown.
            val nearest = doctorTimeSlotsBus.events.value?.let {
                with(AppRepository) { it.getNearestTimeSlot(localDate) }
            }
            if (nearest != null) {
                binding.lNearestSlot.tvNearestSlot.text = MyApplication.formatDateUkrainian(nearest)
                binding.lNearestSlot.lSlotInfo.show()
                binding.lNearestSlot.tvNoSlots.hide()
            } else {
                binding.lNearestSlot.lSlotInfo.hide()
                binding.lNearestSlot.tvNoSlots.show()
            }
        }
    }

    private fun setupUI() {
        val binder = binding
        val generated = generateDateRange()

        // Setup recycler view for days
        daysAdapter.updateItems(generated)
        // The strip stays disabled until the per-day request succeeds or fails. The days are
        // visible immediately but start without slots or colours.
        binder.rvDays.isEnabled = false
        listOf(binder.tvScheduleTitle, binder.rvDays).show()
        binder.rvDays.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = daysAdapter
            ItemSnapHelper().attachToRecyclerView(this)
        }

        // Load schedule data
        subscribeManaged(
            AppRepository.getDoctorScheduleByDays(
                args.doctorId,
                LocalDate.now().format(DateTimeFormatter.ISO_DATE),
                LocalDate.now().plusDays(30).format(DateTimeFormatter.ISO_DATE)
            ),
            {
                // Each slot is appended to the day matching its start date, and that day takes the
                // slot's status colour, so the last matching slot decides the colour. The request
                // covers today plus 30 days, but the strip ends at today plus 29, so slots on the
                // last requested day find no match and are dropped.
                it?.forEach { slot ->
                    generated.find { day -> day.date == slot.timeFrom.toLocalDate() }
                        ?.apply {
                            doctorTimeSlots.add(slot)
                            color = slot.statusColor
                        }
                }
                daysAdapter.updateItems(generated)
                // A date passed in the arguments is selected only after the slots are filled, so
                // the selection sees the filled day.
                predefinedDate?.let { date -> updateSelectedDay(date, binder.rvDays) }
                binder.rvDays.isEnabled = true
            },
            {
                // On failure the strip is still enabled, showing the 30 empty days.
                daysAdapter.updateItems(generated)
                binder.rvDays.isEnabled = true
            }
        )

        // Selecting a date scrolls the strip to that day unless it is already the selected one.
        onNearestSlotClickListener = { date -> updateSelectedDay(date, binder.rvDays) }
        // Setup listeners
        binder.swExistence.setOnCheckedChangeListener { _, isChecked -> updateDoctorScheduleState(isChecked) }

        // Setup days adapter listener
        daysAdapter.onItemSelectedListener = { dateItem ->
            doctorTimeSlotsBus.events.value?.let { timeSlots ->
                println("doctorScheduleFlow slots size ${timeSlots.timeSlots.size}")
                // A newly tapped day reuses the schedule already in the bus instead of making a
                // new request. Before the schedule arrives, the tap changes nothing here.
                updateTimeSlots(timeSlots, dateItem.date)
            }
        }

        // Setup additional info
        binder.include15.lRating.root.hide()
        // The panel starts hidden whatever the layout declares. Only the rating row of the doctor
        // card is removed.
        binder.additionalInfoGroup.visibility = View.GONE
        binder.closeAdditionalInfo.setOnClickListener { showAdditionalInfoState = false }
    }

    private fun loadInitialData() {
        val datesRange = generateDateRange()

        // Doctor and schedule load in parallel. loadCounter starts at 2, so the workplaces appear
        // only after both succeed. If either fails, the counter never reaches 0 and the progress
        // bar stays. The schedule is posted only once the doctor, which updateTimeSlots reads, is
        // there; cache() keeps one doctor request.
        val doctorSource = DoctorsRepository.getDoctor(args.doctorId).cache()
        // zipWith emits the schedule only after the cached doctor Single has succeeded. If the
        // doctor fails, the schedule subscriber receives that error instead.
        val scheduleSource = getTimeSlotsFromIntervalSingle(
            datesRange.first().date,
            datesRange.last().date
        ).zipWith(doctorSource) { schedule, _ -> schedule }

        // Shows the workplaces once both the doctor and the schedule are loaded
        var loadCounter by Delegates.observable(2) { _, _, newValue ->
            if (newValue == 0) showJobPlaces()
        }

        // Load doctor data
        subscribeManaged(
            doctorSource,
            { doctor ->
                this.doctor = doctor
                // The doctor is stored and drawn first. updateTimeSlotState then puts it into the
                // schedule state while keeping that state's slots and flags.
                displayDoctor(doctor)
                displayTabs(doctor)
                updateTimeSlotState(doctor)
                loadCounter--
            },
            { applyErrorToastMixin(it) }
        )

        // Load schedule data
        subscribeManaged(
            scheduleSource,
            { schedule ->
                showAdditionalText(schedule)
                // Posting to doctorTimeSlotsBus triggers the collector, which calls
                // updateTimeSlots with the selected day.
                updateTimeSlotState(schedule)
                loadCounter--
            },
            { applyErrorToastMixin(it) }
        )
    }

    /**
     * Replaces whatever is in the jobPlaces container with a workplaces fragment for the loaded
     * doctor. It depends on doctor already being set.
     */
    internal fun showJobPlaces() {
        val binder = binding
        binder.progressBar.hide()
        binder.jobPlaces.show()
        val doctorWorkplacesFragment = DoctorWorkplacesFragment.newInstance(doctor)
        childFragmentManager.beginTransaction().replace(
            R.id.jobPlaces,
            doctorWorkplacesFragment
        ).commit()
    }

    /**
     * Builds a new list of 30 days, today through today plus 29 in the system zone. Each day has
     * its own empty mutable slot list, so setupUI and loadInitialData each get separate lists.
     */
    private fun generateDateRange() =
        (0..29).map {
            val date = LocalDate.now(Clock.systemDefaultZone()).plusDays(it.toLong())
            AppRepository.DoctorScheduleDaily(
                date,
                mutableListOf()
            )
        }

    private fun updateSelectedDay(
        localDate: LocalDate,
        recyclerView: RecyclerView
    ) {
        // The scroll happens only when the date differs. setSelectedDay returns the adapter
        // position to scroll to.
        if (daysAdapter.selectedDayFromPosition().date != localDate)
            recyclerView.scrollToPosition(daysAdapter.setSelectedDay(localDate))
    }

    /**
     * Keeps only the slots whose date equals selectedDate and posts them as the current state.
     * Loading is forced to false, and the switch's current value becomes onlyWithSlots.
     */
    internal fun updateTimeSlots(timeSlots: AppRepository.DoctorTimeSlots, selectedDate: LocalDate?) {
        updateDoctorScheduleState(
            doctor,
            timeSlots.let { entity ->
                entity.copy(timeSlots = entity.timeSlots.filter { it.date == selectedDate })
            },
            false,
            binding.swExistence.isChecked /*onlyWithSlots*/
        )
    }

    /**
     * Called when the switch is toggled. It reposts the current state with the new flag and leaves
     * the doctor, slots and selected date unchanged.
     */
    private fun updateDoctorScheduleState(onlyWithSlots: Boolean) {
        doctorScheduleFlow.events.value?.let { schedule ->
            doctorScheduleFlow.postEvent(
                schedule.copy(onlyWithSlots = onlyWithSlots)
            )
        }
    }

    private fun updateTimeSlotState(timeSlots: AppRepository.DoctorTimeSlots) {
        doctorTimeSlotsBus.postEvent(timeSlots)
    }

    /**
     * Reposts the existing slots, loading flag and onlyWithSlots with the new doctor. The lock is
     * the fragment instance, shared with updateDoctorScheduleState.
     */
    @Synchronized
    private fun updateTimeSlotState(doctor: Doctor) {
        doctorScheduleFlow.events.value.let { schedule ->
            updateDoctorScheduleState(
                doctor,
                schedule?.schedule,
                schedule?.isLoading ?: false,
                schedule?.onlyWithSlots ?: false
            )
        }
    }

    @Synchronized
    private fun updateDoctorScheduleState(
        doctor: Doctor,
        timeSlots: AppRepository.DoctorTimeSlots? = null,
        loading: Boolean = false,
        onlyWithSlots: Boolean
    ) {
        // The state always takes the adapter's current day, not a date supplied by the caller.
        val selectedDate = daysAdapter.selectedDayFromPosition().date

        // The current state is copied when one exists and built from scratch otherwise. In both
        // cases a null timeSlots becomes an empty schedule.
        val newScheduleState = doctorScheduleFlow.events.value?.copy(
            doctor = doctor,
            jobs = doctor.jobs,
            schedule = timeSlots ?: AppRepository.DoctorTimeSlots.empty(),
            isLoading = loading,
            selectedDate = selectedDate,
            onlyWithSlots = onlyWithSlots
        ) ?: DoctorSchedule(
            doctor = doctor,
            jobs = doctor.jobs,
            schedule = timeSlots ?: AppRepository.DoctorTimeSlots.empty(),
            isLoading = loading,
            selectedDate = selectedDate,
            onlyWithSlots = onlyWithSlots
        )

        doctorScheduleFlow.postEvent(newScheduleState)
    }

    private fun showAdditionalText(schedule: AppRepository.DoctorTimeSlots) {
        // The note is visible only when showTimeSlot is true and at least one slot has directOnly
        // equal to true. A null directOnly counts as false.
        binding.additionalInfo.isVisible = showTimeSlot && schedule.timeSlots.any { it.directOnly == true }
    }

    /**
     * Without a city, settings or allowTimeslots equal to true, an empty schedule is returned
     * immediately. This lets the schedule side still count down loadCounter.
     */
    private fun getTimeSlotsFromIntervalSingle(
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): Single<AppRepository.DoctorTimeSlots> =
        if (UserRepository.city?.settings?.allowTimeslots == true)
            DoctorsRepository.getDoctorSchedule(args.doctorId, dateFrom, dateTo)
        else
            Single.just(AppRepository.DoctorTimeSlots.empty())

    private fun displayDoctor(
        doctor: Doctor
    ) {
        // The click opens the info panel. The flag passed is true when the doctor has a non-empty
        // metrics list or a non-empty description.
        DoctorsAdapter.bindDoctor(binding.include15, doctor, { showAdditionalInfoState = true },
            doctor.metrics.isNullOrEmpty().not() || doctor.description.isNullOrEmpty().not())
        DoctorsAdapter.bindRating(binding.include15.lRating, doctor.rating)
    }

    private fun displayTabs(doctor: Doctor) {
        // Page 0 shows metrics and page 1 shows the description, and only the visible page is
        // resumed. A missing list or description is passed as empty.
        binding.vpInfo.adapter = object : FragmentPagerAdapter(childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> MetricsFragment.newInstance(doctor.metrics ?: listOf())
                    1 -> DescriptionFragment.newInstance(doctor.description ?: "")
                    else -> throw IllegalStateException("Unexpected position: $position")
                }
            }

            override fun getCount(): Int = 2
        }
        // Tells the tabs delegate that the pager now has its adapter.
        tabsDelegate.onTabsLoaded()
    }

    fun displayTimeSlots(
        binder: FragmentDoctorBinding,
        schedule: AppRepository.DoctorTimeSlots,
        onNearestSlotClickListener: ((LocalDate) -> Unit)? = null
    ) {
        // The panel is reset first, hiding it and clearing the click, so a call without a nearest
        // slot leaves no click from a previous call.
        binder.lNearestSlot.root.hide()
        binder.lNearestSlot.tvNoSlots.hide()
        binder.lNearestSlot.root.setOnClickListener(null)
        schedule.nearestSlot?.let { nearestSlot ->
            binder.lNearestSlot.root.show()
            binder.lNearestSlot.lSlotInfo.show()
            binder.lNearestSlot.tvNearestSlot.text = MyApplication.formatDateUkrainian(nearestSlot)
            // Clicking passes the slot's date to the given listener, and does nothing if no
            // listener was given.
            binder.lNearestSlot.root.setOnClickListener {
                onNearestSlotClickListener?.invoke(nearestSlot.toLocalDate())
            }
        } ?: run {
            binder.lNearestSlot.root.show()
            // The slot info is made invisible rather than hidden while the no-slots text is shown.
            binder.lNearestSlot.lSlotInfo.makeInvisible()
            binder.lNearestSlot.tvNoSlots.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view. Any later use of binding will throw.
        _binding = null
    }
}
