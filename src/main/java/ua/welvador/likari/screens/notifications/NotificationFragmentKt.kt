@file:JvmName("NotificationFragmentKt")

package ua.welvador.likari.screens.notifications

import android.content.Context
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.utility.utils.parseDate
import ua.welvador.likari.utility.utils.parseTime

/**
 * Parses createdAt with the notification formatter and re-renders it in TIME_FORMAT.
 */
private fun Notification.toTime(): CharSequence = this.createdAt.parseTime(MyApplication.NOTIFICATION_DATA_FORMATTER).format(
        MyApplication.TIME_FORMAT)

/**
 * Today's and yesterday's dates get a localized prefix plus a space; earlier dates show only
 * DATE_FORMAT.
 */
private fun Notification.toDateTitle(context: Context): String {
    val d = this.createdAt.parseDate(MyApplication.NOTIFICATION_DATA_FORMATTER)
    val today = LocalDate.now()
    // 25 is only the initial capacity; longer titles still fit.
    val result = StringBuilder(25)
    if (d == today) {
        result.append(context.getString(R.string.today)).append(" ")
    } else if (d == today.minusDays(1)) {
        result.append(context.getString(R.string.yesterday)).append(" ")
    }
    result.append(d.format(MyApplication.DATE_FORMAT))
    return result.toString()
}
