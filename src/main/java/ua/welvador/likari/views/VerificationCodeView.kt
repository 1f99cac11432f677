/*
 * Four-digit code input that keeps the real text in one hidden field and mirrors it into a row of
 * cells. Every text change and every focus change redraws all cells from code; text changes then
 * report the code and whether it is complete to listener. A click anywhere on the view focuses the
 * field and raises the keyboard. onDestroy detaches the watcher and the listener.
 */
package ua.welvador.likari.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import ua.welvador.likari.databinding.ViewVerificationCodeBinding
import ua.welvador.likari.databinding.ViewVerificationCodeItemBinding
import ua.welvador.likari.utility.pure.SimpleTextWatcher
import ua.welvador.likari.utility.pure.Utils
import ua.welvador.likari.utility.pure.setInvisibleState

/**
 * SMS code input: a transparent NotSelectableEditText takes the digits and the cells show them,
 * with a cursor in the next empty cell while the field has focus.
 */
class VerificationCodeView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface VerificationCodeListener {
        fun onCodeChanged(code: String, completed: Boolean)
        fun onEnterPressed(completed: Boolean)
    }

    var listener: VerificationCodeListener? = null

    /**
     * Attached to this view on inflation, so the field and the row of cells are already in place
     * when the cells are built below.
     */
    private val binding = ViewVerificationCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val editText = binding.verificationCodeViewEtCode

    // Each cell gets its own container, because the item layout is a merge bound within its parent.
    private val cells = List(CODE_LENGTH) {
        val container = FrameLayout(context)
        binding.verificationCodeViewLItems.addView(container, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // Inflating with a parent attaches the item's views into container and returns the binding
        // that is kept as the cell.
        ViewVerificationCodeItemBinding.inflate(LayoutInflater.from(context), container)
    }

    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterChanged(text: String) {
            // Cells are redrawn before the listener runs, so the listener already sees the new
            // digits shown.
            updateCells()
            listener?.onCodeChanged(text, isCodeComplete)
        }
    }

    var code: String
        get() = editText.text.toString()
        set(value) = editText.setText(value.take(CODE_LENGTH))

    /**
     * The hidden field itself, so callers can focus it or place the keyboard on it.
     */
    val firstCodeView: View? get() = editText

    val isCodeComplete: Boolean get() = code.length == CODE_LENGTH

    var isDisabled: Boolean = false
        set(value) {
            field = value
            // Only blocks input; the cells keep showing the code.
            editText.isEnabled = !value
        }

    init {
        with(editText) {
            // With alpha 0 the field is invisible but still takes focus and input, and the cells
            // show what it holds.
            alpha = 0f
            isCursorVisible = false
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The length filter stops typing past four digits, so isCodeComplete is the most the
            // field can hold.
            filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
            addTextChangedListener(textWatcher)
            setOnFocusChangeListener { _, _ -> updateCells() }
            setOnEditorActionListener { _, actionId, event ->
                if (!Utils.isDoneAction(actionId, event)) return@setOnEditorActionListener false
                listener?.onEnterPressed(isCodeComplete)
                true
            }
        }
        // Clicks on the cells land on this view, which forwards them to the field and asks for the
        // keyboard explicitly.
        setOnClickListener {
            editText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
        }
        // Draws the empty cells before any text arrives.
        updateCells()
    }

    private fun updateCells() {
        val code = code
        cells.forEachIndexed { index, cell ->
            cell.verificationCodeViewText.text = code.getOrNull(index)?.toString().orEmpty()
            // The cursor shows only in the cell at code.length, and only while focused. With "12"
            // focused, it shows in cell 2; when the code is complete, index 4 matches no cell, so
            // none shows.
            cell.verificationCodeViewIvCursor.setInvisibleState(!editText.hasFocus() || index != code.length)
        }
    }

    /**
     * Clears the references, so no text change reaches a listener after its owner is gone.
     */
    fun onDestroy() {
        editText.removeTextChangedListener(textWatcher)
        listener = null
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
