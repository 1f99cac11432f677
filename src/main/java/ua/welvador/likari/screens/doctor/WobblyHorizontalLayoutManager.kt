/*
 * A horizontal LinearLayoutManager that can play a short spread-and-settle animation on the
 * children currently attached. triggerWobbleAnimation first pushes each child outward along X,
 * then after a delay animates all children back to zero translation. Only translationX changes, so
 * layout positions and scrolling are left alone. maxOffset caps the outward shift, in pixels, for
 * the farthest child.
 */
package ua.welvador.likari.screens.doctor

import android.content.Context
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class WobblyHorizontalLayoutManager(
    context: Context,
    private val maxOffset: Float = 30f
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    fun triggerWobbleAnimation(recyclerView: RecyclerView) {
        applyInitialOffset(recyclerView)
        // The 300 ms delay outlasts the 200 ms outward animation, so the return starts after the
        // push has finished.
        recyclerView.postDelayed({ resetPositions(recyclerView) }, 300)
    }

    // Pushes each child away from the center, proportionally to its distance from it.
    private fun applyInitialOffset(recyclerView: RecyclerView) {
        val centerX = recyclerView.width / 2f

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenterX = (child.left + child.right) / 2f
            val distanceFromCenter = abs(childCenterX - centerX)
            // Example: with width 1000, centerX is 500. A child centred at 900 has distance 400
            // and ratio 0.8, so it moves 30 × 0.8 = 24 px right. A child centred at 50 gives ratio
            // 0.9 and moves 27 px left. minOf caps the ratio at 1.
            val normalizedDistance = minOf(centerX, distanceFromCenter) / centerX

            // A child exactly at the centre gets a ratio of 0, so it does not move.
            val offset = if (childCenterX < centerX) -maxOffset else maxOffset
            val animationOffset = offset * normalizedDistance

            child.animate()
                .translationX(animationOffset)
                .setDuration(200)
                .setInterpolator(BounceInterpolator())
                .start()
        }
    }

    private fun resetPositions(recyclerView: RecyclerView) {
        // This loops over whatever children are attached when the delay ends, which may differ
        // from the ones pushed if the list scrolled meanwhile.
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).animate()
                .translationX(0f)
                .setDuration(400)
                .setInterpolator(OvershootInterpolator(1.5f))
                .start()
        }
    }
}
