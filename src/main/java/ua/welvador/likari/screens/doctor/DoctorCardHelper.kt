/*
 * Sets up the doctor card's horizontal job-place list and reports which place the user settles on.
 * initJobPlaces attaches the adapter, a custom layout manager, a LinearSnapHelper and a
 * negated-margin decoration, then adds a scroll listener that scales and recolours children by
 * distance from the centre and calls back once scrolling stops. The updateColors extension then
 * sets each day's colour from the time slot that belongs to the chosen place.
 */
package ua.welvador.likari.screens.doctor

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import ua.welvador.likari.R
import ua.welvador.likari.databinding.FragmentDoctorCardBinding
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.doctor.pager.JobPlace
import ua.welvador.likari.screens.doctor.pager.JobPlaceAdapter

object DoctorCardHelper {

    fun initJobPlaces(
        binding: FragmentDoctorCardBinding,
        jobPlacesAdapter: JobPlaceAdapter,
        onJobPlaceSelected: (JobPlace) -> Unit,
    ) {
        with(binding) {
            rvJobPlaces.adapter = jobPlacesAdapter
            val horizontalLayoutManager = WobblyHorizontalLayoutManager(root.context)
            rvJobPlaces.layoutManager = horizontalLayoutManager
            LinearSnapHelper().attachToRecyclerView(rvJobPlaces)
            // The dimension is negated before it reaches the decoration.
            val itemViewMargin = -root.resources.getDimensionPixelSize(R.dimen.item_margin)
            val horizontalMarginItemDecoration = HorizontalMarginItemDecoration(itemViewMargin)
            rvJobPlaces.addItemDecoration(horizontalMarginItemDecoration)
            rvJobPlaces.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Example: width 1000, centre 500; a child spanning 600..900 has midpoint 750,
                    // difference 250, factor 0.25, scale 1 - 0.075 = 0.925, so it gets the light
                    // blue background; at difference 400 the scale is 0.88 and it turns gray.
                    val interval = 0.3f
                    val center: Int = recyclerView.width / 2
                    val childCount: Int = recyclerView.childCount
                    for (index in 0 until childCount) {
                        val child = recyclerView.getChildAt(index)
                        val childLeft = child.left
                        val childRight = child.right
                        val difFromCenter = abs(center - (childLeft + childRight) / 2)
                        val scaleFactor = difFromCenter.toFloat() / recyclerView.width
                        val childScale = 1f - scaleFactor * interval
                        child.scaleX = childScale
                        child.scaleY = childScale

                        // A scale of 0.9 means a difference of one third of the width, so only
                        // children whose midpoint lies within a third of the width from the centre
                        // are highlighted.
                        if (childScale >= 0.9) {
                            child.background = AppCompatResources.getDrawable(child.context, R.drawable.bg_lightblue_rounded)
                        } else {
                            child.background = AppCompatResources.getDrawable(child.context, R.drawable.bg_gray_rounded)
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Selection is reported only after the snap helper has finished settling, not
                    // during a drag or fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast throws ClassCastException if the layout manager set above is
                        // not a LinearLayoutManager.
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                        // visible, for example on an empty list, and then no callback fires.
                        if (position >= 0) {
                            onJobPlaceSelected(jobPlacesAdapter.items[position])
                        }
                    }
                }
            })
        }
    }
}

/**
 * Mutates each schedule in place and returns Unit. For each day the first slot whose jobId equals
 * the place id is used; a null place matches the day's first slot, and a day with no matching slot
 * gets a null colour.
 */
fun List<AppRepository.DoctorScheduleDaily>.updateColors(place: JobPlace?) = forEach { dailySchedule ->
    val jobSlot = dailySchedule.doctorTimeSlots.firstOrNull { place == null || it.jobId == place.id }
    dailySchedule.color = jobSlot?.statusColor
}
