package ua.welvador.likari.views

import android.content.Context
import android.text.method.KeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class DisableableEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var savedKeyListener: KeyListener? = null

    /**
     * Turns off focusability and the key listener as well as enabled, so the field accepts no
     * typing while disabled.
     */
    fun setDisabled(disabled: Boolean) {
        isFocusableInTouchMode = !disabled
        isFocusable = !disabled
        isEnabled = !disabled

        // Enabling restores the listener saved before the field was disabled; a repeated disable
        // call keeps it rather than saving the null one.
        if (disabled) {
            savedKeyListener = keyListener ?: savedKeyListener
            keyListener = null
        }
        else keyListener = savedKeyListener
    }
}
