/*
 * Shows toasts through the application context, so callers need no activity. A styled toast builds
 * its own padded TextView and uses it as the toast's view.
 */
package ua.welvador.likari.utility

import android.content.res.ColorStateList
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import ua.welvador.likari.utility.pure.DpUtils

object Toaster {
    fun show(text: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(CustomApplication.context, text, duration).show()
    }

    /**
     * background and textColor are colour ints, backgroundDrawable a drawable resource; with both
     * backgrounds the drawable is tinted with the colour. Without styling a plain toast is shown.
     */
    fun showResource(
            @StringRes res: Int,
            background: Int? = null,
            backgroundDrawable: Int? = null,
            textColor: Int? = null
    ) {
        val context = CustomApplication.context
        // With nothing to style, it falls back to a plain short toast of the resolved string.
        if (background == null && backgroundDrawable == null && textColor == null) {
            return show(context.getString(res))
        }
        // Gives 16 dp horizontal and 8 dp vertical padding; at density 2 that is 32 and 16 px.
        val padding = DpUtils.dpToPx(16).toInt()
        val textView = TextView(context).apply {
            setText(res)
            setPadding(padding, padding / 2, padding, padding / 2)
            textColor?.let { setTextColor(it) }
            if (backgroundDrawable != null) {
                setBackgroundResource(backgroundDrawable)
                // The tint takes on the background colour while the drawable stays in place as the
                // background.
                background?.let { backgroundTintList = ColorStateList.valueOf(it) }
            } else background?.let { setBackgroundColor(it) }
        }
        // A custom view can only be set through the deprecated setter. Styled toasts are always
        // short, because this path takes no duration.
        @Suppress("DEPRECATION")
        Toast(context).apply {
            view = textView
            duration = Toast.LENGTH_SHORT
        }.show()
    }
}
