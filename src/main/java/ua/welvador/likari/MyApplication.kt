/*
 * Sets up the application. It brackets onCreate with Sentry start-up timing and installs an
 * analytics sink that reports exceptions to Crashlytics and Sentry. It routes RxJava errors that
 * can't be delivered to that sink. Its companion holds the shared date and time formatters, the
 * Ukrainian locale and time zone, and helpers that format dates in Ukrainian.
 */
package ua.welvador.likari

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.sentry.Sentry
import io.sentry.android.core.performance.AppStartMetrics
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import ua.welvador.likari.utility.Analytics
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.nullIfEmpty
import java.util.Locale

class MyApplication : CustomApplication() {

    override fun createAppConfig() = AppConfig()

    override fun onCreate() {
        // This call and onApplicationPostCreate below mark the start and end of application
        // creation for start-up timing.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        injectAnalytics(object : Analytics() {
            // A non-empty text is added as a breadcrumb before the capture, so it is attached to
            // the captured event.
            override fun logExceptionToAnalytics(e: Throwable, text: String?) {
                FirebaseCrashlytics.getInstance().recordException(e)
                text.nullIfEmpty()?.let {
                    Sentry.addBreadcrumb(it)
                }
                Sentry.captureException(e)
            }
        })

        // An UndeliverableException is logged through its cause and does not crash the app. Any
        // other error goes to the current thread's uncaught exception handler, if one is set.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) analytics().logException(throwable.cause ?: throwable)
            else Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), throwable)
        }

        AppStartMetrics.onApplicationPostCreate(this)
    }

    companion object {

        const val TEST_IMAGE_URL =
                "https://s3.amazonaws.com/images.seroundtable.com/google-black-1545140719.jpg"

        val DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")
        val DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val LOCALE_UKR = Locale("uk", "UA")
        private val DATETIME_FORMAT_UKRAINIAN = DateTimeFormatter.ofPattern("dd MMM, HH:mm", LOCALE_UKR)
        private val DATETIME_FORMAT_UKRAINIAN_FULL = DateTimeFormatter.ofPattern("dd MMMM, HH:mm", LOCALE_UKR)
        private val DATETIME_FORMAT_UKRAINIAN_FULL_WITH_YEAR = DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm", LOCALE_UKR)
        val DATE_FORMAT_UKRAINIAN = DateTimeFormatter.ofPattern("dd MMMM", LOCALE_UKR)
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        val BACKEND_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_DATE

        /**
         * Parses or formats an ISO local date, a single space, then an ISO local time, matching
         * text without regard to case.
         */
        val NOTIFICATION_DATA_FORMATTER = DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .appendLiteral(' ')
            .append(DateTimeFormatter.ISO_LOCAL_TIME)
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)

        val ZONE_ID_UKRAINE: ZoneId = ZoneId.of("Europe/Kiev")

        /**
         * Full mode uses the full month name and otherwise the short one. Dots are removed, and a
         * leading zero on the day is dropped. For example, the 5th at 09:30 formats as "05
         * <month>, 09:30" and becomes "5 <month>, 09:30"; the hour keeps its zero.
         */
        fun formatDateUkrainian(dateTime: LocalDateTime, full: Boolean = false): String =
                dateTime.format(if (full) DATETIME_FORMAT_UKRAINIAN_FULL else DATETIME_FORMAT_UKRAINIAN)
                    .replace(".", "")
                    .let {
                        // Remove leading zero
                        if (it[0] == '0') it.replaceRange(0, 1, "") else it
                    }

        /**
         * Same as formatDateUkrainian, but always with the full month name and the year.
         */
        fun formatDateUkrainianWithYear(dateTime: LocalDateTime): String =
                dateTime.format(DATETIME_FORMAT_UKRAINIAN_FULL_WITH_YEAR)
                    .replace(".", "")
                    .let {
                        // Remove zero
                        if (it[0] == '0') it.replaceRange(0, 1, "") else it
                    }

        /**
         * Gives access to the Communicator singleton through the application's companion.
         */
        val communicator = Communicator
    }
}
