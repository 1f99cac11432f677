/*
 * Ties a progress view's visibility to a display state: the view is shown only for JustLoading and
 * hidden for every other state, so call this on each state change.
 */
package ua.welvador.likari.base.mixins

import android.view.View
import ua.welvador.likari.base.display.JustLoading
import ua.welvador.likari.base.display.Payload
import ua.welvador.likari.base.display.State
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show

interface ProgressbarMixin {
    fun applyProgressbarMixin(state: State<out Payload>, progressbarView: View) {
        when (state) {
            is JustLoading -> progressbarView.show()
            else -> progressbarView.hide()
        }
    }
}
