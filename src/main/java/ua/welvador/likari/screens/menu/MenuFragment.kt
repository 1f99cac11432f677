/*
 * Drives the menu screen: closing, showing and switching the selected patient, login or logout,
 * support, sharing the store link and changing the city. The view binding exists only between
 * onCreateView and onDestroyView, and every listener reads it inside that window. The
 * selected-patient observable decides whether the patient button is shown. Clicking that button
 * loads the patient list and hands it to the bottom sheet, whose item click updates
 * UserRepository.selectedPatient. A back press closes the sheet before the base class sees it.
 */
package ua.welvador.likari.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import ua.welvador.likari.MainActivity
import ua.welvador.likari.NavGraphDirections
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.databinding.FragmentMenuBinding
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.pure.IntentUtils
import ua.welvador.likari.utility.pure.ResUtils
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.utils.attachProgressbar
import ua.welvador.likari.utility.utils.disableClicksWhenLoading

class MenuFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {
    /**
     * Nullable backing field so the views can be released in onDestroyView. The binding getter
     * throws if it is read after that.
     */
    private var _binding: FragmentMenuBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned near the end of onViewCreated. onBackPressed reads it, so a back press before that
     * point would throw UninitializedPropertyAccessException.
     */
    private lateinit var bottomsheetChoosePatient: Bottomsheet<List<Patient>>

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            bCross.setOnClickListener {
                findNavController().popBackStack()
            }
            // The button is shown and the patient is drawn into this fragment's view only when the
            // emitted value is not empty. The get()!! call relies on that check.
            subscribeManaged(UserRepository.getSelectedPatientObservable(), {
                it.apply {
                    if (!isEmpty())
                        bChoosePatient.show()
                            .also {
                                displaySelectedPatient(view, get()!!)
                            }
                    else bChoosePatient.hide()
                }
            }, { applyErrorToastMixin(it) })
            bChoosePatient.setOnClickListener {
                // Each click starts a new subscription to UserRepository.patients, wrapped by
                // helpers that are given the button and the progress bar.
                subscribeManaged(
                    UserRepository.patients.disableClicksWhenLoading(bChoosePatient)
                        .attachProgressbar(progressBar),
                    {
                        // The sheet's show requires a non-null list, because
                        // MenuPatientsBottomsheet dereferences the data.
                        bottomsheetChoosePatient.show(data = it)
                    },
                    { applyErrorToastMixin(it) }
                )
            }
            bAuthMenu.setOnClickListener {
                findNavController()
                    .navigate(MenuFragmentDirections.actionMenuFragmentToLoginFragment())
            }
            bSupport.setOnClickListener {
                findNavController()
                    .navigate(MenuFragmentDirections.actionMenuFragmentToSupportFragment())
            }
            bShare.setOnClickListener {
                IntentUtils.shareText(mainActivity(), ResUtils.getString(R.string.google_play_url))
            }
            // Login state is read once, when the view is created. It is not checked again while
            // the menu stays open.
            if (UserRepository.isLoggedIn()) {
                bAuthMenu.hide()
                bLogout.show()
                bLogout.setOnClickListener {
                    // After logout the app goes to the splash destination through the global
                    // action instead of popping back.
                    UserRepository.logout()
                    findNavController()
                        .navigate(NavGraphDirections.actionGlobalSplashFragment())
                }
            } else {
                bAuthMenu.show()
                bLogout.hide()
            }
            // Assigned after the listeners that use it. This works because those listeners run
            // only on later user input, after onViewCreated has returned.
            bottomsheetChoosePatient = MenuPatientsBottomsheet(
                this@MenuFragment,
                lBottomsheetChoosePatient.root
            )
            // A null city sets null text, so the TextView shows nothing.
            cityName.text = UserRepository.city?.name
            changeCity.setOnClickListener {
                findNavController().navigate(
                    MenuFragmentDirections.actionMenuFragmentToChooseCityFragment(true)
                )
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // If closeBottomsheets returns true, the back press is consumed here. Otherwise the base
        // class handles it.
        if (closeBottomsheets(bottomsheetChoosePatient)) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fragments can outlive their views, so the binding is dropped to stop holding destroyed
        // views.
        _binding = null
    }

    companion object {

        /**
         * A companion function, so it needs only a view that contains tvAvatar and tvPatientName,
         * not a fragment instance.
         */
        fun displaySelectedPatient(view: View, patient: Patient) {
            val tvAvatar = view.findViewById<TextView>(R.id.tvAvatar)
            // The avatar shows the name's first character upper-cased, so "anna" gives "A".
            // substring(0, 1) throws on an empty name.
            tvAvatar.text = patient.name.substring(0, 1).capitalize()
            view.findViewById<TextView>(R.id.tvPatientName).text = patient.name
        }
    }
}
