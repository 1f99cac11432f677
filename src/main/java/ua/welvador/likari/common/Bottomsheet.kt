/*
 * Drives a bottom-sheet overlay inside an existing root view. The constructor sends clicks on the
 * root to onClickOutside and fills the optional title and text. show() fills them again, binds the
 * yes, no and confirm buttons to the given data, and slides the content panel in. hide() slides
 * the panel out and then hides the root. Subclasses override onYesClick and onConfirmClick, whose
 * base versions only detach that button's listener.
 */
package ua.welvador.likari.common

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import ua.welvador.likari.R
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show

open class Bottomsheet<T>(val view: View, title: String? = null, text: String? = null) {

    /**
     * Set true by show() and false at the very start of hide(), before its slide-out finishes.
     */
    var isShown = false

    init {
        view.setOnClickListener {
            onClickOutside()
        }
        title?.let {
            setTitle(it)
        }
        text?.let {
            view.findViewById<View>(R.id.tvBottomsheetText).show()
            view.findViewById<TextView>(R.id.tvBottomsheetText).text = it
        }
    }

    open fun onClickOutside() {
        hide()
    }

    open fun setConfirmText(textId: Int) {
        view.findViewById<TextView>(R.id.bConfirm).setText(textId)
    }

    /**
     * Detaching makes a second tap do nothing until show() binds the button again; the safe call
     * skips layouts without this button.
     */
    open fun onYesClick(data: T? = null) {
        view.findViewById<View>(R.id.bYes)?.setOnClickListener(null)
    }

    open fun onConfirmClick(data: T? = null) {
        view.findViewById<View>(R.id.bConfirm)?.setOnClickListener(null)
    }

    private fun setTitle(title: String) {
        view.findViewById<TextView>(R.id.tvBottomsheetTitle).setText(title)
    }

    private fun setText(text: String) {
        view.findViewById<TextView>(R.id.tvBottomsheetText).apply { show() }.setText(text)
    }

    open fun show(title: String? = null, text: String? = null, data: T? = null) {
        isShown = true
        title?.let {
            setTitle(it)
        }
        text?.let {
            setText(it)
        }
        // Listeners are rebound on every show() so each captures the data passed to this call.
        view.findViewById<View>(R.id.bYes)?.setOnClickListener {
            onYesClick(data)
        }
        view.findViewById<View>(R.id.bNo)?.setOnClickListener {
            hide()
        }
        view.findViewById<View>(R.id.bConfirm)?.setOnClickListener {
            onConfirmClick(data)
        }
        view.show()
        // Once measured, slide the content up from the bottom edge
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so this runs once per show; otherwise each later layout pass would
                // reset and replay the slide.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                view.findViewById<View>(R.id.lBottomsheetContent).y = view.measuredHeight.toFloat()
                view.findViewById<View>(R.id.lBottomsheetContent)
                    .animate()
                    .setDuration(300L)
                    .y((view.measuredHeight - view.findViewById<View>(R.id.lBottomsheetContent).measuredHeight)
                        .toFloat())
                    .start()
            }
        })
    }

    fun hide() {
        isShown = false
        view.findViewById<View>(R.id.lBottomsheetContent)
            .animate()
            .setDuration(300L)
            .y(view.measuredHeight.toFloat())
            .withEndAction {
                // The root is hidden only after the panel has slid below the bottom edge.
                view.hide()
            }
            .start()
    }
}
