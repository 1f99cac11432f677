/*
 * Support screen that shows the app version and a two-row contact list. The view binding lives in
 * _binding from onCreateView until onDestroyView. Tapping the version five times flips staging
 * mode, logs the user out, recreates Retrofit and returns to the splash screen, which runs its
 * routing again. Each contact row chooses its icon and tap action by whether the text contains
 * "@".
 */
package ua.welvador.likari.screens.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.FragmentSupportBinding
import ua.welvador.likari.databinding.ItemSupportContactBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.IntentUtils
import ua.welvador.likari.utility.pure.MultipleClickListener
import ua.welvador.likari.utility.pure.ResUtils
import ua.welvador.likari.utility.pure.setLinearLayoutManager
import ua.welvador.likari.utility.recycler.BaseAdapter

class SupportFragment : BaseFragment<MainActivity>() {
    private var _binding: FragmentSupportBinding? = null
    /**
     * A non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so super.delegates is read on first access and the toolbar delegate is added to that
     * collection once.
     */
    override val delegates by lazy {
        super.delegates.apply {
            add(
                ToolbarDelegate(
                    this@SupportFragment,
                    R.string.menu_support,
                    R.drawable.ic_indicators,
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show app version
        binding.tvBuildNumber.text = ResUtils.getString(R.string.version) + " 1.0.3378.20250713"

        // Five taps on the version toggle staging mode, log out and restart from splash
        binding.tvBuildNumber.setOnClickListener(MultipleClickListener(times = 5) {
            // Flipped in place, so five more taps switch it back. The logout, Retrofit recreation
            // and the jump to splash all come after the flip.
            CustomApplication.appConfig.stagingMode= !CustomApplication.appConfig.stagingMode
            UserRepository.logout()
            RequestManager.recreateRetrofit()
            // Uses the global action back to splash, so routing starts over from the splash
            // screen.
            findNavController().navigate(SupportFragmentDirections.actionGlobalSplashFragment())
        })

        binding.rvSupportContacts.setLinearLayoutManager(requireContext())

        val instructionLink = "https://drive.google.com/file/d/USER_GUIDE_FILE_ID/view?usp=sharing"
        val firstContactText = "\u0406\u043d\u0441\u0442\u0440\u0443\u043a\u0446\u0438\u044f \u043a\u043e\u0440\u0438\u0441\u0442\u0443\u0432\u0430\u0447\u0430"
        val secondContactText = "info@support.example"

        binding.rvSupportContacts.adapter = object :
            RecyclerAdapter<String>() {
            override fun createViewHolder(
                parent: ViewGroup, baseClickListener: (Int) -> Unit
            ): BaseAdapter.BaseVh<String> {
                val binding =
                    ItemSupportContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The click callback passed to VhText is empty; each row's tap action is set in
                // bind instead.
                return object : VhText<String>(binding.root, {}) {
                    override fun bind(item: String) {
                        super.bind(item)
                        // Any item containing "@" gets the email icon and opens mail to itself.
                        // Every other item gets the phone icon and opens instructionLink. For
                        // example, secondContactText contains "@", so it becomes a mail row.
                        if ( item.contains("@")) {
                            binding.ivContactIcon.setImageResource(R.drawable.ic_email)
                            // The listener is reset on every bind, so a reused holder does not
                            // keep the previous row's action.
                            binding.root.setOnClickListener {
                                IntentUtils.mailTo(mainActivity(), item)
                            }
                        } else {
                            binding.ivContactIcon.setImageResource(R.drawable.ic_phone)
                            binding.root.setOnClickListener {
                                IntentUtils.openUrl(mainActivity(), instructionLink)
                            }
                        }
                    }
                }
            }
        }.apply { updateItems(listOf(firstContactText, secondContactText)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep a reference to the destroyed view hierarchy.
        _binding = null
    }
}
