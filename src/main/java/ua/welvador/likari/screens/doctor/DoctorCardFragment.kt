/*
 * Shows one doctor's card: the doctor's profile, the doctor's job places, a strip of 30 days from
 * today and a grid of bookable time slots for the chosen day and job place. Three requests start
 * in loadInitialData: the doctor, the slots for the whole day range, and a per-day schedule whose
 * entries are sorted into the shared dateRange list. Results flow into the doctorScheduleFlow
 * state, and collectors started in setupObservers re-filter the slot grid whenever that state or
 * the selected day changes. Setting selectedDay or currentJobPlace redraws the day header through
 * property observers, and tapping a slot navigates to appointment creation.
 */
package ua.welvador.likari.screens.doctor

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Single

import java.util.Locale

import kotlin.math.abs
import kotlin.properties.Delegates

import kotlinx.coroutines.launch

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatter.ISO_DATE

import ua.welvador.likari.DoctorSchedule
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.StateFlowEventBus
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.base.display.BaseFragment.FragmentDelegate
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.databinding.FragmentDoctorCardBinding
import ua.welvador.likari.delegates.TabsDelegate
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.AppointmentParams
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.network.Api
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.AppRepository.DoctorScheduleDaily
import ua.welvador.likari.repository.AppRepository.DoctorTimeSlots
import ua.welvador.likari.repository.DoctorsRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.repository.createAuthorisedAppointments
import ua.welvador.likari.screens.doctor.pager.JobPlace
import ua.welvador.likari.screens.doctor.pager.JobPlaceAdapter
import ua.welvador.likari.utility.ItemSnapHelper
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show

class DoctorCardFragment : BaseFragment<MainActivity>() {
    private val args: DoctorCardFragmentArgs by navArgs()
    private var _binding: FragmentDoctorCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Set by the doctor subscription in loadInitialData. The slot request is zipped with the
     * doctor, so updateTimeSlotState and slot clicks run only after this is assigned.
     */
    private lateinit var doctor: Doctor
    lateinit var jobPlacesAdapter: JobPlaceAdapter
    /**
     * Parsed from the optional exactlyDate argument in basic ISO form, digits without separators;
     * once the per-day schedule arrives, the day strip jumps to it.
     */
    private var predefinedDate: LocalDate? = null
    private val daysAdapter = DaysForDoctorAdapter()

    private val doctorTimeSlotsBus = StateFlowEventBus<DoctorTimeSlots?>(null)
    /**
     * Starts in a loading state with an empty schedule; updateDoctorScheduleState replaces it with
     * the loaded state.
     */
    private val doctorScheduleFlow = StateFlowEventBus(
        DoctorSchedule(
            doctor = null,
            jobs = null,
            schedule = DoctorTimeSlots.empty(),
            isLoading = true,
            selectedDate = LocalDate.now(),
        )
    )

    /**
     * Extends the base list on first access with a toolbar delegate and the tabs delegate; reading
     * it also creates tabsDelegate through its own lazy initialiser.
     */
    override val delegates: MutableList<FragmentDelegate<MainActivity>> by lazy {
        super.delegates.apply {
            add(ToolbarDelegate(this@DoctorCardFragment, R.string.doctor))
            add(tabsDelegate)
        }
    }

    /**
     * Binds the two tab views to the info pager and its indicator.
     */
    private val tabsDelegate: TabsDelegate by lazy {
        TabsDelegate(
            this,
            listOf(R.id.tv2, R.id.tv3),
            R.id.vpInfo,
            R.id.ivIndicator
        )
    }

    /**
     * Delegates.observable fires on every assignment, even with the same date, so each write
     * redraws the day header and job-state text.
     */
    var selectedDay: LocalDate by Delegates.observable(LocalDate.now()) { _, _, _ -> updateViewBySelectedDay() }
    /**
     * Redraws only when the job place really changes: recolours the days for that place,
     * re-filters the slot grid, then updates the day header.
     */
    var currentJobPlace: JobPlace? by Delegates.observable(null) { _, old, new ->
        if (old!=new) {
            updateDays()
            updateTimeSlots()
            updateViewBySelectedDay()
        }
    }

