/*
 * Models one examination from backend JSON and keeps the date and type code in raw form, parsing
 * them on every access. examType maps 1-based codes onto ExamType by declaration order.
 */
package ua.welvador.likari.entity

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R

data class Examination(
        val id: Int,
        @SerializedName("date")
        val dateRaw: String,
        @SerializedName("exam_type_id")
        val examTypeRaw: Int,
        val pathology: Boolean,
        val comment: String?
) {
    companion object {
        fun test() = Examination(
                id = 0,
                dateRaw = LocalDate.now().format(MyApplication.BACKEND_DATE_FORMAT),
                examTypeRaw = 1,
                pathology = false,
                comment = null
        )
    }

    /**
     * 1 - флюр
     * 2 - анализ на рак
     */
    enum class ExamType(
        @StringRes val stringRes: Int
    ) {
        FLUO(R.string.examinations_exam_type_fluo),
        CANCER(R.string.examinations_exam_type_cancer),
    }

    /**
     * A code of 1 gives FLUO and 2 gives CANCER; any other value throws
     * ArrayIndexOutOfBoundsException, and reordering the enum changes the mapping.
     */
    val examType: ExamType
        get() = ExamType.values()[examTypeRaw - 1]

    /**
     * Parses as ISO yyyy-MM-dd and throws DateTimeParseException on any other text.
     */
    val date: LocalDate
        get() = LocalDate.parse(dateRaw)

    override fun toString() = "${javaClass.simpleName}(id=$id, dateRaw=$dateRaw, examTypeRaw=$examTypeRaw, pathology=$pathology, comment=$comment)"
}
