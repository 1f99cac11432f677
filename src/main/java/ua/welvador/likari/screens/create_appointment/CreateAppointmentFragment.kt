/*
 * Confirms and books the appointment described by the navigation args. After filling in the
 * appointment details, it fetches the doctor's schedule again for that date and wires up the
 * controls only if the slot is still FREE; otherwise it shows a busy sheet. The patient comes from
 * UserRepository's selected-patient observable. Next is enabled only for a chosen non-virtual
 * patient and, on direct-only slots, a 16-character referral number. Next opens the confirmation
 * sheet, Yes runs createAppointment, and the success sheet leads to the main screen.
 */
package ua.welvador.likari.screens.create_appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.databinding.FragmentCreateAppointmentBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.entity.Status
import ua.welvador.likari.entity.isVirtual
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.DoctorsRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.appointments.AppointmentsFragment
import ua.welvador.likari.screens.create_appointment_unauthorized.CreateAppointmentUnauthorizedFragmentArgs
import ua.welvador.likari.screens.menu.MenuFragment
import ua.welvador.likari.screens.menu.MenuPatientsBottomsheet
import ua.welvador.likari.utility.pure.Utils
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.utils.attachProgressbar
import ua.welvador.likari.utility.utils.disableClicksWhenLoading
import ua.welvador.likari.utility.utils.doOnWait

/**
 * Keeps only the patients with a positive id; this is the list the patient chooser shows.
 */
fun List<Patient>.notVirtual() = filter { it.id > 0 }
/**
 * True when at least one patient has a positive id; an empty list gives false.
 */
fun List<Patient>.hasNotVirtual() = isNotEmpty() && any { it.id > 0 }

class CreateAppointmentFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {

    companion object {

        const val SLIDE_DURATION = 300L

    }

    private var _binding: FragmentCreateAppointmentBinding? = null
    private val binding
        get() = _binding!!

    /**
     * All four sheets are assigned in initBottomsheets during onViewCreated, and reading one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomsheetConfirmation: Bottomsheet<Any>
    private lateinit var bottomsheetSuccess: Bottomsheet<Patient>
    private lateinit var bottomsheetBusy: Bottomsheet<Any>
    internal lateinit var bottomsheetChoosePatient: Bottomsheet<List<Patient>>

    private val args by navArgs<CreateAppointmentFragmentArgs>()

    /**
     * Kept as a field so that initToolbarTitle can replace the title after the delegate is
     * registered.
     */
    private val toolbarDelegate = ToolbarDelegate(this, R.string.create_appointment, R.drawable.ic_indicators)

