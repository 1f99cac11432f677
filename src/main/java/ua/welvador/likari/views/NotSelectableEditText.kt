/*
 * Edit text that keeps the caret at the end and shows no selection or text-action menu.
 */
package ua.welvador.likari.views

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text without selection, copy or paste: the cursor always stays at the end.
 */
class NotSelectableEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Without long clicks, a long press starts no selection.
        isLongClickable = false
        setTextIsSelectable(false)
        // Both callbacks refuse to create their action mode, so neither the selection menu nor the
        // paste bubble appears.
        customSelectionActionModeCallback = NoActions
        customInsertionActionModeCallback = NoActions
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length
        // Any caret move or selection is replaced by setSelection(end), which calls back here with
        // both ends at the length and then reaches super. For example, a tap at 1 in "1234" moves
        // the caret to 4.
        if (end != null && (selStart != end || selEnd != end)) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    private object NoActions : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}
