/*
 * Shows the selected patient's examinations in two lists, one for the FLUO exam type and one for
 * CANCER. onViewCreated gives each RecyclerView its own adapter and then subscribes to the
 * repository's examinations with the progress bar attached. Each result is split by exam type and
 * sent to the matching adapter. The section titles and lists are then toggled, and a "nothing
 * found" view stands in when both sections are empty.
 */
package ua.welvador.likari.screens.examinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentExaminationsBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.entity.Examination
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.utils.attachProgressbar

class ExaminationsFragment : BaseFragment<MainActivity>() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * on the !! in the getter.
     */
    private var _binding: FragmentExaminationsBinding? = null
    private val binding: FragmentExaminationsBinding
        get() = _binding!!

    private val fluoAdapter = ExaminationsAdapter()
    private val cancerAdapter = ExaminationsAdapter()

    /**
     * Lazy, so the base class's delegate list is built first and the menu toolbar delegate is
     * appended to it once.
     */
    override val delegates: MutableList<FragmentDelegate<MainActivity>> by lazy {
        super.delegates.apply {
            add(MenuToolbarDelegate(this@ExaminationsFragment, R.string.inspections, R.drawable.ic_inspections))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentExaminationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvFluo.layoutManager = LinearLayoutManager(context)
            rvFluo.adapter = fluoAdapter

            rvCancer.layoutManager = LinearLayoutManager(context)
            rvCancer.adapter = cancerAdapter

            subscribeManaged(
                AppRepository.getExaminations().attachProgressbar(progressBar),
                { examinations ->
                    val fluoExams = examinations.filter { it.examType == Examination.ExamType.FLUO }
                    val cancerExams = examinations.filter { it.examType == Examination.ExamType.CANCER }

                    fluoAdapter.updateItems(fluoExams)
                    cancerAdapter.updateItems(cancerExams)

                    // Each section's title and list get the same flag, so they are toggled
                    // together from that section's emptiness.
                    tvFluo.setGoneState(fluoExams.isEmpty())
                    rvFluo.setGoneState(fluoExams.isEmpty())

                    tvCancer.setGoneState(cancerExams.isEmpty())
                    rvCancer.setGoneState(cancerExams.isEmpty())

                    // Gets true whenever either list has items, so it is only shown when both
                    // sections are empty.
                    tvNothingFound.setGoneState(fluoExams.isNotEmpty() || cancerExams.isNotEmpty())
                },
                { applyErrorToastMixin(it) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone, so the fragment does not keep the
        // destroyed view tree.
        _binding = null
    }
}
