/*
 * Renders each TimeSlot in a RecyclerAdapter list as a text chip showing its formatted time. Its
 * background colour marks booked or direct-only slots. Click handling is passed through to the
 * base view holder as a position callback.
 */
package ua.welvador.likari.screens.doctor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemTimeSlotBinding
import ua.welvador.likari.entity.TimeSlot
import ua.welvador.likari.utility.recycler.BaseAdapter

class TimeSlotsAdapter : RecyclerAdapter<TimeSlot>() {

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (position: Int) -> Unit): BaseAdapter.BaseVh<TimeSlot> {

        return object : RecyclerAdapter.VhText<TimeSlot>(
            ItemTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            baseClickListener
        ) {
            override fun bind(item: TimeSlot) {
                with(containerView.findViewById<TextView>(R.id.tvText)) {
                    // Order matters here: a slot booked by the patient gets the green background
                    // even if directOnly is true. Because directOnly is nullable, null falls
                    // through to the light-blue default just like false.
                    val bg = when {
                        item.isBookedByPatient -> R.drawable.bg_light_green_rounded
                        item.directOnly == true -> R.drawable.bg_time_star
                        else -> R.drawable.bg_lightblue_rounded
                    }
                    // Background and text are set on every bind because recycled holders would
                    // otherwise keep a previous slot's look.
                    background = ContextCompat.getDrawable(containerView.context, bg)
                    text = item.time.format(MyApplication.TIME_FORMAT)
                }
            }
        }
    }
}
