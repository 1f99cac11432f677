/*
 * Logging helpers under one fixed tag; d accepts any object, printing null as "null", and takes an
 * optional tag.
 */
package ua.welvador.likari.utility

import android.util.Log

object Logg {
    private const val TAG = "Likari"

    fun d(message: Any?, tag: String? = null) {
        Log.d(tag ?: TAG, message.toString())
    }

    fun v(message: String) {
        Log.v(TAG, message)
    }
}
