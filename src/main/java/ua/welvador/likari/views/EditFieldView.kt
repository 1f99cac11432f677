/*
 * Wraps an inflated edit-field layout in a FrameLayout and exposes its EditText and text. Each
 * constructor adds the binding root, then init reads the hint attribute and installs a watcher.
 * The watcher marks the EditText selected while it holds non-blank text, so selector drawables can
 * style filled fields.
 */
package ua.welvador.likari.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import ua.welvador.likari.R
import ua.welvador.likari.databinding.ViewEditFieldBinding
import ua.welvador.likari.utility.pure.SimpleTextWatcher
import ua.welvador.likari.utility.pure.textString

class EditFieldView : FrameLayout {
    /**
     * Inflated without a parent, so each constructor must add binding.root itself before the field
     * becomes visible.
     */
    private val binding = ViewEditFieldBinding.inflate(LayoutInflater.from(context))

    val isFilled: Boolean get() {
        return !text.isBlank()
    }

    val editText: EditText get() { return binding.EditFieldViewEtText }

    constructor(context: Context) : super(context) {
        addView(binding.root)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
        init(attrs)
    }

    var text: String
        get() {
            return editText.textString
        }
        set(value) { editText.setText(value) }

    private fun init(attrs: AttributeSet? = null) {
        // attribute index 0 holds the hint
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditFieldView, 0, 0)
        editText.hint = a.getString(R.styleable.EditFieldView_ef_hint)
        a.recycle()

        editText.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterChanged(text: String) {
                // Whitespace-only text counts as empty, so "  " leaves the field unselected.
                editText.isSelected = isFilled
            }
        })
    }
}
