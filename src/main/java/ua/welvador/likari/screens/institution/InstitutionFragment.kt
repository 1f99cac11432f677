/*
 * Shows one institution and the list of its divisions. The institutionId comes from the navigation
 * arguments, and the fragment subscribes to AppRepository.getInstitution with it. On success,
 * displayInstitution fills the header include, with the name, address, avatar, rating and call
 * button, and passes the divisions to the adapter. Tapping a division row navigates to the
 * division screen with that division's id. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ua.welvador.likari.screens.institution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Institution
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.search_divisions.DivisionsAdapter
import ua.welvador.likari.utility.pure.DpUtils
import ua.welvador.likari.utility.pure.IntentUtils
import ua.welvador.likari.utility.pure.goneIfNull
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setPaddingValue
import ua.welvador.likari.utility.recycler.BaseAdapter
import ua.welvador.likari.databinding.FragmentInstitutionBinding

class InstitutionFragment : BaseFragment<MainActivity>() {

    private val args: InstitutionFragmentArgs by navArgs()

    /**
     * Built lazily on first access: it takes the list from the base class and adds a toolbar
     * delegate whose title is R.string.empty.
     */
    override val delegates: MutableList<BaseFragment.FragmentDelegate<MainActivity>> by lazy {
        super.delegates.apply {
            add(ToolbarDelegate(this@InstitutionFragment, R.string.empty))
        }
    }

    // Division rows on this screen show neither the call button nor the info block
    private val adapter = object : DivisionsAdapter() {
        // The hiding runs after the base bind on every bind, so recycled rows get it too.
        override fun onBindViewHolder(holder: BaseAdapter.BaseVh<Division>, position: Int) {
            super.onBindViewHolder(holder, position)
            val divisionView = holder.itemView
            divisionView.findViewById<View>(R.id.bCall).hide()
            divisionView.findViewById<View>(R.id.lInfo).hide()
        }
    }

    private var _binding: FragmentInstitutionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentInstitutionBinding.inflate(inflater, container, false)
        .apply {
            // Stored here so that onViewCreated and displayInstitution can reach the views through
            // binding.
            _binding = this
        }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDivisions.layoutManager = LinearLayoutManager(mainActivity())
        binding.rvDivisions.adapter = adapter
        // The clicked Division's id becomes the divisionId argument of the division screen.
        adapter.setOnItemClickListener {
            val action = InstitutionFragmentDirections
                .actionInstitutionFragmentToDivisionFragment(it.id)
            findNavController().navigate(action)
        }

        // The header's name row shows the address with a location icon, and the second row is
        // hidden.
        binding.include11.lInfo.apply {
            tvName.setTextColor(resources.getColor(R.color.black))
            ivName.setImageResource(R.drawable.ic_location)
            ivAddress.setImageResource(R.drawable.ic_clock)
            tvAddress.hide()
            ivAddress.hide()
        }
        // DpUtils converts 16 dp to pixels, and toInt drops any fraction.
        binding.include11.lInfo.root.setPaddingValue(bottom = DpUtils.dpToPx(16).toInt())

        // The button stays hidden until data arrives; displayInstitution then shows it only when a
        // phone number exists.
        binding.include11.bCall.hide()

        // Success goes to displayInstitution and errors go to applyErrorToastMixin;
        // subscribeManaged is given both callbacks.
        subscribeManaged(
            AppRepository.getInstitution(args.institutionId),
            { displayInstitution(it) },
            { applyErrorToastMixin(it) }
        )

    }

    private fun displayInstitution(institution: Institution) = with(binding.include11) {
        tvDivisionName.text = institution.name
        lInfo.tvName.text = institution.address
        Glide.with(ivDivisionAvatar)
            .setDefaultRequestOptions(MyAppGlideModule.institutionDefaultRequestOptions)
            .load(institution.imageUrl)
            .into(ivDivisionAvatar)
        // A null rating is drawn as 0 and its row is hidden on the next line. Otherwise the value
        // is rounded, so 3.5 becomes 4 and 3.4 becomes 3.
        lRating.vRating.rating = (institution.rating ?: 0f).roundToInt()
        lRating.root.goneIfNull(institution.rating)
        bCall.goneIfNull(institution.phoneNumber)
        bCall.setOnClickListener {
            // The !! depends on the button being reachable only when phoneNumber is non-null, as
            // set by goneIfNull above.
            IntentUtils.initiateCall(mainActivity(), institution.phoneNumber!!)
        }
        // The adapter's items are replaced with this institution's divisions.
        adapter.updateItems(institution.divisions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

}
