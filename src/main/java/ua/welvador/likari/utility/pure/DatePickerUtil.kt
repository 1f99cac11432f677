/*
 * Shows a platform DatePickerDialog preset to a LocalDate and reports the chosen day as a
 * LocalDate. It converts between the dialog's zero-based months and LocalDate's one-based months.
 */
package ua.welvador.likari.utility.pure

import android.app.DatePickerDialog
import android.content.Context
import org.threeten.bp.LocalDate

object DatePickerUtil {
    fun createDatePicker(context: Context, date: LocalDate, listener: (LocalDate) -> Unit) {
        getDatePicker(context, date, listener).show()
    }

    fun getDatePicker(context: Context, date: LocalDate, listener: (LocalDate) -> Unit): DatePickerDialog {
        return DatePickerDialog(
                context,
                { _, year, monthOfYear, dayOfMonth -> listener(LocalDate.of(year, monthOfYear + 1, dayOfMonth)) },
                date.year,
                date.monthValue - 1,
                date.dayOfMonth)
    }
}
