/*
 * Builds the app's home screen: a search entry, menu and notification buttons, a city name or
 * logo, and a bottom slider panel. The panel's content depends on login and signed-declaration
 * status. Because the slider's height and offset come from measured view sizes, they are set only
 * after layout, through doOnPreDraw or one-shot layout listeners. Those values are then recomputed
 * whenever the nearest appointment card appears or disappears. The open or closed state of the
 * panel lives in closedPanelStateDelegate, which the slider listener keeps in sync. The last shown
 * appointment and the patient it belongs to are saved to the bundle and restored across
 * recreation.
 */
package ua.welvador.likari.screens.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.delegates.StateDelegate
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentMainBinding
import ua.welvador.likari.databinding.LayoutProfileBinding
import ua.welvador.likari.entity.Appointment
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.entity.isVirtual
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.applyLayoutParams
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.makeInvisible
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.setMargin
import ua.welvador.likari.utility.pure.show

class MainFragment : BaseFragment<MainActivity>() {
    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentMainBinding get() = _binding!!
    /**
     * Cached so the nearest-appointment card can be filled at once on recreation, before the fresh
     * request answers; initViews discards it when the selected patient differs.
     */
    var lastAppointment: Appointment? = null
    /**
     * Id of the patient whose appointment is cached; stored in the bundle as -1 when null.
     */
    var selectedPatientId: Int? = null
    /**
     * Fallback for the panel state when the delegate holds no value; both menu branches set it to
     * true before it is read.
     */
    private var sliderDefaultStateClosed = false

