/*
 * Books an appointment for a doctor's time slot that arrives in the navigation arguments. On view
 * creation it re-reads the doctor's schedule for that day. It builds the form through init only if
 * the slot is still FREE; otherwise it shows a busy sheet that leads back. Signed-in users fill in
 * name, surname, birth date and reason, plus a direction number for direct-only slots; the button
 * opens a confirmation sheet whose Yes calls createAppointment and then shows a success sheet that
 * leads to the main screen. Signed-out users enter a phone number and tick a checkbox; the button
 * requests an SMS code and moves to the SMS code screen with the same parameters. The three bottom
 * sheets are built before the schedule request, and the binding is cleared in onDestroyView.
 */
package ua.welvador.likari.screens.create_appointment_unauthorized

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.databinding.FragmentCreateAppointmentUnauthorizedBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.Status
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.DoctorsRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.appointments.AppointmentsFragment
import ua.welvador.likari.screens.create_appointment.CreateAppointmentFragmentArgs
import ua.welvador.likari.screens.create_appointment.hasNotVirtual
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.SimpleTextWatcher
import ua.welvador.likari.utility.pure.Utils
import ua.welvador.likari.utility.pure.getFirstLetterShouldBeUpperCase
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.pure.textString
import ua.welvador.likari.utility.utils.disableClicksWhenLoading
import ua.welvador.likari.utility.utils.doOnWait
import ua.welvador.likari.utility.utils.ukrainianDateTimeFromTimeStamp

class CreateAppointmentUnauthorizedFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentCreateAppointmentUnauthorizedBinding? = null
    private val binding get() = _binding!!

    private val args by navArgs<CreateAppointmentUnauthorizedFragmentArgs>()

    /**
     * Built by initBottomsheets early in onViewCreated, before the schedule request starts, so the
     * busy sheet already exists when the response arrives.
     */
    private lateinit var bottomsheetConfirmation: Bottomsheet<Any>
    private lateinit var bottomsheetSuccess: Bottomsheet<Any>
    private lateinit var bottomsheetBusy: Bottomsheet<Any>
    /**
     * Birth date chosen in the picker dialog. It stays null until one is picked. It is required by
     * checkBLoginEnabling, reopens the picker on the same day and is sent to the server through
     * toRightFormat.
     */
    var selectedDate: Date? = null
    /**
     * Receives updates from the phone mask listener installed in init and stores whether the mask
     * is complete, so the checkbox listener can combine that with its own state.
     */
    private val phoneListener = object : ValueListener {

        internal var isFilled = false

        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedText: String) {
            isFilled = maskFilled
            // The button needs both a ticked checkbox and a complete mask; the checkbox listener
            // in init applies the same rule when the box changes.
            binding.bLogin.isEnabled = binding.layoutEnterPhone.checkBox.isChecked && isFilled
        }
    }

    /**
     * Lazy, so the list is built on first read, after toolbarDelegate has been initialised in
     * declaration order.
     */
    override val delegates by lazy {
        super.delegates.apply { add(toolbarDelegate) }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCreateAppointmentUnauthorizedBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Starts with the generic appointment title; onViewCreated swaps it for the vaccination title
     * when the params say so.
     */
    val toolbarDelegate = ToolbarDelegate(this, R.string.create_appointment, R.drawable.ic_indicators)
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutEnterPhone.tvLoginText.setTextColor(resources.getColor(R.color.black))
        binding.layoutEnterPhone.tvLoginText.setTypeface(null, Typeface.BOLD)
        initBottomsheets()
        if (args.appointmentParams.isVaccination == true) {
            toolbarDelegate.setTitle(getString(R.string.vaccination_appointment))
        }
        // Hidden until init shows it for direct-only slots.
        binding.lEnterNumberOfDirection.hide()

        // Checks that the slot is still bookable. For a slot with timestamp T, init runs only if
        // the schedule holds an entry with timestamp T and status FREE. A missing entry or any
        // other status shows the busy sheet. On an error only a toast appears and init does not
        // run.
        DoctorsRepository.getDoctorSchedule(args.appointmentParams.doctor.id, args.appointmentParams.timeSlot.date)
            .subscribeManaged({ schedule ->
                binding.progressBar.hide()
                if (schedule.timeSlots.any {
                        it.timestamp == args.appointmentParams.timeSlot.timestamp && it.status == Status.FREE
                    }) {
                    init()
                } else {
                    bottomsheetBusy.show()
                }
            }, { applyErrorToastMixin(it) })
        // Vaccination bookings need no reason: checkBLoginEnabling skips that field and
        // createAppointment sends a fixed string resource in its place.
        if (args.appointmentParams.isVaccination == true) {
            binding.layoutAppointmentData.evReason.hide()
            binding.root.findViewById<View>(R.id.tvDoctorSpeciality).hide()
        }
        // Done only hides the keyboard; returning false for other actions leaves them to the
        // default handling.
        binding.layoutEnterNuberDirection.etNumber.setOnEditorActionListener { _, i, _ ->
            when (i) {
                EditorInfo.IME_ACTION_DONE -> {
                    Utils.hideKeyboard(mainActivity())
                    true
                }
                else -> false
            }
        }
        // navigateToEnterSmsCode stores the raw number into these params, so the field is refilled
        // when the screen opens again with them.
        if (!args.appointmentParams.predeterminedNumber.isNullOrEmpty()){
            binding.layoutEnterNuberDirection.etNumber.setText(args.appointmentParams.predeterminedNumber)
        }
        // The picker opens on the previously chosen date. If none is chosen yet, it opens on the
        // same day and month one year back.
        binding.layoutAppointmentData.lBirthDay.setOnClickListener {
            val cldr = Calendar.getInstance()
            selectedDate?.let {
                cldr.time = it
            } ?: cldr.add(Calendar.YEAR, -1)
            val year = cldr[Calendar.YEAR]
            val month = cldr[Calendar.MONTH]
            val day = cldr[Calendar.DAY_OF_MONTH]

            // Today is the upper limit. The lower limit uses month index 0 because Calendar months
            // are zero-based.
            val c = Calendar.getInstance()
            val maxY = c[Calendar.YEAR]
            val maxM = c[Calendar.MONTH]
            val maxD = c[Calendar.DAY_OF_MONTH]

            SpinnerDatePickerDialogBuilder()
                .context(requireContext())
                .callback { datePicker, year, monthOfYear, dayOfMonth ->
                    val locale = Locale("uk", "UA")
                    // Starts from the current instant, so the time of day comes from now; only the
                    // day survives, because toRightFormat keeps just the local date.
                    val calendar = Calendar.getInstance()
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.MONTH] = monthOfYear
                    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    selectedDate = calendar.time
                    // Display format only; the backend receives the date in
                    // MyApplication.BACKEND_DATE_FORMAT.
                    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", locale)
                    binding.layoutAppointmentData.tvBirthDate.text = simpleDateFormat.format(calendar.time)
                    checkBLoginEnabling()
                }
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .customTitle(getString(R.string.birthday))
                .showDaySpinner(true)
                .defaultDate(year, month, day)
                .maxDate(maxY, maxM, maxD)
                .minDate(1905, 0, 1)
                .build()
                .show()
        }

        // Hidden by default; checkPatients may reveal it once the patient list loads.
        binding.btAnotherPatient.apply {
            visibility = View.GONE
        }

        // Opens the regular booking screen with the same params and pops this fragment
        // inclusively, so Back does not return here.
        binding.btAnotherPatient.setOnClickListener {
            findNavController().navigate(R.id.createAppointmentFragment,
                CreateAppointmentFragmentArgs(
                    args.appointmentParams).toBundle(),
                NavOptions.Builder().setPopUpTo(R.id.createAppointmentUnauthorizedFragment, true).build())
        }

        checkPatients()
        initAppointmentFields()
    }

    private fun initAppointmentFields() {
        // Both name fields get a watcher that capitalises the first letter.
        binding.layoutAppointmentData.evFioName.editText.addTextChangedListener(getFirstLetterShouldBeUpperCase())
        binding.layoutAppointmentData.evFioSurname.editText.addTextChangedListener(getFirstLetterShouldBeUpperCase())
    }

    private fun checkPatients(){
        // Logged out there are no patients to ask for.
        if (!UserRepository.isLoggedIn()) return
        UserRepository.patients.subscribeManaged({
            // Shown only when the patient list has a non-virtual entry according to hasNotVirtual.
            binding.btAnotherPatient.visibility = if (it.hasNotVirtual()) View.VISIBLE else View.GONE
        }, { applyErrorToastMixin(it) })
    }

    /**
     * Enables the button only when name and surname are non-blank, a birth date is chosen, and the
     * reason is non-blank unless the booking is a vaccination. For a direct-only slot, the
     * direction number must also pass isNumberCorrect. For example, a direct-only slot with a
     * 15-character raw number keeps the button disabled even if every other field is filled.
     */
    private fun checkBLoginEnabling() {

        binding.bLogin.isEnabled = with(binding.layoutAppointmentData) {
            (evFioName.text.isNotBlank()
                    && evFioSurname.text.isNotBlank()
                    && selectedDate != null
                    && (args.appointmentParams.isVaccination == true
                    || binding.layoutAppointmentData.evReason.text.isNotBlank()))
                    && !(args.appointmentParams.timeSlot.directOnly == true
                    && !isNumberCorrect(binding.layoutEnterNuberDirection.etNumber.rawText.toString()))
        }
    }
    /**
     * Null gives false; any string gives true only at exactly 16 characters, so an empty string
     * gives false.
     */
    private fun isNumberCorrect(str: String?): Boolean {
        return str?.let { str.length == 16}?:false
    }
    @SuppressLint("SetTextI18n")
    private fun init() {
        binding.root.findViewById<View>(R.id.ivEdit).hide()
        // Fills the appointment card. The division and position are looked up by the slot's jobId;
        // the position is null when the doctor has no jobs or none matches.
        AppointmentsFragment.displayAppointment(
            binding.layoutAppointment,
            args.appointmentParams.doctor,
            args.appointmentParams.doctor.getDivisionForJobId(args.appointmentParams.timeSlot.jobId),
            args.appointmentParams.timeSlot.dateTime,
            args.appointmentParams.timeSlot.cabinet,
            args.appointmentParams.doctor.jobs?.firstOrNull { it.id == args.appointmentParams.timeSlot.jobId }?.position)

        // Reveals the direction number block hidden in onViewCreated.
        if (args.appointmentParams.timeSlot.directOnly == true) {
            binding.lEnterNumberOfDirection.show()
        }
        // Both the signed-in and signed-out forms go through proceed, which branches on login
        // state again.
        binding.bLogin.setOnClickListener { proceed() }

        if (UserRepository.isLoggedIn()) {
            binding.lEnterPhone.hide()
            binding.lAppointmentData.show()

            // One watcher is shared by all three text fields, and each change re-evaluates the
            // button.
            val textWatcher = object : SimpleTextWatcher() {

                override fun afterChanged(text: String) {
                    checkBLoginEnabling()
                }
            }
            with(binding.layoutAppointmentData) {
                listOf(evFioName, evReason, evFioSurname).forEach { field ->
                    field.editText.addTextChangedListener(textWatcher)
                    // A tap on the field wrapper moves focus into its inner EditText and opens the
                    // keyboard. Any id other than the two name fields falls through to the reason
                    // field.
                    field.setOnClickListener { v ->
                        if (v.id == R.id.evFioName) {
                            evFioName.editText.requestFocusAndShowKeyboard(
                                this@CreateAppointmentUnauthorizedFragment)
                        } else if (v.id == R.id.evFioSurname){
                            evFioSurname.editText.requestFocusAndShowKeyboard(
                                this@CreateAppointmentUnauthorizedFragment)
                        } else {
                            evReason.editText.requestFocusAndShowKeyboard(this@CreateAppointmentUnauthorizedFragment)
                        }
                    }
                }
            }
        } else {

            // Signed out, the button depends only on the phone mask and the checkbox.
            binding.lEnterPhone.show()
            binding.layoutEnterPhone.checkBox.setOnCheckedChangeListener { _, b -> binding.bLogin.isEnabled = b && phoneListener.isFilled
            }
            // Bracketed groups take digits, nine in all; maskFilled turns true once all of them
            // are entered. The empty affine list means only this mask is used.
            val mask = "+380 [00] [000] [00] [00]"
            val affineFormats = ArrayList<String>()
            MaskedTextChangedListener.installOn(
                binding.layoutEnterPhone.etPhone,
                mask,
                affineFormats,
                AffinityCalculationStrategy.PREFIX,
                phoneListener
            )

            // The keyboard's Done action on the phone field calls proceed, the same path as
            // tapping the button.
            binding.layoutEnterPhone.etPhone.setOnEditorActionListener { _, actionId, event ->
                if (Utils.isDoneAction(actionId, event)) {
                    proceed()
                    true
                } else {
                    false
                }
            }
        }
        binding.layoutEnterNuberDirection.etNumber.addTextChangedListener(object : TextWatcher {
            // Signed out, the button follows the phone form alone.
            override fun afterTextChanged(s: Editable?) {
                if (UserRepository.isLoggedIn()) checkBLoginEnabling()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Sets the button's starting state before any field is edited.
        checkBLoginEnabling()
        // When this config flag is set, the fields are filled with fixed values. Setting the phone
        // text runs the mask listener and ticking the checkbox fires its listener, so the button
        // can become enabled without typing.
        if (CustomApplication.appConfig.prefillData) {
            binding.layoutEnterPhone.apply {
                etPhone.setText("+380000000001")
                checkBox.isChecked = true
            }
            binding.layoutAppointmentData.evReason.editText.setText("T")
            binding.layoutAppointmentData.evFioName.editText.setText("T")
        }
    }

    private fun EditText.requestFocusAndShowKeyboard(fragment: CreateAppointmentUnauthorizedFragment) {
        requestFocus()
        Utils.showKeyboard(fragment.mainActivity(), this)
    }

    /**
     * Turns the Date into a LocalDate in the device zone, then formats it with the backend date
     * format.
     */
    private fun Date.toRightFormat(): String {
        return convertDateToLocalDate(this).format(MyApplication.BACKEND_DATE_FORMAT)
    }

    /**
     * Uses the system default zone, so the result is the calendar day the device shows for that
     * instant.
     */
    fun convertDateToLocalDate(date: Date): LocalDate {
        return Instant.ofEpochMilli(date.time).atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * Called from the confirmation sheet's Yes. It sends the doctor, slot, names and birth date,
     * using a fixed fallback string if no date was chosen. For vaccinations it sends a fixed text
     * instead of the reason and a value of 1 in place of null. The raw direction number is sent
     * only for direct-only slots.
     */
    internal fun createAppointment() {
        AppRepository.createAppointmentWithoutDeclaration(
            args.appointmentParams.doctor.id,
            args.appointmentParams.timeSlot,
            binding.layoutAppointmentData.evFioName.text,
            binding.layoutAppointmentData.evFioSurname.text,
            selectedDate?.toRightFormat() ?: "1900-01-01",
            if (args.appointmentParams.isVaccination == true) getString(R.string.vaccination_text2)
            else binding.layoutAppointmentData.evReason.text,
            if (args.appointmentParams.isVaccination == true) 1 else null,
            if (args.appointmentParams.timeSlot.directOnly == true) binding.layoutEnterNuberDirection.etNumber.rawText.toString() else null
        ).doOnWait({
            // While the request runs, a spinner replaces the Yes and No buttons; INVISIBLE keeps
            // their space in the layout.
            binding.lBottomsheetConfirmation.pbBottomsheet.show()
            binding.lBottomsheetConfirmation.bNo.visibility = View.INVISIBLE
            binding.lBottomsheetConfirmation.bYes.visibility = View.INVISIBLE
        }, {
            binding.lBottomsheetConfirmation.pbBottomsheet.hide()
            binding.lBottomsheetConfirmation.bNo.show()
            binding.lBottomsheetConfirmation.bYes.show()
        }).subscribeManaged({
            // The success text is built from surname plus name, the slot date followed by a year
            // suffix string, and the slot time.
            bottomsheetConfirmation.hide()
            bottomsheetSuccess.show(
                text = mainActivity().resources.getString(
                    R.string.create_appointment_success_text,
                    "${binding.layoutAppointmentData.evFioSurname.text} ${binding.layoutAppointmentData.evFioName.text}",
                    "${args.appointmentParams.timeSlot.date.format(MyApplication.DATE_FORMAT)}${getString(R.string.year1)}",
                    args.appointmentParams.timeSlot.time.format(MyApplication.TIME_FORMAT)
                )
            )
        }, {
            // On failure, a toast appears, the confirmation sheet closes and the spinner and
            // buttons are reset.
            applyErrorToastMixin(it, true)
            bottomsheetConfirmation.hide()
            binding.lBottomsheetConfirmation.pbBottomsheet.hide()
            binding.lBottomsheetConfirmation.bNo.show()
            binding.lBottomsheetConfirmation.bYes.show()
        })
    }

    /**
     * Needs binding and args, so it can only run once the view exists.
     */
    private fun initBottomsheets() {
        val resources = mainActivity().resources
        // The title shows the doctor's short name and the slot date and time. Yes starts the
        // booking, then runs the base behaviour.
        bottomsheetConfirmation = object : Bottomsheet<Any>(
            binding.lBottomsheetConfirmation.root,
            title = resources.getString(
                R.string.create_appointment_confirmation,
                args.appointmentParams.doctor.shortName,
                args.appointmentParams.timeSlot.dateTime.format(MyApplication.DATE_TIME_FORMAT)
            )
        ) {
            override fun onYesClick(data: Any?) {
                createAppointment()
                super.onYesClick(data)
            }
        }
        // Its text is empty here and supplied when createAppointment shows it. Both an outside tap
        // and confirm lead to the main screen.
        bottomsheetSuccess = object : Bottomsheet<Any>(
            binding.lBottomsheetSuccess.root,
            title = resources.getString(R.string.create_appointment_success_title),
            text = ""
        ) {
            override fun onClickOutside() {
                navigateToMain()
            }

            override fun onConfirmClick(data: Any?) {
                navigateToMain()
            }
        }
        bottomsheetSuccess.view.findViewById<TextView>(R.id.bConfirm).setText(R.string.create_appointment_success_button)
        // Both an outside tap and confirm pop the back stack, leaving the unavailable slot.
        bottomsheetBusy = object : Bottomsheet<Any>(
            binding.lBottomsheetBusy.root,
            title = resources.getString(R.string.create_appointment_slot_busy)
        ) {
            override fun onClickOutside() {
                findNavController().popBackStack()
            }

            override fun onConfirmClick(data: Any?) {
                findNavController().popBackStack()
            }
        }
        bottomsheetBusy.view.findViewById<TextView>(R.id.bConfirm).setText(R.string.back)
    }

    /**
     * Signed in, it hides the keyboard and shows the confirmation sheet 100 ms later, posted on
     * the sheet's view. Signed out, it requests an SMS code for the formatted phone text and
     * disables the button while loading. The returned seconds are multiplied by 1000 before
     * formatting, so 60 becomes 60000 ms; a null result passes an empty string.
     */
    private fun proceed() {
        if (UserRepository.isLoggedIn()) {
            Utils.hideKeyboard(requireActivity())
            bottomsheetConfirmation.view.postDelayed({
                bottomsheetConfirmation.show()
            }, 100)
        } else {
            UserRepository.requestSmsCode(binding.layoutEnterPhone.etPhone.textString)
                .disableClicksWhenLoading(binding.bLogin).subscribeManaged({
                    navigateToEnterSmsCode(it?.let { seconds -> ukrainianDateTimeFromTimeStamp(seconds * 1000) } ?: "")
                }, { applyErrorToastMixin(it) })
        }
    }

    private fun navigateToEnterSmsCode(sendDate: String) {
        // Writes the raw direction number into the shared params object, so it travels to the SMS
        // screen and refills the field if this screen is opened again with these params.
        args.appointmentParams.predeterminedNumber = binding.layoutEnterNuberDirection.etNumber.rawText.toString()
        findNavController().navigate(
            CreateAppointmentUnauthorizedFragmentDirections.actionCreateAppointmentUnauthorizedFragmentToSmsCodeFragment(
                binding.layoutEnterPhone.etPhone.textString,
                sendDate,
                args.appointmentParams
            )
        )
    }

    internal fun navigateToMain() = findNavController()
        .navigate(CreateAppointmentUnauthorizedFragmentDirections.actionCreateAppointmentUnauthorizedFragmentToMainFragment())

    /**
     * Back first closes any open sheet and consumes the event; only when none was open does the
     * base handling run.
     */
    override fun onBackPressed(): Boolean {
        if (closeBottomsheets(bottomsheetConfirmation, bottomsheetSuccess, bottomsheetBusy)) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // persists.
        _binding = null
    }

}
