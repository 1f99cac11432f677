/*
 * Drives the search screen. search trims the text, cancels the pending request, and either shows
 * lInitial for a blank query or runs SearchRepository.search after TimerUtils.timer. showResults
 * then fills three SearchAdapters, one per result kind, and sets section visibility. Result taps
 * and the tvSearchDoctors and tvSearchDivisions labels navigate on. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.Disposable
import ua.welvador.likari.MainActivity
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentSearchBinding
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.SearchRepository
import ua.welvador.likari.utility.pure.SimpleTextWatcher
import ua.welvador.likari.utility.pure.Utils
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.utils.TimerUtils

class SearchFragment : BaseFragment<MainActivity>() {
    private var _binding: FragmentSearchBinding? = null
    /**
     * Valid only while the view exists; the !! throws NullPointerException if read after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val doctorsAdapter = SearchAdapter()
    private val divisionsAdapter = SearchAdapter()
    private val specializationsAdapter = SearchAdapter()
    /**
     * The last trimmed query. The two navigation labels pass it on, so they carry what was
     * searched rather than the raw field text.
     */
    private var query = ""
    private var searchDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivBack.setOnClickListener {
                Utils.hideKeyboard(mainActivity())
                findNavController().popBackStack()
            }
            rvResultsDoctors.adapter = doctorsAdapter
            rvResultsDivisions.adapter = divisionsAdapter
            rvResultsSpecializations.adapter = specializationsAdapter
            // Typing searches after a pause; the IME search action searches at once.
            etSearch.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterChanged(text: String) = search(text, 500)
            })
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also {
                    if (it) {
                        Utils.hideKeyboard(mainActivity())
                        search(etSearch.text.toString(), 0)
                    }
                }
            }
            tvSearchDoctors.setOnClickListener {
                findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToSearchDoctorsFragment(query = query))
            }
            tvSearchDivisions.setOnClickListener {
                findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToSearchDivisionsFragment(query))
            }
            Utils.showKeyboard(mainActivity(), etSearch)
        }
        val onResultClick: (SearchAdapter.SearchResult) -> Unit = {
            findNavController().navigate(
                when (it.getType()) {
                    // The !! relies on getType giving DOCTOR only for results built with doctor
                    // set, as showResults builds them. DIVISION likewise needs division to be set.
                    SearchAdapter.Type.DOCTOR -> SearchFragmentDirections.actionSearchFragmentToDoctorCardFragment(it.doctor!!.id)
                    SearchAdapter.Type.DIVISION -> SearchFragmentDirections.actionSearchFragmentToDivisionFragment(it.division!!.id)
                    SearchAdapter.Type.SPEC -> SearchFragmentDirections.actionSearchFragmentToSearchDoctorsFragment(specialization = it.spec)
                }
            )
        }
        listOf(doctorsAdapter, divisionsAdapter, specializationsAdapter).forEach { it.setOnItemClickListener(onResultClick) }
        // Runs once on view creation with the field's current text; an empty field just shows the
        // initial state.
        search(binding.etSearch.text.toString(), 0)
    }

    /**
     * A blank query shows the initial hint (no history store exists, so lHistory stays hidden);
     * a new query replaces a search still in flight.
     */
    private fun search(text: String, delay: Long) {
        // Disposing a timer that is still waiting also drops its search, so fast typing issues one
        // request rather than one per keystroke.
        searchDisposable?.dispose()
        binding.apply {
            query = text.trim()
            if (query.isEmpty()) {
                progressBar.hide()
                lResults.hide()
                lNothingFound.hide()
                lInitial.show()
                return
            }
            lInitial.hide()
            progressBar.show()
            // Captured so the lambda searches the query of this call, not whatever query holds
            // when the timer fires.
            val q = query
            searchDisposable = subscribeManaged(
                TimerUtils.timer(delay).flatMap { SearchRepository.search(q) },
                { showResults(it) },
                {
                    progressBar.hide()
                    applyErrorToastMixin(it)
                }
            )
        }
    }

    private fun showResults(results: AppRepository.SearchResults) {
        binding.apply {
            progressBar.hide()
            doctorsAdapter.updateItems(results.doctors.map { SearchAdapter.SearchResult(doctor = it) })
            divisionsAdapter.updateItems(results.divisions.map { SearchAdapter.SearchResult(division = it) })
            specializationsAdapter.updateItems(results.specs.map { SearchAdapter.SearchResult(spec = it) })
            lDoctors.setGoneState(results.doctors.isEmpty())
            // && binds before ||, so divider4 shows only when there are doctors plus divisions or
            // specs. For example, 3 doctors, 0 divisions and 2 specs shows it, while 3 doctors
            // alone hides it.
            divider4.setGoneState(results.doctors.isEmpty() || results.divisions.isEmpty() && results.specs.isEmpty())
            lDivisions.setGoneState(results.divisions.isEmpty())
            lSpecializations.setGoneState(results.specs.isEmpty())
            val nothingFound = results.doctors.isEmpty() && results.divisions.isEmpty() && results.specs.isEmpty()
            // lResults and lNothingFound are set as a pair, so exactly one of them is visible
            // after every completed search.
            lResults.setGoneState(nothingFound)
            lNothingFound.setGoneState(!nothingFound)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super disposes the managed search first, so no result callback can touch the binding
        // after it is nulled.
        _binding = null
    }
}
