/*
 * Edit text whose rawText keeps only the letters and digits of the shown text.
 */
package ua.welvador.likari.views.maskEditText

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text for masked input; rawText is the input without the mask's separators.
 */
class MaskedEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Computed on each read, so it follows edits at once: "+380 (67) 123-45" gives "3806712345".
     */
    val rawText: RawText get() = RawText(text.toString().filter { it.isLetterOrDigit() })

    class RawText(val text: String) {
        override fun toString() = text
    }
}
