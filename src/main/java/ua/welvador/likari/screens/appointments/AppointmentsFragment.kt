/*
 * Shows the appointments screen as a two-page pager of `AppointmentsListFragment` pages (created
 * with `false` and `true`), plus a confirmation bottom sheet for cancelling an appointment.
 * `onCreateView` inflates the binding, and `onViewCreated` builds the pages and attaches the pager
 * adapter once the root view has been laid out. After the adapter is attached, `tabsDelegate` is
 * told through `onTabsLoaded`. `cancelAppointment` returns a `Single` that settles only after the
 * user confirms and the repository call finishes. The companion `displayAppointment` fills a
 * `LayoutAppointmentBinding` with doctor, date, division and optional fields.
 */
package ua.welvador.likari.screens.appointments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.threeten.bp.LocalDateTime
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.databinding.FragmentAppointmentsBinding
import ua.welvador.likari.databinding.LayoutAppointmentBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.delegates.TabsDelegate
import ua.welvador.likari.entity.Appointment
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.appointments.pager.AppointmentsListFragment
import ua.welvador.likari.utility.Logg
import ua.welvador.likari.utility.pure.DpUtils
import ua.welvador.likari.utility.pure.goneIfNull
import ua.welvador.likari.utility.pure.setMargin
import ua.welvador.likari.views.FieldView

