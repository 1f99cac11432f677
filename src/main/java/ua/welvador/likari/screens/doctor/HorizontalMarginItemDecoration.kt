/*
 * Neighbours end up 2 × horizontalMarginInPx apart, so 16 px gives 32 px. Top and bottom offsets
 * are left as RecyclerView passed them.
 */
package ua.welvador.likari.screens.doctor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Same margin on both sides of every item; a negative margin makes neighbouring cards overlap.
 */
class HorizontalMarginItemDecoration(private val horizontalMarginInPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginInPx
        outRect.right = horizontalMarginInPx
    }
}
