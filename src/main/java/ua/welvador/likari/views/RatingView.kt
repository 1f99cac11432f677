/*
 * Displays an integer rating by marking the first children of an inflated row as selected.
 */
package ua.welvador.likari.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import ua.welvador.likari.R

class RatingView : FrameLayout {
    var rating: Int = 0
        set(value) {
            field = value
            // Each assignment redraws at once, so the layout must already be inflated, which every
            // constructor does through init.
            displayRating(value)
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.view_rating, this, true)
    }

    /**
     * With five children and rating 3, children 0 to 2 are selected; zero or a negative rating
     * selects none, and a rating above the child count selects all.
     */
    private fun displayRating(rating: Int) {
        (0 until findViewById<LinearLayout>(R.id.RatingView_lRating).childCount).forEachIndexed { index, i ->
            findViewById<LinearLayout>(R.id.RatingView_lRating)
                .getChildAt(i).isSelected = index < rating
        }
    }
}
