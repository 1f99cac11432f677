/*
 * Shows a paged list of doctors found either by a free-text query or by a specialization from the
 * navigation arguments, each with time slots for one chosen date. Pages are requested by loadMore
 * when the view is created, when the endless scroll listener nears the end, and after a sort
 * change through update. Each page fetches doctors and then, on an io thread, their schedules for
 * the selected date, and both go into the adapter together. isLoading and loadedPage are shared by
 * these paths, so scrolling does not start a second request and the next page number follows the
 * last successful one. Changing the date keeps the loaded doctors and reloads only their
 * schedules.
 */
package ua.welvador.likari.screens.search_doctors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentSearchDoctorsBinding
import ua.welvador.likari.delegates.SortDialogDelegate
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.AppointmentParams
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Specialization
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.DoctorsRepository
import ua.welvador.likari.repository.SearchRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.repository.createAuthorisedAppointments
import ua.welvador.likari.utility.Logg
import ua.welvador.likari.utility.Toaster
import ua.welvador.likari.utility.pure.DatePickerUtil
import ua.welvador.likari.utility.pure.Stub
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.setInvisibleState
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.pure.toColorInt
import ua.welvador.likari.utility.recycler.EndlessScrollListener
import ua.welvador.likari.utility.utils.applySchedulers
import ua.welvador.likari.utility.utils.attachProgressbar
import ua.welvador.likari.utility.utils.disableClicksWhenLoading

class SearchDoctorsFragment : BaseFragment<MainActivity>() {

    private var _binding: FragmentSearchDoctorsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!

    /**
     * Set to true when loadMore starts and back to false on success or error; the scroll listener
     * skips loading while it is true.
     */
    internal var isLoading = false
    /**
     * Number of the last page that loaded successfully, 0 when none has, so the next request is
     * loadedPage + 1: after pages 1 and 2 have loaded, scrolling asks for page 3.
     */
    private var loadedPage = 0

    /**
     * Starts as today and changes only through onDateSelected, which rejects past days.
     */
    private var selectedDate = LocalDate.now()


