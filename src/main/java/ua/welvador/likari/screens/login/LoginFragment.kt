/*
 * Collects a masked phone number and a consent checkbox, asks UserRepository for an SMS code, and
 * on success opens the SMS code screen with the phone number and the formatted send time. The mask
 * listener and the checkbox listener both recompute formValid, which shows or hides the login
 * button and the hint through setProceedEnabled. Either the button or the keyboard's done action
 * can fire submit, and isLoading stops a second request from starting while one is pending.
 */
package ua.welvador.likari.screens.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController

import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentLoginBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.Utils
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.textString
import ua.welvador.likari.utility.utils.attachProgressbar
import ua.welvador.likari.utility.utils.ukrainianDateTimeFromTimeStamp

class LoginFragment : BaseFragment<MainActivity>() {

  /**
   * True from the moment a request starts until its success or error callback runs.
   */
  private var isLoading: Boolean = false
  private var _binding: FragmentLoginBinding? = null
  private val binding: FragmentLoginBinding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // This applies to the whole activity window, so the layout shrinks above the keyboard here and
    // on later screens until something resets it.
    mainActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    _binding = FragmentLoginBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      val affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX
      MaskedTextChangedListener.installOn(
        include8.etPhone,
        PHONE_FORMAT,
        ArrayList(),
        affinityCalculationStrategy,
        phoneListener,
      )
      include8.etPhone.setOnEditorActionListener { _, actionId, event ->
        if (Utils.isDoneAction(actionId, event)) {
          submit()
          true
        } else {
          false
        }
      }
      bLogin.setOnClickListener { submit() }
      // Hidden at the start because the mask is not yet filled; the first change in either
      // listener then decides whether it shows.
      bLogin.hide()
      include8.checkBox.setOnCheckedChangeListener { _, _ -> setProceedEnabled(formValid()) }
      Utils.showKeyboard(mainActivity(), include8.etPhone)
      // setText runs the mask listener and checking the box runs its listener, so the button state
      // updates without any user input.
      if (CustomApplication.appConfig.prefillData) {
        include8.etPhone.setText("+380000000000")
        include8.checkBox.isChecked = true
      }
    }
  }

  private fun submit() {
    // Both checks are needed because the keyboard action skips the button's enabled state, so an
    // incomplete form or a pending request is refused here.
    if (formValid() && !isLoading) {
      setLoading(true)
      // On success, a null result gives a null sendDate; otherwise seconds are scaled to
      // milliseconds before formatting, e.g. 90 becomes 90000.
      UserRepository.requestSmsCode(binding.include8.etPhone.textString)
        .attachProgressbar(binding.progressBar)
        .subscribeManaged(
          onSuccess = {
            setLoading(false)
            findNavController().navigate(
              LoginFragmentDirections
                .actionLoginFragmentToSmsCodeFragment(
                  phoneNumber = binding.include8.etPhone.textString,
                  // the timestamp comes in seconds
                  sendDate = it?.let { seconds -> ukrainianDateTimeFromTimeStamp(seconds * 1000) }
                )
            )
          },
          onError = {
            setLoading(false)
            applyErrorToastMixin(it)
          }
        )
    }
  }

  /**
   * Declared after onViewCreated, but as a property it is set up when the fragment is constructed,
   * before the mask is installed; isFilled starts false.
   */
  private val phoneListener = object : MaskedTextChangedListener.ValueListener {
    var isFilled: Boolean = false
    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedText: String) {
      isFilled = maskFilled
      setProceedEnabled(formValid())
    }
  }

  /**
   * Reads the binding, so it works only while the view exists, which is also the only time either
   * listener can fire.
   */
  private fun formValid(): Boolean = phoneListener.isFilled && binding.include8.checkBox.isChecked

  private fun setLoading(value: Boolean) {
    isLoading = value
    // Locks the phone field so the number cannot change between sending the request and
    // navigating.
    binding.include8.etPhone.setDisabled(value)
  }

  private fun setProceedEnabled(enabled: Boolean) {
    // The button and the hint always get opposite gone states.
    binding.bLogin.setGoneState(!enabled)
    binding.bLogin.isEnabled = enabled
    binding.include8.tvLoginHint.setGoneState(enabled)
  }

  companion object {
    /**
     * Bracketed characters are input slots, and each 0 is a required digit, giving 2+3+2+2 = 9
     * digits after the fixed +380 prefix.
     */
    const val PHONE_FORMAT = "+380 [00] [000] [00] [00]"
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * Lazy, so super.delegates is read once; a toolbar delegate titled with the authorize string is
   * appended to that list.
   */
  override val delegates: MutableList<BaseFragment.FragmentDelegate<MainActivity>> by lazy {
    super.delegates.apply {
      add(ToolbarDelegate(this@LoginFragment, titleRes = R.string.authorize))
    }
  }
}