    override val delegates: MutableList<BaseFragment.FragmentDelegate<MainActivity>> by lazy {
        super.delegates.apply {
            add(toolbarDelegate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCreateAppointmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbarTitle()
        // The sheets must exist before loadDoctorSchedule, because its callback may show the busy
        // sheet.
        initBottomsheets()

        setupAppointmentInfo()
        loadDoctorSchedule(view)
    }

    private fun initToolbarTitle() {
        // isVaccination is a nullable Boolean, and == true treats null as false.
        if (args.appointmentParams.isVaccination == true) {
            toolbarDelegate.setTitle(getString(R.string.vaccination_appointment))
        }
    }

    private fun setupAppointmentInfo() {
        binding.apply {

            // The referral input starts hidden and is shown further down only for direct-only
            // slots; it is pre-filled with any predetermined number.
            lEnterNumberOfDirection.hide()
            args.appointmentParams.predeterminedNumber?.let {
                layoutEnterNuberDirection.etNumber.setText(it)
            }

            // Position of the doctor's job whose id equals the slot's jobId; it is null when the
            // doctor has no jobs or none match.
            val jobPosition = args.appointmentParams.doctor.jobs?.firstOrNull {
                it.id == args.appointmentParams.timeSlot.jobId
            }?.position

            AppointmentsFragment.displayAppointment(
                layoutAppointment,
                args.appointmentParams.doctor,
                args.appointmentParams.doctor.getDivisionForJobId(args.appointmentParams.timeSlot.jobId),
                args.appointmentParams.timeSlot.dateTime,
                args.appointmentParams.timeSlot.cabinet,
                jobPosition
            )

            if (args.appointmentParams.isVaccination == true) {
                layoutAppointment.lDoctor.tvDoctorSpeciality.hide()
            }
            if (args.appointmentParams.timeSlot.directOnly == true) {
                lEnterNumberOfDirection.show()
            }
        }

    }

    /**
     * No click listeners are set until this check passes, so when the slot is busy the screen
     * offers only the busy sheet. Example: if the slot's timestamp now comes back with a status
     * other than FREE, stillAvailable is false and the sheet's button pops the back stack.
     */
    private fun loadDoctorSchedule(view: View) {
        // make sure timeslot is still available
        subscribeManaged(
            DoctorsRepository.getDoctorSchedule(
                args.appointmentParams.doctor.id,
                args.appointmentParams.timeSlot.date,
            ),
            onSuccess = {
                binding.progressBar.hide()

                val stillAvailable = it.timeSlots.any { ts ->
                    ts.timestamp == args.appointmentParams.timeSlot.timestamp
                            && ts.status == Status.FREE
                }

                if (stillAvailable) {
                    initUI(view)
                } else {
                    bottomsheetBusy.show()
                }
            },
            onError = ::applyErrorToastMixin,
        )
    }

    private fun initUI(view: View) {
        binding.apply {
            // Telemedicine is offered only for telemedicine slots and starts unchecked every time
            // the UI is initialised.
            checkTelemedicine.visibility =
                if (args.appointmentParams.timeSlot.isTelemedicine) View.VISIBLE else View.GONE
            checkTelemedicine.isChecked = false

            layoutAppointment.include12.ivEdit.hide()

            bNext.setOnClickListener {
                bottomsheetConfirmation.show()
            }
            bChoosePatient.setOnClickListener {
                showPatientSelector()
            }

            layoutEnterNuberDirection.etNumber.apply {
                // Every edit of the referral number rechecks whether Next may be enabled.
                doAfterTextChanged {
                    checkNextButtonEnabled()
                }
                // Done hides the keyboard and consumes the action; other actions return false so
                // the default handling runs.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideKeyboard(mainActivity())
                        true
                    } else false
                }
            }

            btAnotherPatient.setOnClickListener {
                navigateToUnauthorized()
            }

            // When no patient is selected, the chooser button is hidden. A virtual patient shows
            // the "choose patient" prompt, and a real one is displayed via MenuFragment. Every
            // emission rechecks Next.
            subscribeManaged(
                UserRepository.getSelectedPatientObservable(),
                onSuccess = { patientOptional ->
                    if (!patientOptional.isEmpty()) {
                        val selectedPatient = patientOptional.get()
                        bChoosePatient.show()
                        if (selectedPatient.isVirtual) {
                            tvPatientName.text = getString(R.string.choose_patient)
                        } else {
                            MenuFragment.displaySelectedPatient(view, selectedPatient)
                        }
                    } else {
                        bChoosePatient.hide()
                    }

                    checkNextButtonEnabled()
                },
                this@CreateAppointmentFragment::applyErrorToastMixin
            )

            // Sets the initial button state before the observable emits.
            checkNextButtonEnabled()
        }
    }

    /**
     * While the patient list loads, the chooser button is disabled and the progress bar is shown;
     * the sheet then receives only the patients with a positive id.
     */
    private fun showPatientSelector() {
        subscribeManaged(
            UserRepository.patients
                .disableClicksWhenLoading(
                    binding.bChoosePatient
                )
                .attachProgressbar(binding.progressBar),
            onSuccess = {
                bottomsheetChoosePatient.show(data = it.notVirtual())
            },
            onError = ::applyErrorToastMixin,
        )
    }

    /**
     * Opens the unauthorized booking flow with the same appointmentParams; popUpTo inclusive
     * removes this screen, so Back does not return here.
     */
    private fun navigateToUnauthorized() {
        findNavController().navigate(
            R.id.createAppointmentUnauthorizedFragment,
            CreateAppointmentUnauthorizedFragmentArgs(args.appointmentParams).toBundle(),
            NavOptions.Builder()
                .setPopUpTo(R.id.createAppointmentFragment, true)
                .build()
        )
    }

    /**
     * Example: on a directOnly slot, a referral of length 3 makes correctNumber false and Next
     * stays disabled; when directOnly is null or false, correctNumber is true whatever was typed.
     * A selected, non-virtual patient is also required.
     */
    internal fun checkNextButtonEnabled() {
        val correctNumber =
            !(args.appointmentParams.timeSlot.directOnly == true &&
                    !isReferralNumberValid(binding.layoutEnterNuberDirection.etNumber.rawText.text))

        val selectedPatient = UserRepository.selectedPatient
        binding.bNext.isEnabled = selectedPatient != null
                && !selectedPatient.isVirtual
                && correctNumber
    }

