/*
 * Vaccination record from JSON whose date stays a raw string and is parsed only when read.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication

data class Vaccination(@SerializedName("date") val dateRaw: String,
                       @SerializedName("vaccin_type") val name: String,
                       val complication: Boolean,
                       val comment: String?) {
    companion object {
        /**
         * Formats today with BACKEND_DATE_FORMAT, so the sample holds a date string in backend
         * form.
         */
        fun test() = Vaccination(LocalDate.now().format(MyApplication.BACKEND_DATE_FORMAT), "kor", false, "comment")
    }

    /**
     * LocalDate.parse expects ISO yyyy-MM-dd and throws DateTimeParseException on other text, on
     * every read.
     */
    val date: LocalDate get() = LocalDate.parse(dateRaw)
}
