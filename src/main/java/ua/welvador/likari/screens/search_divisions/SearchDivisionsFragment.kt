/*
 * Shows paged division search results for the query passed in navigation args. onViewCreated wires
 * the list, endless scrolling, item clicks and the phones bottom sheet, then calls update(), which
 * clears the list and has loadMore fetch page 1 from SearchRepository. Each later page is appended
 * to the adapter. The page, isLoading and adapter items are shared by the scroll listener, the
 * sort callback and both result handlers.
 */
package ua.welvador.likari.screens.search_divisions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.databinding.FragmentSearchDivisionsBinding
import ua.welvador.likari.delegates.SortDialogDelegate
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.repository.SearchRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.division.DivisionFragment
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.recycler.EndlessScrollListener

class SearchDivisionsFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {
    private var _binding: FragmentSearchDivisionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!
    private lateinit var bottomsheetPhones: Bottomsheet<List<String>>
    /**
     * Lazy so the list is built on first access, after toolbarDelegate and sortDelegate below are
     * initialized; an eager initializer here would run before those fields exist.
     */
    override val delegates by lazy {
        super.delegates.apply {
            add(toolbarDelegate)
            add(sortDelegate)
        }
    }
    private var page = 0
    private val args: SearchDivisionsFragmentArgs by navArgs()
    /**
     * Built at construction, so UserRepository.city must already be set or the !! throws; a sort
     * change restarts paging.
     */
    private val sortDelegate = SortDialogDelegate(
        this,
        UserRepository.city!!.settings.divisions.orderByTypes
    ) { onSortingChanged() }
    private val toolbarDelegate = ToolbarDelegate(this, R.string.empty)
    private val adapter = DivisionsAdapter()
    private var isLoading = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchDivisionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            bottomsheetPhones = DivisionFragment.BottomsheetPhones(lBottomsheetPhones)
            rvResults.layoutManager = LinearLayoutManager(mainActivity())
            rvResults.adapter = adapter
            // The listener's own page arguments are ignored; the fragment's page counter decides
            // what is requested, and isLoading stops a second request while one is pending.
            rvResults.addOnScrollListener(object : EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    if (!isLoading) {
                        loadMore()
                    }
                }
            }) {
                override val visibleThreshold = 3
            })
        }

        // Each click listener passes the clicked item's id as the destination's argument.
        adapter.setOnItemClickListener {
            val action =
                SearchDivisionsFragmentDirections.actionSearchDivisionsFragmentToDivisionFragment(
                    it.id
                )
            findNavController().navigate(action)
        }
        adapter.institutionClickListener = {
            val action =
                SearchDivisionsFragmentDirections.actionSearchDivisionsFragmentToInstitutionFragment(
                    it.id
                )
            findNavController().navigate(action)
        }
        adapter.callClickListener = {
            bottomsheetPhones.show(data = it)
        }

        toolbarDelegate.setTitle(args.query)

        update()
    }

    /**
     * Resets paging: page becomes 0 here and loadMore raises it, so the first request is page 1,
     * the next scroll asks for page 2.
     */
    private fun update() {
        page = 0
        adapter.updateItems(listOf())
        loadMore()
    }

    private fun loadMore() {
        binding.apply {
            isLoading = true
            page++
            if (adapter.items.isEmpty()) progressBar.show() else progressBarMini.show()
            subscribeManaged(
                SearchRepository.searchDivisions(args.query, sortDelegate.currentSortType, page = page),
                { divisions ->
                    adapter.addItemsAndUpdate(divisions)
                    // Checked after appending, so the nothing-found label reflects the whole list,
                    // not just this page.
                    tvNothingFound.setGoneState(adapter.items.isNotEmpty())
                    isLoading = false
                    progressBar.hide()
                    progressBarMini.hide()
                },
                { error ->
                    adapter.updateItems(listOf())
                    applyErrorToastMixin(error)
                    isLoading = false
                    progressBar.hide()
                    progressBarMini.hide()
                }
            )
        }
    }

    private fun onSortingChanged() {
        update()
    }

    override fun onBackPressed(): Boolean {
        // An open bottom sheet takes the back press first; only when none was closed does the base
        // handling run.
        val backHandled = closeBottomsheets(bottomsheetPhones)
        if (backHandled) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