    private val scrollListener = object : EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            if (!isLoading) {
                Logg.d("scroll loading more $page $totalItemsCount")
                loadMore()
            }
        }
    }) {
        override val visibleThreshold = 3
    }

    /**
     * The initializer reads UserRepository.city with !!, so the city must be set before the
     * fragment is constructed.
     */
    private val sortDelegate = SortDialogDelegate(
            fragment = this,
            orderByTypes = UserRepository.city!!.settings.doctors.orderByTypes
    ) {
        onSortingChanged(it)
    }

    private val args: SearchDoctorsFragmentArgs by navArgs()

    private val toolbarDelegate = ToolbarDelegate(this, R.string.empty)


    /**
     * Lazy, so BaseFragment's list is extended only once, on first access, with the toolbar and
     * sort delegates.
     */
    override val delegates by lazy {
        super.delegates.apply {
            add(toolbarDelegate)
            add(sortDelegate)
        }
    }

    private val adapter = DoctorAndScheduleAdapter()
    private var pageRequest: Disposable? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchDoctorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            lDatePicker.root.setInvisibleState(!UserRepository.city!!.settings.allowTimeslots)

            bSort.imageView7.setColorFilter(resources.getColor(R.color.colorPrimary))
            bSort.tvSortText.hide()
            bSort.tvSortName.hide()

            rvResults.layoutManager = LinearLayoutManager(mainActivity())
            rvResults.adapter = adapter
            rvResults.addOnScrollListener(scrollListener)

            adapter.setOnItemClickListener {
                findNavController().navigate(SearchDoctorsFragmentDirections.actionSearchDoctorsFragmentToDoctorCardFragment(it.id))
            }
            // Both targets get the same AppointmentParams; createAuthorisedAppointments decides
            // which booking screen opens.
            adapter.onTimeClickListener = { doctor, timeSlot ->
                findNavController().navigate(
                        if (UserRepository.createAuthorisedAppointments())
                            SearchDoctorsFragmentDirections.actionSearchDoctorsFragmentToCreateAppointmentFragment(AppointmentParams(doctor, timeSlot))
                        else
                            SearchDoctorsFragmentDirections.actionSearchDoctorsFragmentToCreateAppointmentUnauthorizedFragment(AppointmentParams(doctor, timeSlot))
                )
            }
            // The date is passed as a compact eight-digit yyyyMMdd string.
            adapter.onNearestSlotClickListener = { id, date ->
                findNavController().navigate(SearchDoctorsFragmentDirections.actionSearchDoctorsFragmentToDoctorCardFragment(id, date.format(DateTimeFormatter.BASIC_ISO_DATE)))
            }

            displayDate(selectedDate)
            lDatePicker.root.setOnClickListener {
                DatePickerUtil.createDatePicker(mainActivity(), selectedDate) {
                    onDateSelected(it)
                }
            }

            // Loads the first page when the view is created.
            update()
        }
    }

    internal fun loadMore() {
        binding.run {
            isLoading = true
            // The full-size progress bar is used for the first page and the small one when
            // appending to a list that already has items.
            if (adapter.items.isEmpty())
                progressBar.show()
            else
                progressBarMini.show()

            // Kept so that update can dispose a request that is still running before it restarts
            // from page 1.
            pageRequest = subscribeManaged(
                    getResultsSingle(loadedPage + 1),
                    { result ->
                        loadedPage++
                        Logg.d(loadedPage)
                        progressBar.hide()
                        progressBarMini.hide()
                        // Schedules and doctors come from the same page result, so the slots added
                        // here belong to the doctors added next.
                        adapter.addSchedules(result.second)
                        adapter.addItemsAndUpdate(result.first)
                        tvNothingFound.setGoneState(adapter.items.isNotEmpty())
                        isLoading = false
                    },
                    { error ->
                        progressBar.hide()
                        progressBarMini.hide()
                        // A failed page keeps the pages already shown; only a failed first page
                        // leaves the list empty.
                        if (loadedPage == 0) adapter.updateItems(emptyList())
                        applyErrorToastMixin(error)
                        isLoading = false
                    }
            )
        }
    }

    /**
     * Restarting from page 0 with an empty list means loadMore fetches page 1 again, for example
     * after a sort change. A page still loading for the old order is dropped.
     */
    private fun update() {
        pageRequest?.dispose()
        loadedPage = 0
        adapter.updateItems(emptyList())
        loadMore()
    }

    /**
     * Reloads only the schedules for doctors already in the adapter, for selectedDate; the doctor
     * list and loadedPage stay unchanged.
     */
    private fun updateSchedules() {
        binding.run {
            subscribeManaged(
                    DoctorsRepository.getDoctorsSchedules(selectedDate, adapter.items.map { it.id })
                            .attachProgressbar(progressBar)
                            .disableClicksWhenLoading(bSort.root, lDatePicker.root),
                    {
                        adapter.updateSchedules(it)
                    },
                    { applyErrorToastMixin(it) }
            )
        }
    }

    private fun onDateSelected(date: LocalDate) {
        // isBefore is strict, so today is accepted and only earlier days are rejected, with a
        // toast and no state change.
        if (date.isBefore(LocalDate.now())) {
            Toaster.showResource(
                    R.string.search_doctors_date_past,
                    background = R.color.red_light.toColorInt(),
                    backgroundDrawable = R.drawable.bg_gray_rounded
            )
            return
        }
        selectedDate = date
        displayDate(date)
        updateSchedules()
    }

    /**
     * The sort type argument is not used; update restarts paging, and getResultsSingle reads
     * sortDelegate.currentSortType for each page.
     */
    private fun onSortingChanged(sortType: SortDialogDelegate.SortType) {
        update()
    }

    /**
     * Single.just(Stub).flatMap defers reading args and setting the toolbar title until
     * subscription. A query takes precedence over a specialization. The page number is passed
     * through unchanged.
     */
    private fun getResultsSingle(page: Int): Single<Pair<List<Doctor>, Map<Int, AppRepository.DoctorTimeSlots>>> {
        Logg.d("loading $page")
        return Single.just(Stub)
                .flatMap {
                    when {
                        args.query != null -> {
                            val query = args.query!!
                            // The title is set again on every page request, not only for the first
                            // one.
                            toolbarDelegate.setTitle(query)
                            return@flatMap SearchRepository.searchDoctors(query, sortDelegate.currentSortType, page)
                        }
                        args.specialization != null -> {
                            val specialization: Specialization = args.specialization!!
                            toolbarDelegate.setTitle(specialization.name)
                            return@flatMap SearchRepository.searchDoctorsBySpecialization(specialization, sortDelegate.currentSortType, page)
                        }
                        else -> {
                            // With neither argument, the Single never emits or fails, so isLoading
                            // stays true and the progress bar is never hidden.
                            return@flatMap Single.never<List<Doctor>>()
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .map { doctors ->
                    Pair(doctors, DoctorsRepository.getDoctorsSchedulesBlocking(selectedDate, doctors.map { it.id }))
                }
                .applySchedulers()
    }

    private fun displayDate(date: LocalDate) {
        binding.lDatePicker.tvDate.text = date.format(MyApplication.DATE_FORMAT)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the view is gone while the fragment instance may live on.
        _binding = null
    }
}
