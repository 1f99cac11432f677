/*
 * Reads a string resource through the application context, so callers need no context of their
 * own.
 */
package ua.welvador.likari.utility.pure

import androidx.annotation.StringRes
import ua.welvador.likari.utility.CustomApplication

object ResUtils {
    fun getString(@StringRes id: Int): String = CustomApplication.context.getString(id)
}
