/*
 * Holds a patient's allergy, intolerance and contraindication text and chronic-condition fields as
 * read from JSON by Gson. Each condition is given as a flag, an optional degree and an optional
 * raw date string. The date getters turn those raw strings into display text on every access, and
 * the companion builds fixed sample instances.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDate

import ua.welvador.likari.MyApplication

class Indicators(
    @SerializedName("allergy_text") val allergy: String?,
    @SerializedName("drug_intolerance_text") val drugIntolerance: String?,
    @SerializedName("clinical_contraindication_text") val contraindications: String?,
    @SerializedName("has_hypertension") val hypertension: Boolean?,
    @SerializedName("hypertension_degree") val hypertensionDegree: Int?,
    @SerializedName("hypertension_date") val hypertensionDateRaw: String?,
    @SerializedName("has_diabetes") val diabetes: Boolean?,
    @SerializedName("diabetes_degree") val diabetesDegree: Int?,
    @SerializedName("diabetes_date") val diabetesDateRaw: String?,
    @SerializedName("has_bronchial_asthma") val asthma: Boolean?,
    @SerializedName("bronchial_asthma_date") val asthmaDateRaw: String?
) {

    /**
     * Parses the raw value as an ISO local date such as 2020-03-05 and reformats it with
     * MyApplication.DATE_FORMAT; the other two date getters work the same way. A null raw value
     * gives null, and text LocalDate.parse cannot read throws.
     */
    val hypertensionDate
        get() = hypertensionDateRaw?.let { LocalDate.parse(it).format(MyApplication.DATE_FORMAT) }

    val diabetesDate
        get() = diabetesDateRaw?.let { LocalDate.parse(it).format(MyApplication.DATE_FORMAT) }

    val asthmaDate
        get() = asthmaDateRaw?.let { LocalDate.parse(it).format(MyApplication.DATE_FORMAT) }

    companion object {
        fun test() = Indicators(
            "На рукаве",
            "На рукаве",
            "На рукаве",
            true,
            1,
            "date",
            true,
            1,
            "date",
            true,
            "date"
        )

        /**
         * Sample with mixed states: hypertension is false yet still has a degree, diabetes is null
         * and asthma is true.
         */
        fun partial() = Indicators(
            "На рукаве",
            "На рукаве",
            "На рукаве",
            false,
            1,
            "date",
            null,
            1,
            "date",
            true,
            "date"
        )

        /**
         * With every field null, all three date getters return null.
         */
        fun empty() = Indicators(null, null, null, null, null, null, null, null, null, null, null)
    }
}
