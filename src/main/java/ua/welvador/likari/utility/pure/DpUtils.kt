/*
 * Converts dp to pixels by the display density of the application context; for example, 16 dp at
 * density 3 gives 48f.
 */
package ua.welvador.likari.utility.pure

import ua.welvador.likari.utility.CustomApplication

object DpUtils {
    fun dpToPx(dp: Int): Float = dp * CustomApplication.context.resources.displayMetrics.density
}
