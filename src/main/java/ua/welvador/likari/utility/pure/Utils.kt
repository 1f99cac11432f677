/*
 * Keyboard helpers that go through the activity's InputMethodManager, plus a check that treats the
 * editor's Done action and the Enter key alike.
 */
package ua.welvador.likari.utility.pure

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

object Utils {
    fun hideKeyboard(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to hide the keyboard from.
        val view = activity.currentFocus ?: activity.window.decorView
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        // Focus is requested first, so currentFocus is normally this view. SHOW_IMPLICIT marks the
        // request as one the user did not make directly.
        inputMethodManager(activity).showSoftInput(activity.currentFocus ?: view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * True for the IME Done action and for a pressed Enter key.
     */
    fun isDoneAction(actionId: Int, event: KeyEvent?): Boolean =
            actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)

    private fun inputMethodManager(activity: Activity) =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
