/*
 * TextWatcher adapter that leaves the before and during callbacks empty and forwards only the
 * final text.
 */
package ua.welvador.likari.utility.pure

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that only reports the text after each change.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = afterChanged(s.toString())
    /**
     * Subclasses override this; a subclass that overrides afterTextChanged instead no longer
     * reaches it.
     */
    open fun afterChanged(text: String) {}
}
