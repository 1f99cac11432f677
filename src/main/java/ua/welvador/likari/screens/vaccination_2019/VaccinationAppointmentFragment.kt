/*
 * Lets the user book a vaccination slot in three steps. First the user picks a district of the
 * saved city, then pages through the divisions found for it, then picks a division to list its
 * vaccination cabinets with time slots for a chosen date. The current step lives in viewState, and
 * every reassignment of it runs updateVisibilityByState, which switches the visible layouts and
 * reloads divisions and cabinets through updateDataByState. Division pages arrive through
 * loadMoreDivisions as the list scrolls, and cabinets with their schedules through
 * loadMoreCabinets; a date change refetches only schedules. Back presses leave a division first,
 * then a district, before leaving the screen.
 */
package ua.welvador.likari.screens.vaccination_2019

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.properties.Delegates
import org.threeten.bp.LocalDate
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentVaccinationAppointmentBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.AppointmentParams
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.DoctorsRepository
import ua.welvador.likari.repository.SearchRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.repository.createAuthorisedAppointments
import ua.welvador.likari.utility.Toaster
import ua.welvador.likari.utility.pure.DatePickerUtil
import ua.welvador.likari.utility.pure.Stub
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.pure.toColorInt
import ua.welvador.likari.utility.utils.applySchedulers
import ua.welvador.likari.utility.utils.attachProgressbar
import ua.welvador.likari.utility.utils.disableClicksWhenLoading
import ua.welvador.likari.utility.utils.parseDate
import ua.welvador.likari.utility.recycler.EndlessScrollListener

