/*
 * Shows vaccination divisions in a RecyclerView and merges or replaces its list through DiffUtil.
 * Each row's view holder passes all binding to the companion bindDivision. bindDivision fills a
 * shared division layout and sends avatar, call button, nearest-slot and row clicks to one
 * listener, and bindRating fills or hides the rating block. List changes compute the diff against
 * the current items before replacing them, then dispatch it so only changed rows are rebound.
 */
package ua.welvador.likari.screens.vaccination_2019

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide

import kotlin.math.roundToInt

import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemVacDivisionBinding
import ua.welvador.likari.databinding.LayoutVacDivisionBinding
import ua.welvador.likari.entity.Division
import ua.welvador.likari.utility.pure.ResUtils
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.ifNotNullElse
import ua.welvador.likari.utility.pure.roundTo
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.pure.toColorInt
import ua.welvador.likari.utility.recycler.BaseAdapter
import ua.welvador.likari.utility.utils.parseDateTime

class VaccinationDivisionsAdapter :
    RecyclerAdapter<Division>() {

    /**
     * Called with the row's division when a clickable part of a row is tapped; while null, taps do
     * nothing.
     */
    public var divisionClickListener: ((Division) -> (Unit))? = null

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (position: Int) -> (Unit)): BaseAdapter.BaseVh<Division> {

        val binding =
            ItemVacDivisionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return object : VhText<Division>(binding.root, baseClickListener) {
            override fun bind(item: Division) = with(binding) {
                val layout = binding.layoutVacDivision
                // The trailing lambda fills divisionClickListener, so isShortName stays true and
                // the short name is shown; the adapter property is read at click time, so a
                // listener set after binding still works.
                bindDivision(layout, item) {
                    divisionClickListener?.invoke(item)
                }
            }
        }
    }

    override fun addItemsAndUpdate(_items: List<Division>) {
        // Current items come first, so distinctBy keeps an existing division over an incoming one
        // with the same id; ids [1, 2] plus [2, 3] give [1, 2, 3] with the old 2.
        val uniqueItems = (items + _items).distinctBy { it.id }
        // DiffCallback keeps a reference to items, so the diff must run before clear; afterwards
        // the old list would read as empty.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, uniqueItems), true)

        items.clear()
        items.addAll(uniqueItems)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun updateItems(_items: List<Division>) {
        // Replaces the whole list: unlike addItemsAndUpdate, divisions missing from _items are
        // removed and ids are not deduplicated.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, _items), true)

        items.clear()
        items.addAll(_items)

        diffResult.dispatchUpdatesTo(this)
    }

    inner class DiffCallback(private val oldItems: List<Division>, private val newItems: List<Division>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Items are the same by id and fullName, so a fullName change counts as a different item.
         * Contents compare every field, so a changed slot time, rating or address is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
                    && oldItems[oldItemPosition].fullName == newItems[newItemPosition].fullName
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    companion object {
        /**
         * Views are recycled, so visibility, text and click listeners are set on both branches to
         * clear state left by the previous division.
         */
        fun bindDivision(
            binding: LayoutVacDivisionBinding,
            division: Division,
            isShortName: Boolean = true,
            divisionClickListener: (Division) -> (Unit) = {},
        ) {
            Glide.with(binding.ivDivisionAvatar)
                .setDefaultRequestOptions(MyAppGlideModule.institutionDefaultRequestOptions)
                .load(division.imageUrl)
                .into(binding.ivDivisionAvatar)
            binding.tvDivisionName.text = if (isShortName) division.shortName else division.name
            binding.bCall.text =
                binding.root.context.getString(R.string.vaccination_choose_place)
            binding.bCall.setCompoundDrawables(null, null, null, null)
            binding.bCall.hide()

            binding.lNearestSlot.root.show()

             // A null or blank time goes to the no-slots branch; otherwise it is parsed with the
             // notification format, shown as a Ukrainian date, and the slot block forwards taps to
             // the listener.
             division.closestAvailableTime?.takeIf { it.isNotBlank() }?.let {
                binding.lNearestSlot.lSlotInfo.show()
                binding.lNearestSlot.tvNoSlots.hide()
                binding.lNearestSlot.tvNearestSlot.text =
                    MyApplication.formatDateUkrainian(it.parseDateTime(MyApplication.NOTIFICATION_DATA_FORMATTER))
                binding.lNearestSlot.root.setOnClickListener {
                    divisionClickListener.invoke(division)
                }
            } ?: run {
                binding.lNearestSlot.lSlotInfo.hide()
                binding.lNearestSlot.tvNoSlots.show()
                binding.lNearestSlot.root.setOnClickListener(null)
            }

            // A null isSmallVacCenter is handled the same as false.
            binding.tvCenterVaccination1.setGoneState(division.isSmallVacCenter != true)
            // Both lambdas set the same text and differ only in color, black in the first and dark
            // gray in the second.
            division.address.ifNotNullElse({
                binding.lInfo.tvAddress.text = division.address  ?: ResUtils.getString(R.string.no_data)
                binding.lInfo.tvAddress.setTextColor(R.color.black.toColorInt())
            }, {
                binding.lInfo.tvAddress.text = division.address  ?: ResUtils.getString(R.string.no_data)
                binding.lInfo.tvAddress.setTextColor(R.color.dark_gray.toColorInt())
            })

            binding.lInfo.tvName.text = division.fullName
            binding.bCall.setOnClickListener {
                divisionClickListener.invoke(division)
            }

            bindRating(binding, division.rating)

            binding.root.setOnClickListener { divisionClickListener.invoke(division) }
        }

        /**
         * The text uses roundTo(2) while the star bar uses roundToInt, so 4.5 fills 5 stars and
         * 4.4 fills 4; a null rating hides the whole block.
         */
        private fun bindRating(view: LayoutVacDivisionBinding, rating: Float?) {
            if (rating != null) {
                view.lRating.root.show()
                view.lRating.tvRating.text = rating.roundTo(2).toString()
                view.lRating.vRating.rating = rating.roundToInt()
            } else {
                view.lRating.root.hide()
            }
        }
    }
}
