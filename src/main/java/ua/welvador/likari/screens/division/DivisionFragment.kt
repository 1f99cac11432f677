/*
 * Shows one division screen. After the view is inflated, it zips two repository requests (the
 * division and its doctors) into one pair, then fills the header card and a three-page pager from
 * that pair. Tapping the header's phone numbers opens a bottom sheet listing the numbers it was
 * handed, and tapping a row passes that number to IntentUtils.initiateCall. A back press first
 * tries to close that sheet and only then falls through to the base fragment. The binding exists
 * only between onCreateView and onDestroyView, and the sheet is created in onViewCreated, so both
 * are usable only after the view is created.
 */
package ua.welvador.likari.screens.division

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.BottomsheetChoosePhoneBinding
import ua.welvador.likari.databinding.FragmentDivisionBinding
import ua.welvador.likari.databinding.ItemPhoneBinding
import ua.welvador.likari.delegates.TabsDelegate
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.doctor.pager.DescriptionFragment
import ua.welvador.likari.screens.doctor.pager.MetricsFragment
import ua.welvador.likari.screens.division.pager.DivisionDoctorsFragment
import ua.welvador.likari.screens.search_divisions.DivisionsAdapter
import ua.welvador.likari.utility.pure.IntentUtils
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.setLinearLayoutManager
import ua.welvador.likari.utility.utils.attachProgressbar

class DivisionFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {

    private var _binding: FragmentDivisionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, so onBackPressed relies on the view having been created before it
     * runs.
     */
    private lateinit var bottomsheetPhones: Bottomsheet<List<String>>
    private val tabsDelegate by lazy {
        TabsDelegate(
            fragment = this,
            tabViewsIds = listOf(R.id.tv1, R.id.tv2, R.id.tv3),
            pagerId = R.id.vpInfo,
            indicatorId = R.id.ivIndicator
        )
    }
    /**
     * Built once, so repeated delegates reads return the same list and never add the toolbar or
     * tabs delegate twice.
     */
    override val delegates by lazy {
        super
            .delegates
            .apply {
                add(
                    ToolbarDelegate(
                        fragment = this@DivisionFragment,
                        titleRes = R.string.empty,
                    )
                )
                add(tabsDelegate)
            }
    }
    private val args by navArgs<DivisionFragmentArgs>()

    /**
     * Calls the mixin's implementation explicitly; onBackPressed treats a true result as the back
     * press being consumed.
     */
    override fun closeBottomsheets(vararg bottomsheets: Bottomsheet<*>): Boolean {
        return super<BottomsheetsMixin>.closeBottomsheets(*bottomsheets)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentDivisionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomsheetPhones = BottomsheetPhones(binding.lBottomsheetPhones)

        // Single.zip emits only once both requests succeed, and the first failure goes to onError
        // instead. So the header and the pager are filled together or not at all, and never from
        // half the data.
        subscribeManaged(
            Single.zip(
                AppRepository.getDivision(args.divisionId),
                AppRepository.getDivisionDoctors(args.divisionId),
                BiFunction { division: Division, doctors: List<Doctor> -> division to doctors }
            ).attachProgressbar(binding.progressBar),
            onSuccess = {
                displayDivision(it.first)
                displayPager(it.first, it.second)
            },
            onError = { applyErrorToastMixin(it) }
        )
    }

    private fun displayDivision(division: Division) {
        // The lambda's argument supplies the id passed to the institution screen action.
        DivisionsAdapter.bindDivision(binding.include11, division) {
            findNavController().navigate(
                DivisionFragmentDirections.actionDivisionFragmentToInstitutionFragment(it.id)
            )
        }
        DoctorsAdapter.bindRating(
            binding.include11.lRating,
            division.rating
        )
        // Each tap hands its list to the sheet, whose show replaces the adapter rows with it.
        DivisionsAdapter.bindDivisionPhoneNumbers(
            binding.include11,
            division
        ) {
            bottomsheetPhones.show(data = it)
        }
    }

    private fun displayPager(division: Division, doctors: List<Doctor>) {
        // Pages live in childFragmentManager so they belong to this fragment.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
        // off-screen pages stay STARTED.
        binding.vpInfo.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = 3
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    // Null metrics or a null description become an empty list or empty string, so
                    // the page factories never receive null.
                    0 -> MetricsFragment.newInstance(division.metrics ?: listOf())
                    1 -> DivisionDoctorsFragment.newInstance(doctors)
                    2 -> DescriptionFragment.newInstance(division.description ?: "")
                    else -> throw IllegalStateException(position.toString())
                }
            }
        }
        // Runs only after the adapter is assigned, so the tabs delegate is told once the pager has
        // its three pages.
        tabsDelegate.onTabsLoaded()
    }

    override fun onBackPressed(): Boolean {
        if (closeBottomsheets(bottomsheetPhones)) return true
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // it stays alive, for example on the back stack.
        _binding = null
    }

    class BottomsheetPhones(
        view: BottomsheetChoosePhoneBinding
    ) : Bottomsheet<List<String>>(view.root) {

        private val adapter = object : RecyclerAdapter<String>() {
            override fun createViewHolder(
                parent: ViewGroup,
                baseClickListener: (position: Int) -> Unit
            ): BaseVh<String> {
                val binding = ItemPhoneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return object : VhText<String>(binding.root, baseClickListener) {
                    override fun bind(item: String) {
                        binding.tvText.text = item
                        // Passes true only for the last row. For example, with three numbers only
                        // position 2 equals items.size - 1, so only that row's divider gets the
                        // gone state.
                        binding.divider.setGoneState(
                            adapterPosition == items.size - 1
                        )
                    }
                }
            }
        }

        init {
            adapter.setOnItemClickListener {
                // Casts the sheet root's context to Activity, so the sheet layout must be inflated
                // from an Activity context.
                IntentUtils.initiateCall(view.root.context as Activity, it)
            }
            view.rvPhones.setLinearLayoutManager(view.root.context)
            view.rvPhones.adapter = adapter
        }

        override fun show(title: String?, text: String?, data: List<String>?) {
            super.show(title, text, data)
            // A null data list keeps the previously shown rows.
            if (data != null) adapter.updateItems(data)
        }

        override fun onConfirmClick(data: List<String>?) {
            super.onConfirmClick(data)
            // Hides the sheet after the base confirm handling has run.
            hide()
        }

    }

}