class VaccinationAppointmentFragment :
    BaseFragment<MainActivity>() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding accessor
     * below throws on null outside that window.
     */
    private var _binding: FragmentVaccinationAppointmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Lazy, so toolbarDelegate, declared further down, is already constructed when it is appended
     * to the base class's delegate list.
     */
    override val delegates: MutableList<BaseFragment.FragmentDelegate<MainActivity>> by lazy {
        super.delegates.apply { add(toolbarDelegate) }
    }
    /**
     * Shared by the division and cabinet loaders; set while either request runs, but only the
     * division scroll listener reads it to skip extra page requests.
     */
    var isLoading = false
    private val adapterDivisions = VaccinationDivisionsAdapter()
    private val adapterCabinet = CabinetAndScheduleAdapter()
    private val toolbarDelegate = ToolbarDelegate(
        this,
        R.string.vaccinations_by_covid19,
        buttonBackCallback = { requireActivity().onBackPressed() }
    )

    /**
     * Every assignment, including the one in initByDivision, rewrites the date label through
     * displayDate.
     */
    private var selectedDate by Delegates.observable(LocalDate.now()) { _, _, newDate -> displayDate(newDate) }

    /**
     * Number of the last division page requested; 0 means none yet, so the next load asks for page
     * 1.
     */
    private var pageDivisions = 0
    /**
     * Kept so that updateDivisions can cancel a page that is still in flight when the district
     * changes.
     */
    private var divisionsRequest: Disposable? = null
    /**
     * Only reassignment fires the observer; code that changes fields in place, as loadData does,
     * must call updateVisibilityByState itself.
     */
    private var viewState by Delegates.observable(ViewState()) { _, _, newState ->
        updateVisibilityByState(newState)
    }
    
    /**
     * The first matching branch wins: a chosen division shows only the division view, even with a
     * district set, and the last branch catches the no-district case. After the layout switch it
     * reloads data, so each state change refetches divisions when a district is set and cabinets
     * when a division is set.
     */
    fun updateVisibilityByState(value: ViewState) {
        when {
            value.division != null -> {
                binding.selectPlaceLayout.show()
                binding.districtLayout.hide()
                binding.emptyLayout.hide()
                binding.tvNothingFound.hide()
                binding.rvDivisions.hide()
                binding.districtList.hide()
            }
            value.districtId != null -> {
                binding.emptyLayout.hide()
                binding.selectPlaceLayout.hide()
                binding.districtLayout.show()
                binding.tvNothingFound.hide()
                binding.rvDivisions.show()
            }
            value.districtId == null -> {
                binding.emptyLayout.show()
                binding.selectPlaceLayout.hide()
                binding.tvNothingFound.hide()
                binding.districtLayout.show()
                binding.rvDivisions.hide()
            }
        }
        updateDataByState()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVaccinationAppointmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before loadData so that adapters and listeners exist when district data
        // arrives; the last call applies the initial state's layout.
        initViews()
        loadData()
        updateVisibilityByState(viewState)
    }

    private fun initViews() {
        // Toggles the district dropdown; the empty hint stays hidden once a district is chosen.
        binding.districtLayout.setOnClickListener {
            binding.districtList.visibility =
                if (binding.districtList.visibility == View.GONE) View.VISIBLE else View.GONE
            binding.emptyLayout.setGoneState(viewState.districtId != null)
        }

        initDivisions()
        initCabinets()
        initByDivision()
        binding.tvDistrictTitle.text = viewState.districtName
        binding.include6.bToolbarInfo.setOnClickListener {
            findNavController().navigate(
                VaccinationAppointmentFragmentDirections.actionVaccinationAppointmentFragmentToWebviewFragment(
                    "https://health-portal.example/covid19-info?hideNavigation=true",
                    requireContext().getString(R.string.covid_title)
                )
            )
        }
        updateDataByState()
    }

    private fun updateDataByState() {
        updateDivisions()
        update()
    }

    private fun initCabinets() {

        binding.rvCabinet.adapter = adapterCabinet
        // Both branches pass the same AppointmentParams; only the destination depends on whether
        // UserRepository allows authorised appointments.
        adapterCabinet.onTimeClickListener = { doctor, timeSlot ->
            findNavController().navigate(
                if (UserRepository.createAuthorisedAppointments())
                    VaccinationAppointmentFragmentDirections.actionVaccinationAppointmentFragmentToCreateAppointmentFragment(
                        AppointmentParams(
                            doctor,
                            timeSlot,
                            true
                        )
                    )
                else
                    VaccinationAppointmentFragmentDirections.actionVaccinationAppointmentFragmentToCreateAppointmentUnauthorizedFragment(
                        AppointmentParams(
                            doctor,
                            timeSlot,
                            true
                        )
                    )
            )
        }
        // Tapping a doctor's nearest slot acts like picking that date in the date picker.
        adapterCabinet.onNearestSlotClickListener = { onDateSelected(it) }
        displayDate(selectedDate)
        binding.layoutDatePickerVac.lDatePicker.setOnClickListener {
            DatePickerUtil.getDatePicker(mainActivity(), selectedDate, ::onDateSelected).apply {
                // Dates can be picked from today up to two weeks ahead
                datePicker.maxDate = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR, 14)
                }.timeInMillis
                // minDate is the current moment, so past days are disabled in the dialog;
                // onDateSelected also rejects them.
                datePicker.minDate = Calendar.getInstance().timeInMillis
                show()
            }
        }

    }



    private fun loadMoreCabinets() {
        // Does nothing until a division is chosen. The full progress bar shows on the first load
        // and the mini one once items are listed.
        if (viewState.division == null) return
        isLoading = true
        if (adapterCabinet.items.isEmpty())
            binding.progressBar.show()
        else
            binding.progressBarMini.show()
        getResultsSingle().subscribeManaged({
            binding.progressBar.hide()
            binding.progressBarMini.hide()
            adapterCabinet.addSchedules(it.second)
            // Doctors whose id is already listed are skipped, so a repeated load adds no duplicate
            // rows.
            adapterCabinet.addItemsAndUpdate(it.first.filter {
                adapterCabinet.items.none { listed -> it.id == listed.id }
            })
            // Exactly one of the empty message and the cabinet list stays visible.
            binding.emptyCabinet.setGoneState(adapterCabinet.items.isNotEmpty())
            binding.cabinetsLayout.setGoneState(adapterCabinet.items.isEmpty())
            isLoading = false

        }, {
            binding.progressBar.hide()
            binding.progressBarMini.hide()
            // On failure the list is cleared, so the empty message shows.
            adapterCabinet.updateItems(emptyList())
            applyErrorToastMixin(it)
            binding.emptyCabinet.setGoneState(adapterCabinet.items.isNotEmpty())
            binding.cabinetsLayout.setGoneState(adapterCabinet.items.isEmpty())
            isLoading = false
        })
    }

    /**
     * Single.just(Stub).flatMap delays reading viewState.division until subscription, falling back
     * to id 0 without one. The schedules for all returned doctor ids are then fetched blocking on
     * the io scheduler, for the selectedDate read at that moment, and paired with the doctor list.
     */
    private fun getResultsSingle():
            Single<Pair<List<Doctor>, Map<Int, AppRepository.DoctorTimeSlots>>> =
        Single.just(Stub)
            .flatMap {
                AppRepository.getDivisionVaccinationCabinets(viewState.division?.id ?: 0)
            }
            .observeOn(Schedulers.io())
            .map {
                val doctorIds = it.map { doctor -> doctor.id }
                val schedules = DoctorsRepository.getDoctorsSchedulesBlocking(selectedDate, doctorIds)
                return@map Pair(it, schedules)
            }
            .applySchedulers()


    /**
     * Clears the cabinet list, hands the current division to the adapter and starts a fresh load.
     */
    private fun update() {
        binding.emptyCabinet.visibility = View.GONE
        adapterCabinet.division = viewState.division
        adapterCabinet.updateItems(emptyList())
        loadMoreCabinets()
    }

    /**
     * Refetches schedules only, for the doctors already listed and the new date. The date picker
     * is disabled while this runs.
     */
    private fun updateSchedules() {
        val doctorIds = adapterCabinet.items.map { it.id }
        DoctorsRepository.getDoctorsSchedules(selectedDate, doctorIds)
            .attachProgressbar(binding.progressBar)
            .disableClicksWhenLoading(binding.layoutDatePickerVac.lDatePicker)
            .subscribeManaged({
                adapterCabinet.updateSchedules(it)
            }, {
                applyErrorToastMixin(it)
            })
    }

    private fun onDateSelected(date: LocalDate) {
        // isBefore is strict, so today itself is accepted.
        if (date.isBefore(LocalDate.now())) {
            Toaster.showResource(
                R.string.search_doctors_date_past,
                backgroundDrawable = R.drawable.bg_gray_rounded,
                textColor = R.color.red_light.toColorInt()
            )
            return
        }

        selectedDate = date
        displayDate(selectedDate)
        updateSchedules()

    }
    fun displayDate(date: LocalDate) {
        binding.layoutDatePickerVac.tvDate.text = buildString {
            // Adds the "today" prefix when the date's day-of-year equals the current one; only the
            // day-of-year is compared.
            if (date.dayOfYear == LocalDate.now().dayOfYear)
                append(getString(R.string.today) + ", ")
            append(date.format(MyApplication.DATE_FORMAT_UKRAINIAN))
        }
    }
    private fun initDivisions() {
        binding.rvDivisions.adapter = adapterDivisions
        // The listener's page argument is ignored; loadMoreDivisions keeps its own page counter,
        // and calls are skipped while isLoading is set.
        binding.rvDivisions.addOnScrollListener(object : EndlessScrollListener(
            object : EndlessScrollListener.OnLoadMoreListener {
                @Suppress("UNUSED_PARAMETER")
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    if (!isLoading)
                        loadMoreDivisions()
                }
            }
        ) {
            override val visibleThreshold: Int = 3
        })
        // Reassigning viewState switches to the division view and reloads through the observer;
        // initByDivision then binds the division and may move selectedDate.
        adapterDivisions.divisionClickListener = {
            viewState = viewState.copy(division = it)
            initByDivision()
            update()
        }
    }

    private fun initByDivision() {
        val divisionLayout = binding.layoutVacDivision
        // When closestAvailableTime is present and parses, selectedDate jumps to it; if it is null
        // or unparsable, the current date stays.
        viewState.division?.let { division ->
            selectedDate = if (division.closestAvailableTime != null)
                division.closestAvailableTime?.parseDate(MyApplication.NOTIFICATION_DATA_FORMATTER)
                    ?: selectedDate
            else selectedDate
            VaccinationDivisionsAdapter.bindDivision(divisionLayout, division)
        }
        // The info, call and nearest-slot parts of the division layout are always hidden here,
        // also when no division is set.
        divisionLayout.lInfo.root.hide()
        divisionLayout.bCall.hide()
        divisionLayout.lNearestSlot.root.hide()
    }

    /**
     * Reloads from page 1 on an empty list; a page still on its way for the earlier state is
     * dropped.
     */
    private fun updateDivisions() {
        if (viewState.districtId != null) {
            divisionsRequest?.dispose()
            pageDivisions = 0
            adapterDivisions.updateItems(emptyList())
            loadMoreDivisions()
        }
    }

    fun loadMoreDivisions() {
        isLoading = true
        // The counter is incremented before the request, so after a reset to 0 the first request
        // is for page 1.
        pageDivisions++
        if (adapterDivisions.items.isEmpty())
            binding.progressBar.show()
        else
            binding.progressBarMini.show()
        // -1 is the "all districts" entry, searched without a district filter
        val districtId =
            when (viewState.districtId) {
                -1 -> null
                else -> viewState.districtId
            }
        // The Disposable is stored so that updateDivisions can cancel this page.
        divisionsRequest = SearchRepository.searchDivisions("", null, districtId, pageDivisions, true)
            .subscribeManaged(
                {
                    adapterDivisions.addItemsAndUpdate(it)
                    // The nothing-found text shows only while the list stays empty after this
                    // page.
                    binding.tvNothingFound.setGoneState(adapterDivisions.items.isNotEmpty())
                    isLoading = false
                    binding.progressBar.hide()
                    binding.progressBarMini.hide()
                },
                {
                    // A failed page empties the list, so paging starts again from page 1.
                    adapterDivisions.updateItems(emptyList())
                    pageDivisions = 0
                    applyErrorToastMixin(it)
                    isLoading = false
                    binding.progressBar.hide()
                    binding.progressBarMini.hide()
                }
            )
    }

    private fun loadData() {
        // Without a saved city no districts are requested, so the dropdown gets no adapter.
        val city = UserRepository.city ?: return
        AppRepository.getDistrict(city.id).subscribeManaged(
            {
                initDistricts(it)

                // The previously saved district is restored only if it is still in the returned
                // list.
                val selectedDistrictId = UserRepository.districtId.load()
                it.firstOrNull { item -> item.id == selectedDistrictId }?.let { district ->
                    viewState.districtId = district.id
                    viewState.districtName = district.name
                    binding.tvDistrictTitle.text = viewState.districtName
                    updateVisibilityByState(viewState)
                    updateDivisions()
                }

            },
            {
                // On failure the dropdown still gets the "all districts" entry.
                initDistricts(emptyList())
            })
    }

    private fun initDistricts(items: List<District>) {
        val districtAdapter = DistrictAdapter {
            // Picking the district already chosen does nothing. Otherwise a new state without a
            // division replaces the old one, which fires the observer, and the id is saved for
            // later visits.
            if (viewState.districtId != it.id) {
                viewState = ViewState(it.id, it.name, null)
                UserRepository.districtId.save(it.id)
                binding.tvDistrictTitle.text = viewState.districtName
                binding.districtList.hide()
                binding.emptyLayout.hide()
                adapterDivisions.updateItems(emptyList())
                pageDivisions = 0
                updateDivisions()
            }
        }
        val districts = items.map { it.toItem() }.toMutableList()
        // Inserted first with id -1, which loadMoreDivisions turns into a search with no district.
        districts.add(0, DistrictAdapter.Item(-1, requireContext().getString(R.string.all_districts)))
        districtAdapter.set(districts)
        binding.districtList.adapter = districtAdapter
    }

    override fun onBackPressed(): Boolean {
        // Each press steps back one level and is consumed. The first clears the division, which
        // returns to the division list. The next clears the district and its saved id, which shows
        // the empty hint. Only with neither set does the base handler run.
        if (viewState.division != null) {
            viewState = viewState.copy(division = null)
            return true
        }
        if (viewState.districtId != null) {
            UserRepository.districtId.save(null)
            viewState = viewState.copy(districtId = null, districtName = null)
            binding.tvDistrictTitle.text = null
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is no longer referenced.
        _binding = null
    }
}
