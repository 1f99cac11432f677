package ua.welvador.likari.utility.pure

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ua.welvador.likari.utility.CustomApplication

// Non-extension forms of helpers in ViewUtils.kt; a separate file, as each has the JVM signature
// of its extension twin.

fun show(view: View) {
    view.show()
}

fun hide(view: View) = view.hide()

fun makeInvisible(view: View) = view.makeInvisible()

fun goneIfNull(view: View, value: Any?) = view.goneIfNull(value)

fun toColorInt(@ColorRes res: Int): Int = ContextCompat.getColor(CustomApplication.context, res)

fun <T> replaceIfNull(value: T?, replacement: T): T = value ?: replacement
