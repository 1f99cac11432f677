/*
 * Fades views in or out with ViewPropertyAnimator and runs an optional callback when the fade
 * ends. Visibility becomes VISIBLE before a fade-in and GONE after a fade-out.
 */
package ua.welvador.likari.utility.pure

import android.animation.Animator
import android.view.View

fun View.showWithFade(duration: Int = 300, callback: () -> Unit = {}) {
    this.visibility = View.VISIBLE
    // Alpha is reset to 0 so the fade starts fully transparent even if the view was partly
    // visible.
    this.alpha = 0f
    this.animate().alpha(1f).setDuration(duration.toLong()).setListener(object : AbstractSimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            this@showWithFade.alpha = 1f
            callback()
        }
    })
}

fun View.hideWithFade(view: View, duration: Int = 200, callback: () -> Unit = {}) {
    view.alpha = 1f
    view.animate().alpha(0f).setDuration(duration.toLong()).setListener(object : AbstractSimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            // Setting GONE only after the fade keeps the view on screen while it fades.
            view.visibility = View.GONE
            callback()
        }
    })
}
