/*
 * Gives every AnimationListener callback an empty body, so subclasses override only the callbacks
 * they need.
 */
package ua.welvador.likari.utility.pure

import android.view.animation.Animation

abstract class AbstractSimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation) {}
}
