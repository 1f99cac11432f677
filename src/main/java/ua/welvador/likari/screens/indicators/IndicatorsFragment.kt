/*
 * Shows the selected patient's blood type, allergy, contraindications, drug intolerance and
 * diagnosis rows for hypertension, diabetes and asthma. onViewCreated first builds a coloured link
 * line that opens a URL when tapped. It then loads the patient through the repository with the
 * progress bar attached. The result callback fills the text fields, then either hides every
 * diagnosis-related view or shows them with per-diagnosis text. That text is styled by
 * createDiagnosisFieldSpannable.
 */
package ua.welvador.likari.screens.indicators

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentIndicatorsBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.entity.Indicators
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.pure.IntentUtils
import ua.welvador.likari.utility.pure.goneIfNull
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.utils.attachProgressbar

class IndicatorsFragment : BaseFragment<MainActivity>() {

    private var _binding: FragmentIndicatorsBinding? = null
    private val binding: FragmentIndicatorsBinding
        get() = _binding!!

    override val delegates: MutableList<FragmentDelegate<MainActivity>> by lazy {
        super.delegates.apply {
            add(MenuToolbarDelegate(this@IndicatorsFragment, R.string.indicators, R.drawable.ic_indicators))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentIndicatorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The link text is formatted into the longer string, and the colour span covers its
            // last dostupniLikyString.length characters; e.g. for a 30-char text and a 10-char
            // link, chars 20 to 30 are coloured, which matches only if the resource puts the link
            // at the end.
            val dostupniLikyString = resources.getString(R.string.indicators_dostupni_liky_link)
            val textWithHighlight = resources.getString(R.string.indicators_dostupni_liky_link_text2, dostupniLikyString)
            val spannable = SpannableString(textWithHighlight)
            val spanColor = resources.getColor(R.color.colorPrimary)
            spannable.setSpan(ForegroundColorSpan(spanColor), spannable.length - dostupniLikyString.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvDostupniLiky2.setText(spannable)

            lDostupniLiky.setOnClickListener {
                IntentUtils.openUrl(mainActivity(), resources.getString(R.string.indicators_dostupni_liky_url))
            }

            // These views only make sense when at least one diagnosis flag exists, so they are
            // shown or hidden as a group.
            val requiredForExistingIndicators = listOf<View>(tvLikyTitle, lDostupniLiky, fvDiabetes, fvHypertension, fvAsthma)

            // selectedPatient must already be set when this screen opens, or the !! throws before
            // the request starts.
            subscribeManaged(
                UserRepository.getPatient(UserRepository.selectedPatient!!.id).attachProgressbar(progressBar),
                { patient ->
                    fvBloodType.text = patient.bloodType

                    // A patient without indicators falls back to an empty instance so the three
                    // plain text fields can still be assigned.
                    val indicators = patient.indicators ?: Indicators.empty()
                    fvAllergy.text = indicators.allergy
                    fvContraindications.text = indicators.contraindications
                    fvIntolerance.text = indicators.drugIntolerance

                    // All three flags null hides the medication title, the link and the three
                    // diagnosis fields together.
                    if (indicators.asthma == null && indicators.diabetes == null && indicators.hypertension == null) {
                        for (indicatorView in requiredForExistingIndicators) {
                            indicatorView.hide()
                        }
                    } else {
                        for (indicatorView in requiredForExistingIndicators) {
                            indicatorView.show()
                        }

                        val indicators = patient.indicators!!
                        val indicatorDegree = resources.getString(R.string.indicators_degree)

                        // TODO: extract duplications

                        fvHypertension.goneIfNull(indicators.hypertension)
                        // Builds "<degree label> <degree>; <date>" when the flag is true and
                        // "<no>; <date>" when false; a missing date leaves nothing after "; ".
                        fvHypertension.setSpannableText(
                            createDiagnosisFieldSpannable(
                                if (indicators.hypertension == true) {
                                    indicatorDegree + " " + indicators.hypertensionDegree
                                } else {
                                    booleanToString(false)
                                } + "; " + (indicators.hypertensionDate ?: "")
                            )
                        )

                        fvDiabetes.goneIfNull(indicators.diabetes)
                        fvDiabetes.setSpannableText(
                            createDiagnosisFieldSpannable(
                                if (indicators.diabetes == true) {
                                    indicatorDegree + " " + indicators.diabetesDegree
                                } else {
                                    booleanToString(false)
                                } + "; " + (indicators.diabetesDate ?: "")
                            )
                        )

                        // Asthma carries no degree, so its text is just the localized yes/no, "; "
                        // and the date.
                        fvAsthma.goneIfNull(indicators.asthma)
                        fvAsthma.setSpannableText(
                            createDiagnosisFieldSpannable(
                                booleanToString(indicators.asthma == true) + "; " + (indicators.asthmaDate ?: "")
                            )
                        )
                    }
                },
                { applyErrorToastMixin(it) }
            )
        }
    }

    /**
     * Bolds everything up to and including the first ';' and colours the rest; for "no; X",
     * indexOf is 2, so chars 0 to 3 are bold and 3 to the end coloured. Without a ';', indexOf
     * gives -1, the bold span is empty and the whole text is coloured.
     */
    private fun createDiagnosisFieldSpannable(initial: String): SpannableString {
        val spannable = SpannableString(initial)
        val spanColor = resources.getColor(R.color.darkest_gray)
        spannable.setSpan(ForegroundColorSpan(spanColor), initial.indexOf(";") + 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, initial.indexOf(";") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Maps a flag to the localized yes or no string.
     */
    private fun booleanToString(bool: Boolean): String = if (bool) {
        resources.getString(R.string.yes)
    } else {
        resources.getString(R.string.no)
    }

    /**
     * Releases the view binding after the view is destroyed; later binding reads throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
