// Stand-in for the unserved library com.tsongkha.spinnerdatepicker, written from this app's calls.
package com.tsongkha.spinnerdatepicker

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.DatePicker
import java.util.Calendar

/**
 * Builds a dialog with a spinner-mode [DatePicker] styled by [spinnerTheme], limited to the min and
 * max dates; OK hands the picked date (month 0-based) to [callback].
 */
class SpinnerDatePickerDialogBuilder {
    private lateinit var ctx: Context
    private var listener: DatePickerDialog.OnDateSetListener? = null
    private var theme = 0
    private var titleShown = true
    private var title: String? = null
    private val defaultDate = Calendar.getInstance()
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    fun context(context: Context) = apply { ctx = context }
    fun callback(callback: DatePickerDialog.OnDateSetListener) = apply { listener = callback }
    fun spinnerTheme(spinnerTheme: Int) = apply { theme = spinnerTheme }
    fun showTitle(showTitle: Boolean) = apply { titleShown = showTitle }
    fun customTitle(customTitle: String) = apply { title = customTitle }
    /** The app always asks for the day spinner, which the picker always shows. */
    fun showDaySpinner(showDaySpinner: Boolean) = this
    fun defaultDate(year: Int, monthIndexed: Int, day: Int) = apply { defaultDate.set(year, monthIndexed, day) }
    fun minDate(year: Int, monthIndexed: Int, day: Int) = apply { minDate = date(year, monthIndexed, day, 0) }
    fun maxDate(year: Int, monthIndexed: Int, day: Int) = apply { maxDate = date(year, monthIndexed, day, 1) }

    private fun date(year: Int, month: Int, day: Int, endOfDay: Int) = Calendar.getInstance().apply {
        clear()
        set(year, month, day)
        add(Calendar.MILLISECOND, endOfDay * (24 * 3600 * 1000 - 1))
    }

    @Suppress("DEPRECATION")
    fun build(): AlertDialog {
        // No default style: DatePicker then takes spinner mode, themed by the spinner theme.
        val picker = DatePicker(if (theme != 0) ContextThemeWrapper(ctx, theme) else ctx, null, 0, 0)
        picker.calendarViewShown = false
        picker.spinnersShown = true
        minDate?.let { picker.minDate = it.timeInMillis }
        maxDate?.let { picker.maxDate = it.timeInMillis }
        picker.updateDate(defaultDate[Calendar.YEAR], defaultDate[Calendar.MONTH], defaultDate[Calendar.DAY_OF_MONTH])
        return AlertDialog.Builder(ctx)
            .apply { if (titleShown) setTitle(title) }
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                picker.clearFocus()
                // The platform DatePicker goes to the platform listener type here, whereas the
                // library passes its own DatePicker view to its own OnDateSetListener.
                listener?.onDateSet(picker, picker.year, picker.month, picker.dayOfMonth)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
