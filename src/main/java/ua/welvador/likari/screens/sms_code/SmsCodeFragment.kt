/*
 * Screen where the user enters the SMS code sent to args.phoneNumber and logs in with it.
 * onViewCreated builds the prompt text and wires the code view, the buttons and a declaration
 * bottomsheet. It also starts the Play services SMS retriever and writes any code delivered
 * through AppRepository into the code view. submitCode sends the phone number and code to
 * UserRepository.login, with isLoading blocking a second request while one is pending. The result
 * is then routed by appointmentParams, declarationSigned and the patient count. The view binding
 * is only valid between onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.sms_code

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import io.reactivex.disposables.Disposable
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.databinding.FragmentSmsCodeBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.User
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.network.LikariBackendException
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.Toaster
import ua.welvador.likari.utility.pure.Utils
import ua.welvador.likari.utility.utils.attachProgressbar
import ua.welvador.likari.views.VerificationCodeView

class SmsCodeFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentSmsCodeBinding? = null
    private val binding get() = _binding!!

    /**
     * Several triggers can call submitCode, including code changes, the button and Enter, so this
     * flag prevents overlapping login requests.
     */
    private var isLoading = false

    private val args: SmsCodeFragmentArgs by navArgs()

    private var timerSubscription: Disposable? = null

    /**
     * Assigned in onViewCreated and read by onBackPressed.
     */
    private lateinit var bottomsheetDeclaration: Bottomsheet<Any>

    /**
     * The lazy delegate appends the toolbar delegate to the base list only once, on first access.
     */
    override val delegates: MutableList<BaseFragment.FragmentDelegate<MainActivity>> by lazy {
        super.delegates.apply {
            add(ToolbarDelegate(this@SmsCodeFragment, R.string.auth))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSmsCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spannableString = SpannableString(resources.getString(R.string.sms_code_text, args.phoneNumber, args.sendDate))

        // The phone span starts at the first '+' in the formatted text and covers the phone
        // number's length. For example, "+12345" found at index 10 gives a span of 10 to 16.
        val phoneStart = spannableString.indexOf('+')

        spannableString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                phoneStart,
                phoneStart + args.phoneNumber.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                phoneStart,
                phoneStart + args.phoneNumber.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
        )

        with(binding) {
            tvText.text = spannableString
            verificationCodeView.listener = object : VerificationCodeView.VerificationCodeListener {
                // The button's enabled state follows completeness, and a complete code is
                // submitted automatically without a tap.
                override fun onCodeChanged(code: String, completed: Boolean) {
                    bLogin.isEnabled = formValid()
                    if (formValid()) {
                        submitCode()
                    }
                }

                // Enter always calls submitCode, but submitCode rechecks formValid, so an
                // incomplete code does nothing.
                override fun onEnterPressed(completed: Boolean) {
                    submitCode()
                }
            }

            // Both dismissing the sheet by tapping outside and confirming it lead to the main
            // screen.
            bottomsheetDeclaration = object : Bottomsheet<Any>(
                    lBottomsheetDeclaration.root,
                    mainActivity().resources.getString(R.string.create_appointment_declaration_error)
            ) {
                override fun onClickOutside() {
                    navigateToMain()
                }

                override fun onConfirmClick(data: Any?) {
                    navigateToMain()
                }
            }.apply {
                setConfirmText(R.string.create_appointment_declaration_error_button)
            }

            bLogin.setOnClickListener {
                submitCode()
            }

            Utils.showKeyboard(mainActivity(), verificationCodeView)

            val client: SmsRetrieverClient = SmsRetriever.getClient(mainActivity())

            // Starts SmsRetriever; a matching SMS message will be sent via a Broadcast Intent
            // with action SmsRetriever#SMS_RETRIEVED_ACTION.
            val task: Task<Void> = client.startSmsRetriever().also {
                // The subscription is made alongside the startSmsRetriever call, whatever the
                // task's outcome. Each code the repository emits replaces the code view's
                // contents, and errors go to the error toast.
                subscribeManaged(AppRepository.getCodeFromSmsObservable(), {
                    verificationCodeView.code = it
                }, {
                    applyErrorToastMixin(it)
                })
            }

            task.addOnSuccessListener { // Successfully started retriever, expect broadcast intent
            }

            task.addOnFailureListener { // Failed to start retriever
            }

            // Asks the backend to send a new code for the same phone number.
            bRetry.setOnClickListener {
                requestCode()
            }

            tryToRetrieveCodeFromSms()
            startTimer()

            if (CustomApplication.appConfig.prefillData) {
                verificationCodeView.code = "1234"
            }

            verificationCodeView.firstCodeView?.let { firstCodeView ->
                if (firstCodeView is EditText) {
                    val imm =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(firstCodeView, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

    private fun startTimer() {
    }

    private fun stopTimer() {
    }

    private fun requestCode() {
        startTimer()
        // The progress bar is tied to the request, a success toast confirms that the code was
        // resent, and failures use the shared error toast.
        subscribeManaged(UserRepository.requestSmsCode(args.phoneNumber)
                .attachProgressbar(binding.progressBar), {
            Toaster.showResource(R.string.sms_code_retry_success)
        }, {
            applyErrorToastMixin(it)
        })
    }

    /**
     * A code counts as valid only when the view reports that every digit is filled in.
     */
    fun formValid(): Boolean = binding.verificationCodeView.isCodeComplete

    fun submitCode() {
        // No request is made while one is already running or while the code is incomplete.
        if (!isLoading && formValid()) {
            setLoading(true)
            subscribeManaged(UserRepository.login(args.phoneNumber, binding.verificationCodeView.code)
                    .attachProgressbar(binding.progressBar), {
                setLoading(false)
                // With no appointment pending, a user with a signed declaration and two or more
                // patients goes to patient selection. With exactly one patient, that patient is
                // stored as selectedPatient before going to main. With zero patients, the user
                // goes to main with nothing selected. An unsigned declaration also leads to main.
                if (args.appointmentParams == null) {
                    if (it.declarationSigned) {
                        if (it.patients.size > 1) {
                            navigateToChoosePatient()
                        } else {
                            it.patients.firstOrNull()?.let { patient ->
                                UserRepository.selectedPatient = patient
                            }
                            navigateToMain()
                        }
                    } else {
                        navigateToMain()
                    }

                } else {
                    navigateToCreateAppointment(it)
                }
            }, {
                setLoading(false)
                // For a backend 422 error the exception's own text is shown, and all other errors
                // use the shared error toast.
                if (it is LikariBackendException && it.code == 422) {
                    Toaster.show(it.toString())
                } else {
                    applyErrorToastMixin(it)
                }
            })
        }
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
        // The code view is disabled while a login is pending, so the code being sent cannot be
        // edited.
        binding.verificationCodeView.isDisabled = loading
    }

    private fun navigateToChoosePatient() {
        Utils.hideKeyboard(mainActivity())

        val directions = SmsCodeFragmentDirections.actionSmsCodeFragmentToChoosePatientFragment()

        findNavController().navigate(directions)
    }

    /**
     * The only call is in submitCode's branch where appointmentParams is non-null, so the !!
     * operators below hold there.
     */
    private fun navigateToCreateAppointment(user: User) {
        Utils.hideKeyboard(mainActivity())

        // Users with a signed declaration go to the normal appointment screen, and others go to
        // the unauthorized variant.
        if (user.declarationSigned) {
            val directions = SmsCodeFragmentDirections
                .actionSmsCodeFragmentToCreateAppointmentFragment(args.appointmentParams!!)
            findNavController().navigate(directions)
            return
        }

        val directions = SmsCodeFragmentDirections
            .actionSmsCodeFragmentToCreateAppointmentUnauthorizedFragment(args.appointmentParams!!)
        findNavController().navigate(directions)
    }

    fun navigateToMain() {
        Utils.hideKeyboard(mainActivity())

        // A global action is used, so the main screen is reachable from this fragment whatever its
        // position in the back stack.
        val directions = SmsCodeFragmentDirections.actionGlobalMainFragment()
        findNavController().navigate(directions)
    }

    override fun onBackPressed(): Boolean {
        // If closeBottomsheets reports that it handled the press, the back press is consumed, and
        // otherwise the base class handles it.
        if (closeBottomsheets(bottomsheetDeclaration)) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // The code view is torn down while the binding is still valid, and _binding is cleared
        // only after the base class finishes.
        binding.verificationCodeView.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    private fun tryToRetrieveCodeFromSms() {
    }
}