    /**
     * Holds "panel closed", not "panel open", and starts as true; the slider's open listener
     * writes the negated flag here.
     */
    private val closedPanelStateDelegate = StateDelegate<Boolean>(this).apply { state = true }
    /**
     * Lazy, so the state delegate is appended to the inherited list once, on first access, rather
     * than on every read.
     */
    override val delegates: MutableList<BaseFragment.FragmentDelegate<MainActivity>> by lazy {
        super.delegates.also { it.add(closedPanelStateDelegate) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ADJUST_PAN makes the activity window pan instead of resizing when the keyboard opens,
        // which leaves the measured slider root height unchanged.
        mainActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewCreated.
        outState.putParcelable("lastAppointment", lastAppointment)
        outState.putInt("selectedPatientId", selectedPatientId ?: -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Also called from onStart; it is called here as well so the label is right on the first
        // frame.
        displayStagingMode()

        // Only present on recreation; a fresh start keeps both fields at their initial null
        // values.
        savedInstanceState?.let {
            lastAppointment = it.getParcelable("lastAppointment")

            selectedPatientId = it.getInt("selectedPatientId")
        }

        initViews()
        println("after init")

        // A logged-in user triggers this check here, in onResume and in initAuthorized, so each of
        // those calls subscribes to a new notifications request.
        if (UserRepository.isLoggedIn())
            checkNotifications()

        binding.layoutCovid2019.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToVaccinationAppointmentFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserRepository.isLoggedIn())
            checkNotifications()
    }

    /**
     * Shows the red dot when any notification has a null or empty readTime; e.g. read times ["x",
     * null] give indexOfFirst 1, not -1, so setGoneState(false) keeps the dot visible. On error
     * the dot is hidden and a toast is shown. The isAdded checks guard against results arriving
     * after the fragment has been detached.
     */
    private fun checkNotifications() {
        AppRepository.getNotifications(null).subscribeManaged(
            { notifications ->
                if (isAdded) {
                    // The dot is hidden when there is no unread notification
                    binding.bNotificationDot.setGoneState(notifications.indexOfFirst { it.readTime.isNullOrEmpty() } == -1)
                }
            },
            {
                if (isAdded) {
                    applyErrorToastMixin(it)
                    binding.bNotificationDot.hide()
                }
            }
        )
    }


    /**
     * Wires the static buttons, picks one of three panel states, shows the matching layout, and
     * sizes the slider once measurements exist.
     */
    private fun initViews() {
        // The local copy is captured by the layout and pre-draw lambdas below, so they keep using
        // this view's binding rather than reading _binding later.
        val binding = this.binding
        binding.lSearch.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToSearchFragment())
        }
        binding.bMenu.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.actionGlobalMenuFragment())
        }
        // The slider reports true when opened; the delegate stores the closed flag, hence the
        // negation.
        binding.sliderRoot.stateOpenListener = {
            closedPanelStateDelegate.state = !it
        }

        // Tints the nine profile-menu icons with the primary color.
        arrayOf(
            binding.lProfile.imageView30,
            binding.lProfile.imageView31,
            binding.lProfile.imageView32,
            binding.lProfile.imageView33,
            binding.lProfile.imageView34,
            binding.lProfile.imageView35,
            binding.lProfile.imageView36,
            binding.lProfile.imageView37,
            binding.lProfile.imageView38
        ).forEach {
            it.setColorFilter(resources.getColor(R.color.colorPrimary))
        }

        // Example: logged in without a signed declaration gives WITHOUT_DECLARATION; not logged in
        // gives UNAUTHORIZED whatever the declaration status.
        val state = if (UserRepository.isLoggedIn()) {
            if (UserRepository.hasSignedDeclaration())
                BottomMenuState.AUTHORIZED
            else
                BottomMenuState.WITHOUT_DECLARATION
        } else {
            BottomMenuState.UNAUTHORIZED
        }

        // Both layouts and the slider start hidden; the branch below shows the right layout, and
        // initBottomMenu reveals the slider only after it has been sized.
        binding.lProfile.root.hide()
        binding.lAuth.root.hide()
        binding.slider.makeInvisible()

        // Guests get a dialog asking them to log in instead of the notifications screen.
        binding.bNotification.setOnClickListener {
            if (UserRepository.isLoggedIn())
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToNotificationsFragment()
                )
            else {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.please_login)
                    .create()
                    .show()
            }
        }

        when (state) {
            BottomMenuState.UNAUTHORIZED -> {
                binding.lAuth.root.show()
                binding.lAuth.tvAuthText.setText(R.string.auth_text)
                // The dimension is a float in pixels; toInt truncates it.
                binding.sliderRoot.collapsedHeightPx =
                    resources.getDimension(R.dimen.slider_unauthorized_start_height).toInt()
                sliderDefaultStateClosed = true
                // Guests cannot drag the panel; it stays at its collapsed height.
                binding.sliderRoot.setScrollEnabled(false)
                initUnauthorized()
                // Measured sizes exist just before the first draw. With sliderDefaultStateClosed
                // true, root height 1600 and collapsed height 300 give a top offset of 1300, and
                // the slider height is the auth text height plus the button height.
                binding.slider.doOnPreDraw {
                    val measuredHeight = if (sliderDefaultStateClosed)
                        binding.sliderRoot.measuredHeight - binding.sliderRoot.collapsedHeightPx
                    else
                        binding.sliderRoot.measuredHeight - (binding.slider.measuredHeight - 1)
                    initBottomMenu(
                        binding.lAuth.tvAuthText.measuredHeight + binding.lAuth.bAuth.measuredHeight,
                        measuredHeight
                    )
                }
            }
            BottomMenuState.WITHOUT_DECLARATION, BottomMenuState.AUTHORIZED -> {
                binding.lProfile.root.show()
                // The selected patient may be null; that case takes the non-virtual path.
                updateBottomProfileMenuByPatientStatus(binding.lProfile, patient = UserRepository.selectedPatient)
                binding.sliderRoot.collapsedHeightPx =
                    resources.getDimension(R.dimen.slider_start_height).toInt()
                sliderDefaultStateClosed = true
                // Uses the stored closed flag, or the default when it is null; a
                // ClassCastException while reading the state also falls back to the default.
                val panelClosed = try {
                    closedPanelStateDelegate.state ?: sliderDefaultStateClosed
                } catch (e: ClassCastException) {
                    sliderDefaultStateClosed
                }
                binding.sliderRoot.setScrollEnabled(true)
                initAuthorized()
                // Only the WITHOUT_DECLARATION state reaches this hide.
                if (!UserRepository.hasSignedDeclaration()) {
                    binding.lProfile.lFamilyDoctor.hide()
                }
                // A different patient is now selected, so the cached appointment belongs to
                // someone else and is dropped before it can be shown.
                if (selectedPatientId != UserRepository.selectedPatient?.id) {
                    lastAppointment = null
                }
                selectedPatientId = UserRepository.selectedPatient?.id
                // Shows the cached card at once; the request further down replaces it when it
                // answers.
                lastAppointment?.let { showAppointment(binding, it) }
                // If the root is already laid out with no pending layout, measurements are current
                // and sizing can run now; otherwise it waits for the next layout pass.
                if (
                    binding.sliderRoot.isLaidOut &&
                    !binding.sliderRoot.isLayoutRequested
                ) {
                    // Slider height is the sum of the profile items' measured heights plus the
                    // drag handle. Example: items 200, 150 and 150 plus a handle of 40 give 540.
                    // With root height 1600, flowPosition = min(1599, 539) = 539, so the slider is
                    // always kept at least one pixel shorter than the root.
                    val contentsHeight = (binding.lProfile.lProfileItems
                        .let { (0 until it.childCount).sumBy { pos -> it.getChildAt(pos).measuredHeight } } + binding.dragView.measuredHeight)
                        .toFloat()
                    val flowPosition = kotlin.math.min(
                        binding.sliderRoot.measuredHeight.toFloat() - 1f,
                        contentsHeight - 1f
                    ).toInt()
                    initBottomMenuAuthorized(
                        panelClosed,
                        flowPosition,
                        binding.sliderRoot.measuredHeight
                    )
                } else {
                    // A one-shot listener: it removes itself first so that later layout passes do
                    // not resize the slider again.
                    binding.sliderRoot.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            binding.sliderRoot.removeOnLayoutChangeListener(this)
                            val contentsHeight =
                                (binding.lProfile.lProfileItems
                                    .let { (0 until it.childCount).sumBy { pos -> it.getChildAt(pos).measuredHeight } } + binding.dragView.measuredHeight)
                                    .toFloat()
                            val flowPosition = kotlin.math.min(
                                binding.sliderRoot.measuredHeight.toFloat() - 1f,
                                contentsHeight - 1f
                            ).toInt()
                            initBottomMenuAuthorized(
                                panelClosed,
                                flowPosition,
                                binding.sliderRoot.measuredHeight
                            )
                        }
                    })
                }
                // The nearest appointment is the first upcoming one of the selected patient.
                AppRepository.getAppointments(false, 1).subscribeManaged(
                    { showAppointment(binding, it.data.firstOrNull()) }, { applyErrorToastMixin(it) })
            }
        }
        // Runs in both the guest and the logged-in states.
        binding.initCityAndLogo()
    }

    /**
     * A virtual patient sees only appointments, patient info and the bottom spacer. Other
     * patients, and a null patient, only get the spacer shown; every other item keeps the
     * visibility it already has.
     */
    private fun updateBottomProfileMenuByPatientStatus(
        binding: LayoutProfileBinding,
        patient: Patient?
    ) {
        if (patient?.isVirtual == true) {
            binding.apply {
                lCode.hide()
                bottomSpace.show()
                lAppointments.show()
                lPrescriptions.hide()
                lFamilyDoctor.hide()
                lIndicators.hide()
                lAmbContacts.hide()
                lVaccinations.hide()
                lExaminations.hide()
                lPatientInfo.show()
            }
        } else {
            binding.bottomSpace.show()
        }
    }

    /**
     * Fills or hides the nearest-appointment card, updates the cache, and then resizes the slider.
     * Unlike initViews, it keeps the slider's current measured height and recomputes only its
     * offset from the panel state. It finishes with requestLayout, so the change in the card's
     * visibility is measured and any pending layout listener fires.
     */
    private fun showAppointment(binding: FragmentMainBinding, appointment: Appointment?) {
        val lProfile = binding.lProfile

        if (appointment != null) {
            lProfile.lNearestAppointment.show()
            lProfile.tvDoctorName.setText(appointment.doctor.fullName)
            lProfile.tvDoctorSpeciality.text = appointment.speciality?.name
            // DATE_FORMAT comes from MyApplication; the time uses LocalTime.toString, so 09:30
            // prints as "09:30" and 09:30:15 prints as "09:30:15".
            lProfile.tvDate.text = appointment.dateTime.toLocalDate().format(MyApplication.DATE_FORMAT)
            lProfile.tvTime.text = appointment.dateTime.toLocalTime().toString()

            lProfile.lNearestAppointment.setOnClickListener {
                findNavController().navigate(MainFragmentDirections.actionMainFragmentToAppointmentsFragment())
            }
            // Cached here so onSaveInstanceState stores the card that is actually on screen.
            lastAppointment = appointment
            if (
                binding.sliderRoot.isLaidOut &&
                !binding.sliderRoot.isLayoutRequested
            ) {
                // Example: closed panel, root 1600 and collapsed height 300 give an offset of
                // 1300; the slider height stays at its measured value.
                initBottomMenuAuthorized(
                    closedPanelStateDelegate.state ?: sliderDefaultStateClosed,
                    binding.slider.measuredHeight,
                    binding.sliderRoot.measuredHeight
                )
            } else {
                binding.sliderRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        binding.sliderRoot.removeOnLayoutChangeListener(this)
                        initBottomMenuAuthorized(
                            closedPanelStateDelegate.state ?: sliderDefaultStateClosed,
                            binding.slider.measuredHeight,
                            binding.sliderRoot.measuredHeight
                        )
                    }
                })
            }
        } else {
            // Cleared so that no stale appointment is saved or shown on recreation.
            lastAppointment = null
            lProfile.lNearestAppointment.hide()
            if (
                binding.sliderRoot.isLaidOut &&
                !binding.sliderRoot.isLayoutRequested
            ) {
                initBottomMenuAuthorized(
                    closedPanelStateDelegate.state ?: sliderDefaultStateClosed,
                    binding.slider.measuredHeight,
                    binding.sliderRoot.measuredHeight
                )
            } else {
                binding.sliderRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        binding.sliderRoot.removeOnLayoutChangeListener(this)
                        initBottomMenuAuthorized(
                            closedPanelStateDelegate.state ?: sliderDefaultStateClosed,
                            binding.slider.measuredHeight,
                            binding.sliderRoot.measuredHeight
                        )
                    }
                })
            }
        }

        // Forces a layout pass so the resized card is measured, which also fires the one-shot
        // listener when one was registered above.
        binding.sliderRoot.requestLayout()
    }


    /**
     * Shows the city name and, when the city has a mobile logo, loads it with Glide into ivLogo.
     * The load runs inside the condition and only when city, settings and logo are all non-null,
     * thanks to short-circuit evaluation. When any of them is null, the arrow is hidden. On
     * success the city name text is hidden so that the logo replaces it; on failure the arrow is
     * hidden. Both callbacks return false so that Glide still updates the target itself.
     */
    fun FragmentMainBinding.initCityAndLogo() {
        tvCityName.text = UserRepository.city?.name
        val selectedCity = UserRepository.city
        val settings = selectedCity?.settings
        val mobileLogo = settings?.mobileLogo
        if (
            selectedCity == null ||
            settings == null ||
            mobileLogo == null ||
            Glide.with(ivLogo)
                .setDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .load(mobileLogo)
                .placeholder(R.drawable.im_logo)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        ivArrow.hide()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        tvCityName.hide()
                        return false
                    }
                })
                .into(ivLogo) == null
        )
            ivArrow.hide()
        // One listener is shared by the arrow, the city name and the logo, so tapping any of them
        // opens city selection.
        val listener =
            View.OnClickListener { navigateToCitySelectionScreen() }
        ivArrow.setOnClickListener(listener)
        tvCityName.setOnClickListener(listener)
        // Uses the fragment's binding property rather than the receiver; from initViews these are
        // the same object.
        binding.ivLogo.setOnClickListener(listener)
    }

    private fun navigateToCitySelectionScreen() {
        // Passes true as the direction's only argument.
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToChooseCityFragment(
                true
            )
        )
    }

    /**
     * The offset equals the root height minus the visible part of the slider. Closed: only
     * collapsedHeightPx shows. Open: all but one pixel shows. Example: open, root 1600, slider 539
     * gives 1600 - 538 = 1062.
     */
    private fun initBottomMenuAuthorized(
        panelClosed: Boolean,
        sliderHeight: Int,
        sliderRootHeight: Int
    ) {
        initBottomMenu(
            sliderHeight,
            sliderRootHeight - when {
                // Slider closed -> only the collapsed height is visible
                panelClosed -> binding.sliderRoot.collapsedHeightPx
                // Slider open -> the whole slider minus 1px is visible
                else -> sliderHeight - 1f
            }.toInt()
        )
    }

    /**
     * Sets the slider's height and hands the offset to setMargin before showing it, so the slider
     * never appears at an unmeasured size.
     */
    private fun initBottomMenu(
        sliderHeight: Int,
        sliderTopMargin: Int
    ) {
        binding.slider.let { slider ->
            slider.applyLayoutParams { height = sliderHeight }
            slider.setMargin(sliderTopMargin)
            slider.show()
        }
    }

    /**
     * Wires the nine profile-menu items to their screens, then refreshes the notification dot.
     */
    private fun initAuthorized() {
        binding.lProfile.let {
            it.lCode.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToBarcodeFragment()
                )
            }
            it.lAppointments.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToAppointmentsFragment()
                )
            }
            it.lPrescriptions.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToPrescriptionsFragment()
                )
            }
            it.lFamilyDoctor.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToMyFamilyDoctorFragment()
                )
            }
            it.lIndicators.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToIndicatorsFragment()
                )
            }
            it.lAmbContacts.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToAmbContactsFragment()
                )
            }
            it.lVaccinations.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToVaccinationsFragment()
                )
            }
            it.lExaminations.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToExaminationsFragment()
                )
            }
            it.lPatientInfo.setOnClickListener {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToMyInfoFragment()
                )
            }
        }
        checkNotifications()
    }

    /**
     * Guests have no notifications to check, so the dot is removed directly instead of being
     * requested.
     */
    private fun initUnauthorized() {
        binding.lAuth.bAuth.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToLoginFragment())
        }
        binding.bNotificationDot.visibility = View.GONE
    }

    /**
     * Runs on every start, so the staging label follows appConfig.stagingMode whenever the screen
     * returns.
     */
    override fun onStart() {
        super.onStart()
        displayStagingMode()
    }

    private fun displayStagingMode() {
        // The label is gone whenever stagingMode is false.
        binding.tvDemoMode setGoneState !CustomApplication.appConfig.stagingMode
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later access to binding throws until onCreateView runs
        // again.
        _binding = null
    }

    /**
     * Chosen once per initViews call; AUTHORIZED and WITHOUT_DECLARATION share one branch, and
     * only the family-doctor visibility tells them apart.
     */
    enum class BottomMenuState {
        UNAUTHORIZED,
        AUTHORIZED,
        WITHOUT_DECLARATION
    }
}
