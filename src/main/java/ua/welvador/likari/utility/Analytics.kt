/*
 * Base for an exception sink: logException always writes the device log first, then passes the
 * same arguments to the subclass's logExceptionToAnalytics.
 */
package ua.welvador.likari.utility

import android.util.Log

abstract class Analytics {
    abstract fun logExceptionToAnalytics(e: Throwable, text: String?)

    /**
     * Logs locally, then hands the exception to the analytics implementation.
     */
    fun logException(e: Throwable, text: String? = null) {
        Log.e("Analytics", text ?: e.toString(), e)
        logExceptionToAnalytics(e, text)
    }
}