    /**
     * Built once per fragment instance, 30 days starting today. The per-day schedule loader fills
     * each day's slot list in place, so this list is shared state for the whole screen.
     */
    val dateRange = generateDateRange()
    val timeSlotsAdapter = TimeSlotsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDoctorCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An unparseable value makes LocalDate.parse throw DateTimeParseException here.
        val formattedDate = args.exactlyDate
        predefinedDate = if (formattedDate != null) {
            LocalDate.parse(
                formattedDate,
                DateTimeFormatter.BASIC_ISO_DATE
            )
        } else {
            null
        }

        // Order matters: the collectors must exist before loads post state, and setupUI creates
        // jobPlacesAdapter, which the doctor callback in loadInitialData fills through
        // updateDoctorJobPlaces.
        setupObservers()
        setupUI()
        loadInitialData()
        hideClosestSlot()
    }

    private fun hideClosestSlot() {
        binding.tvClosestSlot.isVisible = false
    }

    /**
     * Shows the doctor_closest_slot text followed by slotText, with only slotText coloured and
     * tappable so that tapping it runs click.
     */
    private fun showClosestSlot(slotText: String, click: () -> Unit) {
        binding.tvClosestSlot.isVisible = true

        // Формуємо основний текст
        val fullText =
            getString(R.string.doctor_closest_slot) + " " + slotText

        val spannable = SpannableString(fullText)

        // Знаходимо позицію slotText
        val start = fullText.indexOf(slotText)
        // The formatted slot is 16 characters long, so with a 10-character prefix plus a space,
        // start is 11 and end is 27. indexOf takes the first match, so the span lands on the
        // prefix if that text also holds slotText.
        val end = start + slotText.length

        // Встановлюємо колір і клікабельність
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                click()
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the colour and click
        // spans.
        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Встановлюємо текст у TextView
        binding.tvClosestSlot.text = spannable
        // Without a LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        binding.tvClosestSlot.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupObservers() {
        // Each collector runs only while the view lifecycle is at least STARTED, and restarts when
        // the view returns to STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null values, including the initial one, are ignored; any non-null value
                // re-filters the slot grid.
                doctorTimeSlotsBus.events.collect {
                    if (it!=null) {
                        updateTimeSlots()
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Writing selectedDay redraws the header through its observer; a null selection
                // keeps the previous day but still refreshes the slots.
                daysAdapter.selectedDay.collect {
                    it?.date?.let { date -> selectedDay = date }
                    updateTimeSlots()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every posted schedule state re-filters the grid against the current day and job
                // place.
                doctorScheduleFlow.events.collect {
                    updateTimeSlots()
                }
            }
        }
    }

    private fun setupUI() {
        // Tapping a job place makes it current, which triggers the currentJobPlace observer, and
        // scrolls it toward the centre.
        jobPlacesAdapter = JobPlaceAdapter { jobPlace, position ->
            currentJobPlace = jobPlace
            animateScrollToPosition(position)
        }

        daysAdapter.updateItems(dateRange)

        // Вимикаємо список днів, доки не завантажено розклад
        binding.rvDays.isEnabled = false

        binding.rvDays.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            adapter = daysAdapter

            // Прикріплення SnapHelper та налаштування центрування
            val snapHelper = ItemSnapHelper()
            snapHelper.attachToRecyclerView(this)
        }


        daysAdapter.onItemSelectedListener = {
            updateTimeSlots()
        }

        binding.additionalInfoGroup.isVisible = false

        // The callback also sets currentJobPlace, so any job place the helper reports goes through
        // the same redraw path as a tap.
        DoctorCardHelper.initJobPlaces(binding, jobPlacesAdapter) {
            currentJobPlace = it
        }


        // Starts with the progress bar visible; showJobPlaces hides it once the doctor and the
        // slots have both loaded.
        initTimeSlots(true)

        binding.tvMoreThanOneJobPlace.setOnClickListener {
            val recyclerView = binding.rvJobPlaces
            val layoutManager = recyclerView.layoutManager
            // The wobble hint runs only when the job-place list uses
            // WobblyHorizontalLayoutManager; any other layout manager ignores the tap.
            if (layoutManager is WobblyHorizontalLayoutManager) {
                layoutManager.triggerWobbleAnimation(recyclerView)
            }
        }
    }

    fun animateScrollToPosition(position: Int) {
        // Stops any running fling first so the new smooth scroll starts from rest.
        binding.rvJobPlaces.stopScroll()

        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            init {
                targetPosition = position
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Returns milliseconds per pixel: at 450 dpi this is about 0.33 ms, so a 300 px
                // scroll takes roughly 100 ms.
                return 150f / displayMetrics.densityDpi
            }

            override fun onStop() {
                super.onStop()
                // Rescales the children once the scroll settles, so the centred job place ends up
                // largest.
                applyCenterScaling(binding.rvJobPlaces)
            }
        }

        binding.rvJobPlaces.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Shrinks each visible child by up to 30% of its size in proportion to its distance from the
     * list centre. With a 1000 px list and a child centred at 200 px, the distance is 300 and the
     * scale is 1 - 0.3 × 0.3 = 0.91; a centred child keeps a scale of 1.
     */
    fun applyCenterScaling(recyclerView: RecyclerView) {
        val centerX = recyclerView.width / 2
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = (child.left + child.right) / 2
            val distance = abs(centerX - childCenter)
            val scale = 1f - (distance.toFloat() / recyclerView.width) * 0.3f
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private fun loadInitialData() {
        // Requests from today to 30 days ahead in yyyy-MM-dd form. dateRange only covers today
        // plus 29 days, so entries for the last requested day match no day and are dropped below.
        val scheduleByDays = AppRepository.getDoctorScheduleByDays(
            args.doctorId, LocalDate.now().format(ISO_DATE),
            LocalDate.now().plusDays(30L).format(ISO_DATE),
        )
        daysAdapter.updateItems(dateRange)

        // cache() lets the doctor subscription and the zip below share a single request.
        val doctor = DoctorsRepository.getDoctor(args.doctorId).cache()
        // The slots wait for the doctor, which updateTimeSlotState reads; cache() keeps one request.
        val timeSlots = this.getTimeSlotsFromIntervalSingle(
            dateRange.first().date,
            dateRange.last().date
        ).zipWith(doctor) { slots, _ -> slots }

        // Counts the two loads still pending, the doctor and the slots; when both have succeeded
        // it reaches 0 and the job places and days appear.
        var loadingComponents by Delegates.observable(2) { _, _, newValue ->
            if (newValue == 0) {
                showJobPlaces()
            }
        }

        subscribeManaged(doctor, {
            this.doctor = it
            displayDoctor(it)
            updateDoctorJobPlaces(it, false)
            loadingComponents--
        }, { applyErrorToastMixin(it) })

        subscribeManaged(timeSlots, {
            updateTimeSlotState(it)
            loadingComponents--
        }, { applyErrorToastMixin(it) })

        subscribeManaged(scheduleByDays, {
            // Each slot is added to the list of the day matching its timeFrom date. This mutates
            // the shared dateRange in place, so every later updateItems(dateRange) sees these
            // slots. The days are emptied first, as a recreated view loads them again.
            dateRange.forEach { day -> day.doctorTimeSlots.clear() }
            it?.let {
                it.forEach { doctorTimeSlot ->
                    dateRange.firstOrNull {
                        it.date == doctorTimeSlot.timeFrom.toLocalDate()
                    }?.doctorTimeSlots?.add(doctorTimeSlot)
                }
            }

            // Recolours the days for the current job place before handing the filled list to the
            // adapter.
            dateRange.updateColors(currentJobPlace)
            daysAdapter.updateItems(dateRange)
            // Applied only after the schedule arrives, so the preset day is selected in a list
            // that already has its data.
            predefinedDate?.let {
                updateSelectedDay(it, binding.rvDays)
            }

            // Вмикаємо список днів
            binding.rvDays.isEnabled = true
        }, {
            // On failure the days stay empty, but the list is still enabled so the user can browse
            // it.
            daysAdapter.updateItems(dateRange)
            // Вмикаємо список днів
            binding.rvDays.isEnabled = true
        }
        )
    }

    private fun showJobPlaces() {
        binding.progressBar.hide()
        binding.rvJobPlaces.show()
        binding.rvDays.show()
    }

    /**
     * Offsets 0 to 29 give 30 consecutive dates starting today in the system zone.
     */
    private fun generateDateRange(): List<DoctorScheduleDaily> {
        val daysCount = 30

        return (0..<daysCount).map {
            val date = LocalDate.now(Clock.systemDefaultZone()).plusDays(it.toLong())
            DoctorScheduleDaily(date, mutableListOf())
        }
    }

    /**
     * Skips the work when the date is already selected; otherwise selects it and jumps the list to
     * the position setSelectedDay returns.
     */
    private fun updateSelectedDay(date: LocalDate, recyclerView: RecyclerView) {
        if (daysAdapter.selectedDay.value?.date!=date) {
            val position = daysAdapter.setSelectedDay(date)
            recyclerView.scrollToPosition(
                position
            )
        }
    }

    /**
     * Marks the schedule as loaded and keeps days with and without slots.
     */
    private fun updateTimeSlotState(timeSlots: DoctorTimeSlots) {
        updateDoctorScheduleState(
            doctor = doctor,
            doctorTimeSlots = timeSlots,
            isLoading = false,
            onlyWithSlots = false,
        )
    }

    /**
     * Locks on the fragment instance, so concurrent calls build and post their states one at a
     * time. The selected date comes from the days adapter's current position, not from
     * selectedDay.
     */
    @Synchronized
    private fun updateDoctorScheduleState(
        doctor: Doctor,
        doctorTimeSlots: DoctorTimeSlots? = null,
        isLoading: Boolean = false,
        onlyWithSlots: Boolean,
    ) {
        val selectedDate = daysAdapter.selectedDayFromPosition().date

        val current = doctorScheduleFlow.events.value
        // copy keeps any other fields of the current state; the fallback builds the same fields
        // from scratch when there is no current value.
        val newState = current?.copy(
            doctor = doctor,
            jobs = doctor.jobs,
            schedule = doctorTimeSlots ?: DoctorTimeSlots.empty(),
            isLoading = isLoading,
            selectedDate = selectedDate,
            onlyWithSlots = onlyWithSlots,
        ) ?: DoctorSchedule(
            doctor = doctor,
            jobs = doctor.jobs,
            schedule = doctorTimeSlots ?: DoctorTimeSlots.empty(),
            isLoading = isLoading,
            selectedDate = selectedDate,
            onlyWithSlots = onlyWithSlots,
        )
        doctorScheduleFlow.postEvent(newState)
    }

    private fun getTimeSlotsFromIntervalSingle(
        from: LocalDate,
        to: LocalDate
    ): Single<DoctorTimeSlots> {
        // A missing city or settings counts as false, and then an empty schedule is returned
        // without a request.
        val allowTimeslots = UserRepository.city?.settings?.allowTimeslots ?: false

        return if (allowTimeslots) {
            DoctorsRepository.getDoctorSchedule(
                args.doctorId,
                from,
                to
            )
        } else {
            Single.just(DoctorTimeSlots.empty())
        }
    }

    private fun displayDoctor(doctor: Doctor) {
        // Binds with a no-op click handler, so the doctor header does not react to taps here.
        DoctorsAdapter.bindDoctor(binding.lDoctor, doctor, {}, false)
        DoctorsAdapter.bindRating(binding.lDoctor.lRating, doctor.rating)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun updateDays() {
        dateRange.updateColors(currentJobPlace)
        daysAdapter.updateItems(dateRange)
    }

    private fun updateViewBySelectedDay() {
        // Uses the Ukrainian locale for a full weekday, the day of the month and the full month
        // name.
        val formatter = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale("uk"))
        val formattedSelectedDay = selectedDay.format(formatter)

        binding.tvCurrentDay.fadeTextChange(formattedSelectedDay)

        // -1 stands in when no job place is chosen, so only a slot whose jobId is -1 could match.
        val doctorTimeSlot = getDoctorTimeSlots(dateRange, selectedDay, currentJobPlace?.id ?: -1)

        // A null result means there is no entry for this day and job; the job-state line is then
        // hidden. An entry with showWorkTime false shows the no_appointment text instead of the
        // hours.
        val text = doctorTimeSlot?.let {
            if (it.showWorkTime) {
                getString(
                    R.string.appointment_date_string,
                    it.timeFrom.toLocalTime(),
                    it.timeTo.toLocalTime()
                )
            } else {
                getString(R.string.no_appointment)
            }
        }

        // An empty or missing absence reason falls back to the generic no-data message.
        binding.tvNoData.text = doctorTimeSlot?.absenceReason?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.no_data_on_current_date)

        binding.tvJobState.fadeTextChange(text)
        // Visibility changes at once, while the text itself changes after the 100 ms fade-out.
        binding.tvJobState.isVisible = text!=null
    }

    /**
     * Fades out over 100 ms, swaps the text in the end action, then fades back in over 100 ms, so
     * 200 ms in total.
     */
    fun TextView.fadeTextChange(newText: String?) {
        this.animate().alpha(0f).setDuration(100).withEndAction {
            this.text = newText
            this.animate().alpha(1f).setDuration(100).start()
        }.start()
    }

    /**
     * Returns the first entry for the given job on the given day, or null if the day is outside
     * the range or has no entry for that job.
     */
    private fun getDoctorTimeSlots(
        dateRange: List<DoctorScheduleDaily>,
        date: LocalDate,
        jobId: Int
    ): Api.DoctorTimeSlot? {
        return dateRange.firstOrNull {
            it.date == date
        }?.doctorTimeSlots?.firstOrNull {
            it.jobId == jobId
        }
    }

    fun initTimeSlots(
        isLoading: Boolean = false
    ) {
        // Lays the slots out in a vertical grid of four columns.
        binding.rvTimeSlots.layoutManager = GridLayoutManager(
            context,
            4,
            GridLayoutManager.VERTICAL,
            false
        )
        binding.rvTimeSlots.adapter = timeSlotsAdapter
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.rvTimeSlots.show()

        timeSlotsAdapter.setOnItemClickListener {
            // A slot the patient has already booked opens a dialog that offers the appointments
            // list instead of booking it again.
            if (it.isBookedByPatient) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.time_slot_ordrered_by_patient_title)
                    .setMessage(R.string.time_slot_ordrered_by_patient_message)
                    .setPositiveButton(
                        R.string.open
                    ) { _, _ ->
                        findNavController().navigate(openAppointment())
                    }
                    .setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .show()
            } else {
                // Chooses the authorised or unauthorised booking screen from the user's state.
                // Both get the loaded doctor and the tapped slot.
                findNavController().navigate(
                    if (UserRepository.createAuthorisedAppointments()) {
                        DoctorCardFragmentDirections.actionDoctorCardFragmentToCreateAppointmentFragment(
                            AppointmentParams(doctor, it)
                        )
                    } else {
                        DoctorCardFragmentDirections.actionDoctorCardFragmentToCreateAppointmentUnauthorizedFragment(
                            AppointmentParams(doctor, it)
                        )
                    }
                )
            }
        }
    }

    private fun openAppointment(): NavDirections {
        return DoctorCardFragmentDirections.actionDoctorCardFragmentToAppointmentsFragment()
    }

    private fun updateTimeSlots() {
        hideClosestSlot()

        // Keeps only the slots on the selected day for the current job place, sorted by time; with
        // no job place chosen the list is empty.
        val slots = doctorScheduleFlow.events.value?.schedule?.timeSlots?.filter {
            (it.date==selectedDay && currentJobPlace!=null && it.jobId==currentJobPlace?.id)
        }?.sortedBy { it.dateTime } ?: emptyList()

        binding.tvNoData.isVisible = slots.isEmpty()

        if (slots.isEmpty()) {
            // When the day has no slots, takes the earliest slot of the current job place across
            // the whole schedule and offers it as a link.
            val closestSlot = doctorScheduleFlow.events.value?.schedule?.timeSlots?.filter {
                (currentJobPlace!=null && it.jobId==currentJobPlace?.id)
            }?.minByOrNull { it.dateTime }

            // If the current job place has no slots at all, closestSlot is null and the hint stays
            // hidden.
            closestSlot?.apply {
                val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
                showClosestSlot(
                    slotText = this.dateTime.format(formatter),
                    click = {
                        //update day
                        val day = this.dateTime.toLocalDate()
                        val newPosition = daysAdapter.setSelectedDay(day)

                        val layoutManager = binding.rvDays.layoutManager

                        layoutManager?.scrollToPosition(newPosition)
                    }
                )
            }
        }

        // Runs in every case, so an empty list clears the grid.
        timeSlotsAdapter.updateItems(slots)
    }

    fun updateDoctorJobPlaces(doctor: Doctor, loading: Boolean) {
        // A doctor with null jobs gives an empty list, so currentJobPlace becomes null and the
        // slot grid stays empty.
        val jobEntitiesList = doctor.jobs?.map {
            JobPlace(
                id = it.id,
                division = it.division,
                specialization = it.position,
                timeSlots = emptyList(),
                doctor = doctor,
                isLoading = loading,
            )
        } ?: emptyList()
        jobPlacesAdapter.updateItems(jobEntitiesList)
        // Picks the first job place as current; the observer redraws only if it differs from the
        // previous one.
        currentJobPlace = jobEntitiesList.getOrNull(0)
        // The hint that more job places exist shows only when there are at least two.
        binding.tvMoreThanOneJobPlace.isVisible = jobEntitiesList.count() > 1
    }
}
