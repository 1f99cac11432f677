/*
 * A FrameLayout that hosts a bottom sheet (the view with id slider) and slides it with
 * ViewDragHelper between an open position and a collapsed position that leaves collapsedHeightPx
 * pixels showing. Every touch first goes through shouldHandleTouchEvent. A drag can only start on
 * the sheet while its inner NestedScrollView is scrolled to the top. Once a drag is under way,
 * every event goes to the drag helper. open and close animate the sheet with smoothSlideViewTo,
 * and computeScroll moves that animation forward frame by frame. onFinishInflate must run before
 * any of these, because it binds the lateinit views they use.
 */
package ua.welvador.likari.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.customview.widget.ViewDragHelper
import ua.welvador.likari.R

class SliderLayout : FrameLayout {

    private val dragHelper: ViewDragHelper

    private lateinit var bottomsheet: View
    private lateinit var dragView: View
    private var limitTouchToDragView = false
    /**
     * Pixels of the sheet left visible when it is closed; getBottomBoundY subtracts this from the
     * layout height.
     */
    var collapsedHeightPx = 100

    /**
     * Holds the state last set by open or close; the dragView click toggles on this value, not on
     * where the sheet actually sits.
     */
    private var opened = false

    var stateOpenListener: ((Boolean) -> Unit)? = null

    var draggable = true

    constructor(context: Context) : super(context) {
        dragHelper = ViewDragHelper.create(this, MyDragHelperCallback())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dragHelper = ViewDragHelper.create(this, MyDragHelperCallback())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        dragHelper = ViewDragHelper.create(this, MyDragHelperCallback())
    }

    /**
     * The listener is told at once, before the slide animation has finished.
     */
    fun open() {
        setScrollEnabled(true)
        smoothToTop(bottomsheet)
        opened = true
        stateOpenListener?.invoke(true)
    }

    fun close() {
        setScrollEnabled(false)
        // Resetting the content to the top means the next touch on the sheet passes the scrollY
        // check in shouldHandleTouchEvent and can drag it.
        val v = findViewById<NestedScrollView>(R.id.sliderScrollView)
        v.smoothScrollTo(0, 0)
        smoothToBottom(bottomsheet)
        opened = false
        stateOpenListener?.invoke(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val v = findViewById<NestedScrollView>(R.id.sliderScrollView)
        // Posted to the view's queue rather than called during inflation.
        v.post {
            v.smoothScrollTo(0, 0)
        }
        bottomsheet = findViewById(R.id.slider)
        dragView = findViewById(R.id.dragView)
        dragView.setOnClickListener {
            if (draggable) {
                if (opened) close() else open()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The drag helper only sees events that pass the filter, so rejected touches reach the
        // children unchanged.
        return if (shouldHandleTouchEvent(ev)) dragHelper.shouldInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (shouldHandleTouchEvent(event)) {
            // Returning true keeps the rest of the gesture coming to this layout.
            dragHelper.processTouchEvent(event)
            true
        } else false
    }

    override fun computeScroll() {
        // continueSettling moves the settling view one step; invalidating again keeps the
        // animation running until it reports that it is done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private fun shouldHandleTouchEvent(ev: MotionEvent): Boolean {
        val v = findViewById<NestedScrollView>(R.id.sliderScrollView)
        return when {
            !draggable -> false
            // While dragging, events are accepted even if the finger leaves the sheet.
            dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING -> {
                true
            }
            limitTouchToDragView -> {
                isEventOnView(ev, dragView, bottomsheet)
            }
            else -> {
                // A touch inside scrolled content scrolls that content instead of moving the
                // sheet.
                isEventOnView(ev, bottomsheet) && v.scrollY == 0
            }

        }
    }

    /**
     * The x test uses the view's bounds, and the y test uses the parent's bounds when a parent is
     * given.
     */
    private fun isEventOnView(event: MotionEvent, view: View, parent: View? = null): Boolean {
        return event.x >= view.left && event.x < view.right &&
                event.y >= (parent?.top ?: view.top) && event.y < (parent?.bottom ?: view.bottom)
    }

    private fun getTopBoundY(): Int {
        // This aligns the sheet's bottom with the layout's bottom. For example, a height of 1000
        // and a sheet of 600 give 400, and a sheet taller than the layout gives 0.
        return Math.max(height - bottomsheet.measuredHeight, 0)
    }

    private fun getBottomBoundY(): Int {
        // For example, a height of 1000 with the default of 100 gives 900.
        return height - collapsedHeightPx
    }

    private fun smoothToTop(child: View) {
        val topBound = getTopBoundY()
        // smoothSlideViewTo returns true when movement is needed, and the invalidation starts the
        // computeScroll loop.
        if (dragHelper.smoothSlideViewTo(child, 0, topBound)) ViewCompat.postInvalidateOnAnimation(this)
    }

    private fun smoothToBottom(child: View) {
        val bottomBound = getBottomBoundY()
        if (dragHelper.smoothSlideViewTo(child, 0, bottomBound)) ViewCompat.postInvalidateOnAnimation(this)
    }

    fun setScrollEnabled(enabled: Boolean) {
        val v = findViewById<NestedScrollView>(R.id.sliderScrollView)
        // Returning true consumes every touch, so the NestedScrollView cannot scroll while it is
        // disabled.
        v.setOnTouchListener { _, _ -> !enabled }
    }

    /**
     * Callback to transition between states (completely open -> closed -> completely open)
     */
    inner class MyDragHelperCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the sheet can be captured and dragged.
            return bottomsheet == child
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Projects where the sheet would stop by adding twice the release velocity, and opens
            // it when that is above the midpoint of the open and closed positions. For example,
            // bounds 400 and 900 with y 800 and yvel -200 give 400, under 650, so the sheet opens.
            val top = releasedChild.y + (yvel * 2)
            when {
                top < (getTopBoundY() + getBottomBoundY()) / 2 -> {
                    open()
                    setScrollEnabled(true)
                }
                else -> {
                    close()
                    setScrollEnabled(false)
                }
            }
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return measuredWidth - child.measuredWidth
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return measuredHeight - child.measuredHeight
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val topBound = getTopBoundY()
            val bottomBound = getBottomBoundY()
            return when {
                // For example, with bounds 400 and 900, a top of 350 becomes 400 and a top of 950
                // becomes 900.
                top <= topBound -> topBound
                top >= bottomBound -> bottomBound
                else -> top
            }
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Pins the left edge to 0, so the sheet moves only vertically.
            return 0
        }
    }
}
