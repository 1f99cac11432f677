/*
 * Passes failure text to Toaster.show. The state overload first logs a JustError's exception to
 * analytics, then forwards it to the throwable overload, and it ignores every other state.
 */
package ua.welvador.likari.base.mixins

import android.widget.Toast
import ua.welvador.likari.base.display.JustError
import ua.welvador.likari.base.display.Payload
import ua.welvador.likari.base.display.State
import ua.welvador.likari.network.LikariBackendException
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.Toaster

interface ErrorToastMixin {
    fun applyErrorToastMixin(state: State<out Payload>) {
        when (state) {
            is JustError -> {
                CustomApplication.analytics().logException(state.exception)
                applyErrorToastMixin(state.exception)
            }
        }
    }

    /**
     * showForLong sets the duration only for LikariBackendException, whose text is its toString;
     * other throwables use their message, or a fixed fallback when the message is null.
     */
    fun applyErrorToastMixin(exception: Throwable, showForLong: Boolean = false) {
        when (exception) {
            is LikariBackendException ->
                Toaster.show(exception.toString(), if (showForLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            else ->
                Toaster.show(exception.message ?: "Unknown error")
        }
    }
}
