/*
 * Shows job places as horizontally sized cards in a RecyclerView, with one view holder built per
 * card in createViewHolder and filled in its bind method. Each card shows the division's name,
 * address, specialization and phone numbers, and chooses a fallback for each missing field.
 * Tapping a card reports the bound item and its position to onPlaceClick and, when the position is
 * valid, to the base click listener.
 */
package ua.welvador.likari.screens.doctor.pager

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ua.welvador.likari.R
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemDivisionForDoctorBinding
import ua.welvador.likari.screens.doctor.TimeSlotsAdapter
import ua.welvador.likari.utility.pure.ResUtils
import ua.welvador.likari.utility.pure.ifNotNullElse
import ua.welvador.likari.utility.pure.toColorInt
import ua.welvador.likari.utility.recycler.BaseAdapter

class JobPlaceAdapter(val onPlaceClick: (place: JobPlace, position: Int) -> Unit) :
    RecyclerAdapter<JobPlace>() {

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (position: Int) -> Unit): BaseAdapter.BaseVh<JobPlace> {
        val binding = ItemDivisionForDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each card takes 80% of the screen width
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The width comes from the whole display's metrics, not from the parent's width, so a 1080
        // px wide screen gives 864 px cards whatever the RecyclerView's size.
        val itemWidth = (screenWidth * 0.8f).toInt()
        val layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The width is set once when the holder is created, so every rebind of this holder reuses
        // it.
        binding.root.layoutParams = layoutParams
        return object : VhText<JobPlace>(binding.root, baseClickListener) {
            private val timeSlotsAdapter = TimeSlotsAdapter()
            override fun bind(item: JobPlace) {
                // The listener is replaced on every bind so the lambda captures the item now
                // bound, not one from an earlier recycle.
                containerView.setOnClickListener {
                    onPlaceClick.invoke(item, adapterPosition)
                    // adapterPosition is NO_POSITION while a holder is detached or being removed,
                    // so the base listener is skipped then.
                    if (adapterPosition != RecyclerView.NO_POSITION) baseClickListener(adapterPosition)
                }
                binding.layoutJobPlace.tvName.text = item.division.name
                binding.layoutJobPlace.tvAddress.apply {
                    // The first lambda shows the address in black; the second shows the no-data
                    // string in dark gray.
                    item.division.address.ifNotNullElse(
                        {
                            text = item.division.address
                            setTextColor(R.color.black.toColorInt())
                        },
                        {
                            text = ResUtils.getString(R.string.no_data)
                            setTextColor(R.color.dark_gray.toColorInt())
                        }
                    )
                }
                // An empty specialization removes the view from layout entirely, unlike the phone
                // field below.
                if (item.specialization.isNotEmpty()) {
                    binding.layoutJobPlace.tvSpecialization.apply {
                        isVisible = true
                        text = item.specialization
                    }
                } else binding.layoutJobPlace.tvSpecialization.isVisible = false
                binding.layoutJobPlace.tvPhones.apply {
                    val shouldShowPhones = !item.division.phoneNumber.isNullOrEmpty()
                    // isInvisible keeps the phone view's space when there is no number, so cards
                    // keep the same height.
                    isInvisible = !shouldShowPhones
                    text = item.division.phoneNumber
                }
            }
        }
    }
}
