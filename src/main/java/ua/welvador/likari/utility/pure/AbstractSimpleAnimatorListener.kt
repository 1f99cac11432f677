/*
 * Gives all four AnimatorListener callbacks empty bodies, letting anonymous subclasses, such as
 * the fade helpers, override just onAnimationEnd.
 */
package ua.welvador.likari.utility.pure

import android.animation.Animator

abstract class AbstractSimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