class AppointmentsFragment :
    BaseFragment<MainActivity>(),
    BottomsheetsMixin,
    ShowIncompleteNotification {

    /**
     * Holds the binding only between `onCreateView` and `onDestroyView`, so reading `binding`
     * outside that window throws.
     */
    private var _binding: FragmentAppointmentsBinding? = null
    private val binding: FragmentAppointmentsBinding
        get() = _binding!!
    /**
     * Built lazily, so the same instance is both registered in `delegates` and notified from
     * `displayTabs`.
     */
    private val tabsDelegate by lazy {
        TabsDelegate(
            fragment = this,
            tabViewsIds = listOf(R.id.tv1, R.id.tv2),
            pagerId = R.id.vpInfo,
            indicatorId = R.id.ivIndicator
        )
    }
    /**
     * Adds the toolbar delegate and the shared `tabsDelegate` to the list that comes from the base
     * class.
     */
    override val delegates by lazy {
        super.delegates.apply {
            add(
                MenuToolbarDelegate(
                    fragment = this@AppointmentsFragment,
                    titleRes = R.string.appointments,
                    iconRes = R.drawable.ic_appointments
                )
            )
            add(
                tabsDelegate
            )
        }
    }
    /**
     * Assigned in `onViewCreated` before `displayTabs` can run, including the deferred run from
     * the layout listener.
     */
    private lateinit var tabs: List<Fragment>
    /**
     * Replaced on every `cancelAppointment` call, and `onBackPressed` closes it if it exists.
     */
    internal var bottomsheetCancelConfirmation: Bottomsheet<Any?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppointmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs = listOf(
            AppointmentsListFragment.newInstance(false),
            AppointmentsListFragment.newInstance(true)
        )
        if (view.isLaidOut && !view.isLayoutRequested) {
            // view is laid out and not in layout request
            displayTabs(tabs)
        } else {
            // view is not laid out yet. Wait layout to obtain width
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first keeps `displayTabs` to a single run, even though
                    // later layout passes would fire it again.
                    view.removeOnLayoutChangeListener(this)
                    displayTabs(tabs)
                }
            })
        }
        // Uses a safe call because `incompleteCross` may be absent from the inflated layout; when
        // present, a click hides the notification.
        binding.root.findViewById<View>(R.id.incompleteCross)?.setOnClickListener { showIncompleteNotification(false) }
    }

    /**
     * Returns a `SingleSubject` that succeeds with `app` when the repository cancel succeeds and
     * errors with its failure otherwise. The sheet is hidden in both cases. If the user never taps
     * yes, the returned `Single` never settles.
     */
    fun cancelAppointment(app: Appointment): Single<Appointment> {
        val deferral = SingleSubject.create<Appointment>()
        val bottomsheetView = binding.lBottomsheetConfirmation.root
        val message =
            mainActivity().resources.getString(R.string.create_appointment_cancel_appointment_confirmation)
        // A new sheet object is created on each call and reuses the same confirmation view from
        // the binding.
        bottomsheetCancelConfirmation = object : Bottomsheet<Any?>(bottomsheetView, message) {
            override fun onYesClick(data: Any?) {
                AppRepository.cancelAppointment(app.id).subscribeManaged({
                    bottomsheetCancelConfirmation!!.hide()
                    deferral.onSuccess(app)
                }, {
                    bottomsheetCancelConfirmation!!.hide()
                    deferral.onError(it)
                })
                super.onYesClick(data)
            }
        }
        bottomsheetCancelConfirmation!!.show()
        return deferral
    }

    override fun showIncompleteNotification(visible: Boolean) {
        // The notification lives inside a pager page, so the lookup returns null until that page
        // is inflated, and the call then does nothing.
        val incompleteNotification = binding.vpInfo.findViewById<View>(R.id.incompleteLayout)
        incompleteNotification?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun displayTabs(tabs: List<Fragment>) {
        // With `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT`, only the visible page reaches the resumed
        // state while the other stays started.
        binding.vpInfo.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int) = tabs[position]
            // The fixed count of 2 matches the two entries built in `onViewCreated`; `getItem`
            // indexes `tabs` directly.
            override fun getCount() = 2
        }
        // Called after the adapter is attached, so the delegate sees a pager that already has its
        // pages.
        tabsDelegate.onTabsLoaded()
    }

    /**
     * Clears the selection on both tab views, then marks `tV` as selected. It sizes the indicator
     * to the measured width of `tV` and slides it to the x of `tV` over 100 ms.
     */
    private fun selectTab(tV: View) {
        binding.run {
            listOf(tv1, tv2).forEach { it.isSelected = false }
            tV.isSelected = true
            // The layout params are written back so the width change is applied.
            with(ivIndicator.layoutParams) {
                width = tV.measuredWidth
                ivIndicator.layoutParams = this
            }
            ivIndicator.animate().x(tV.x).setDuration(100).start()
        }
    }

    /**
     * Returns `true` when an open cancel sheet consumed the back press; otherwise it defers to the
     * base class.
     */
    override fun onBackPressed(): Boolean {
        if (closeBottomsheets(
                *listOfNotNull(bottomsheetCancelConfirmation).toTypedArray()
            )
        ) return true
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after `super` so the view hierarchy is not retained once the view is destroyed.
        _binding = null
    }


    companion object {
        /**
         * Fields with null or empty values are hidden as follows. The registry phone and cabinet
         * are hidden when null, while request number and patient name are hidden when null or
         * empty. Division name and address receive null text but keep their visibility.
         */
        @SuppressLint("SetTextI18n")
        fun displayAppointment(
            binder: LayoutAppointmentBinding,
            doctor: Doctor,
            division: Division?,
            dateTime: LocalDateTime,
            cabinet: String?,
            speciality: String? = null,
            addMargin: Boolean = false,
            requestNumber: String? = null,
            patientName: String? = null,
            doctorClickListener: ((Doctor) -> Unit)? = null
        ) {
            DoctorsAdapter.bindDoctor(binder.lDoctor, doctor)
            // The listener is always attached, but a click invokes the callback only when a
            // non-null callback was passed.
            binder.lDoctor.root.setOnClickListener { doctorClickListener?.invoke(doctor) }
            // When `speciality` is null, the speciality text set by `bindDoctor` stays as it is.
            speciality?.let { binder.lDoctor.tvDoctorSpeciality.text = it }
            DoctorsAdapter.bindRating(binder.lDoctor.lRating, doctor.rating)
            binder.include12.tvDate.text = MyApplication.formatDateUkrainianWithYear(dateTime)
            Logg.d("division: $division", "displayAppointment")
            binder.fvDivisionName.apply {
                text = division?.name
            }
            binder.fvDivisionAddress.apply {
                text = division?.address
            }
            binder.fvRegistryPhoneNumber.apply {
                text = division?.registryPhoneNumbersString
                goneIfNull(division?.registryPhoneNumbersString)
            }
            binder.fvCabinet.apply {
                text = cabinet
                goneIfNull(cabinet)
            }
            // Bottom margins and dividers are reset first, so neither a margin added nor a divider
            // removed in an earlier bind stays on a field that is no longer last.
            listOf(binder.fvDivisionAddress, binder.fvRegistryPhoneNumber, binder.fvCabinet).forEach {
                it.setMargin(bottom = 0)
                it.showDivider = true
            }
            // the last visible field gets no divider
            listOf<FieldView>(binder.fvDivisionAddress, binder.fvRegistryPhoneNumber, binder.fvCabinet)
                .lastOrNull { it.isVisible }
                ?.apply {
                    showDivider = false
                    if (addMargin) setMargin(
                        bottom = DpUtils.dpToPx(16).toInt()
                    )
                }
            // Null when the doctor has no specialization; this field's visibility is not changed
            // here.
            binder.fvSpecialization.text = doctor.specialization?.name
            binder.fvRequestNumber.apply {
                // Visibility is set before the text, so an empty string hides the field even
                // though it is still assigned.
                isVisible = !requestNumber.isNullOrEmpty()
                text = requestNumber
            }
            binder.fvPatientName.apply {
                isVisible = !patientName.isNullOrEmpty()
                text = patientName
            }
        }
    }

    /**
     * Contract for screens that bind from a plain `View` rather than a binding. It has no
     * speciality, request number or patient name parameters.
     */
    interface DisplayAppointment {
        fun displayAppointment(
            view: View,
            doctor: Doctor,
            division: Division?,
            dateTime: LocalDateTime,
            cabinet: String?,
            addMargin: Boolean = false,
            doctorClickListener: ((Doctor) -> Unit)? = null
        )
    }
}
