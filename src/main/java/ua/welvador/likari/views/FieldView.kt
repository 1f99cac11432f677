/*
 * Shows a read-only value with a hint and an optional divider, configured from XML attributes.
 * Each constructor adds the inflated layout and binds the text, hint and divider views, then runs
 * init. That order matters because init touches all three views. Enabled state drives the text
 * colour through the setEnabled override, and in no-data mode setting text to null switches to a
 * placeholder and disables the view.
 */
package ua.welvador.likari.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ua.welvador.likari.R
import ua.welvador.likari.databinding.ViewFieldBinding
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.textString
import ua.welvador.likari.utility.pure.toColorInt

class FieldView : FrameLayout {
    /**
     * Resolved in init from the colour or accent attribute, and applied whenever the view is
     * enabled.
     */
    private var textColor: Int = -1
    private val textColorInactive = R.color.dark_gray.toColorInt()
    /**
     * Read once in init; when true, the text setter falls back to a placeholder for null values.
     */
    private var noDataMode: Boolean = false

    /**
     * The default true never runs this setter, so divider is first touched when init assigns the
     * attribute value, after the constructor has bound it.
     */
    var showDivider: Boolean = true
        set(value) {
            field = value
            divider.setGoneState(!value)
        }

    private val binding = ViewFieldBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : super(context) {
        addView(binding.root)
        textView = binding.FieldViewTvText
        textViewHint = binding.FieldViewTvHint
        divider = binding.FieldViewDivider
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        textView = binding.FieldViewTvText
        textViewHint = binding.FieldViewTvHint
        divider = binding.FieldViewDivider
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
        textView = binding.FieldViewTvText
        textViewHint = binding.FieldViewTvHint
        divider = binding.FieldViewDivider
        init(attrs)
    }

    lateinit var textView: TextView
    lateinit var textViewHint: TextView
    lateinit var divider: View

    var text: String?
        get() = textView.textString
        set(value) {
            // For example, text = null shows the no_data string and disables the view, which greys
            // it through setEnabled; a later non-null value re-enables it.
            if (noDataMode) {
                if (value != null) {
                    textView.text = value
                    isEnabled = true
                }
                else {
                    textView.setText(R.string.no_data)
                    isEnabled = false
                }
            }
            else textView.text = value
        }

    var hint: String
        get() = textViewHint.textString
        set(value) { textViewHint.text = value }

    private fun init(attrs: AttributeSet? = null) {
        // attributes are read by their index in the FieldView styleable
        val a = context.obtainStyledAttributes(attrs, R.styleable.FieldView)
        val text = a.getString(R.styleable.FieldView_fv_text)
        val hint = a.getString(R.styleable.FieldView_fv_hint)
        val showDivider = a.getBoolean(R.styleable.FieldView_fv_divider, true)
        val bold = a.getBoolean(R.styleable.FieldView_fv_bold, false)
        noDataMode = a.getBoolean(R.styleable.FieldView_fv_noData, false)
        val showDateIcon = a.getBoolean(R.styleable.FieldView_fv_dateIcon, false)
        val textColor = a.getColor(R.styleable.FieldView_fv_color, resources.getColor(R.color.black))
        val useAccentColor = a.getBoolean(R.styleable.FieldView_fv_accent, false)

        this.textView.text = text

        if (bold) this.textView.setTypeface(null, Typeface.BOLD)
        if (showDateIcon) this.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date, 0, 0, 0)

        // The accent flag wins over fv_color, whose default is black.
        this.textColor = if (useAccentColor) R.color.colorAccent.toColorInt() else textColor
        // Chooses between the resolved and inactive colour by the current enabled state, the same
        // rule setEnabled applies later.
        if (isEnabled) this.textView.setTextColor(this.textColor) else this.textView.setTextColor(textColorInactive)

        this.textViewHint.text = hint
        this.showDivider = showDivider

        a.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) textView.setTextColor(textColor) else textView.setTextColor(textColorInactive)
    }

    fun setTextResource(res: Int) {
        // Goes through the text setter, so no-data handling still applies.
        text = CustomApplication.context.resources.getString(res)
    }

    fun setHintResource(res: Int) {
        hint = CustomApplication.context.resources.getString(res)
    }

    fun setSpannableText(spannableString: SpannableString) {
        // Writes the TextView directly, bypassing no-data handling and the enabled toggle.
        textView.text = spannableString
    }
}