    private fun isReferralNumberValid(value: String?): Boolean {
        // Exactly 16 characters is valid; null is invalid.
        return value != null && value.length == 16
    }

    /**
     * isVaccination is sent as 1 or null, and the referral number only for direct-only slots.
     * While the request runs, the confirmation buttons give way to a progress bar and Next is
     * disabled. Success swaps the confirmation sheet for the success sheet. It reads
     * selectedPatient with !!, which depends on Next being enabled only when a patient is
     * selected.
     */
    internal fun createAppointment() {
        subscribeManaged(
            AppRepository.createAppointment(
                doctorId = args.appointmentParams.doctor.id,
                timeSlot = args.appointmentParams.timeSlot,
                isVaccination = if (args.appointmentParams.isVaccination == true) 1 else null,
                referralNumber = if (args.appointmentParams.timeSlot.directOnly == true)
                    binding.layoutEnterNuberDirection.etNumber.rawText.toString() else null,
                isTelemedicine = binding.checkTelemedicine.isChecked
            )
                .doOnWait(
                    onStart = {
                        binding.lBottomsheetConfirmation.apply {
                            pbBottomsheet.show()
                            // INVISIBLE rather than GONE keeps the buttons' space, so the sheet
                            // layout does not shift while loading.
                            bNo.visibility = View.INVISIBLE
                            bYes.visibility = View.INVISIBLE
                        }
                    },
                    onStop = {
                        binding.lBottomsheetConfirmation.apply {
                            pbBottomsheet.hide()
                            bNo.show()
                            bYes.show()
                        }
                    }
                )
                .disableClicksWhenLoading(
                    binding.bNext
                ),
            onSuccess = {
                bottomsheetConfirmation.hide()

                bottomsheetSuccess.show(
                    getString(R.string.create_appointment_success_title),
                    getString(
                        R.string.create_appointment_success_text,
                        UserRepository.selectedPatient!!.name,
                        args.appointmentParams.timeSlot.date.format(MyApplication.DATE_FORMAT) + getString(R.string.year1),
                        args.appointmentParams.timeSlot.time.format(MyApplication.TIME_FORMAT)
                    )
                )
            },
            onError = {
                applyErrorToastMixin(it)
                bottomsheetConfirmation.hide()
            }
        )
    }

    private fun initBottomsheets() {
        binding.apply {
            // The message embeds the doctor's short name and the slot's date-time; Yes starts the
            // booking.
            bottomsheetConfirmation = object : Bottomsheet<Any>(
                lBottomsheetConfirmation.root,
                getString(
                    R.string.create_appointment_confirmation,
                    args.appointmentParams.doctor.shortName,
                    args.appointmentParams.timeSlot.dateTime.format(MyApplication.DATE_TIME_FORMAT)
                )
            ) {
                override fun onYesClick(data: Any?) {
                    createAppointment()
                }
            }

            // Confirming success navigates to the main screen, and the confirm button gets the
            // success-specific label.
            bottomsheetSuccess = object : Bottomsheet<Patient>(
                lBottomsheetSuccess.root
            ) {
                override fun onConfirmClick(data: Patient?) {
                    navigateToMain()
                }
            }.apply {
                view.findViewById<TextView>(R.id.bConfirm)
                    .setText(R.string.create_appointment_success_button)
            }

            // Shown when the slot is no longer free; its button, relabelled Back, pops back to the
            // previous screen.
            bottomsheetBusy = object : Bottomsheet<Any>(
                lBottomsheetBusy.root,
                getString(R.string.create_appointment_slot_busy)
            ) {
                override fun onConfirmClick(data: Any?) {
                    findNavController().popBackStack()
                }
            }.apply {
                view.findViewById<TextView>(R.id.bConfirm)
                    .setText(R.string.back)
            }

            bottomsheetChoosePatient = MenuPatientsBottomsheet(
                this@CreateAppointmentFragment,
                lBottomsheetChoosePatient.root
            )
        }
    }

    internal fun navigateToMain() {
        findNavController().navigate(
            CreateAppointmentFragmentDirections.actionGlobalMainFragment()
        )
    }

    /**
     * Back first tries to close an open sheet; the default back handling runs only when
     * closeBottomsheets returns false.
     */
    override fun onBackPressed(): Boolean {
        return closeBottomsheets(
            bottomsheetConfirmation,
            bottomsheetSuccess,
            bottomsheetBusy,
            bottomsheetChoosePatient
        ) || super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view is not kept alive.
        _binding = null
    }

}
