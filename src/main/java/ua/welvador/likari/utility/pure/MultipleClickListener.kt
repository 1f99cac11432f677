/*
 * Counts rapid clicks on a view by uptime and runs the action once the set number is reached.
 */
package ua.welvador.likari.utility.pure

import android.os.SystemClock
import android.view.View

/**
 * Runs action on the times-th click in a row; a pause longer than half a second starts the count
 * over.
 */
class MultipleClickListener(private val times: Int, private val action: () -> Unit) : View.OnClickListener {
    private var count = 0
    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.uptimeMillis()
        // With times 5, clicks 100 ms apart count 1 to 5, fire, and reset to 0. A pause of 600 ms
        // makes the next click count 1.
        count = if (now - lastClick > 500) 1 else count + 1
        lastClick = now
        if (count == times) {
            count = 0
            action()
        }
    }
}
