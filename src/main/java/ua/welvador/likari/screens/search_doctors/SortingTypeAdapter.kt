/*
 * Shows sort types as a single-choice radio list and remembers the selected row as an index into
 * the adapter's items. A row click stores the new index, redraws every row so the old choice is
 * cleared, then forwards the position to the base click listener. selectedItem reads and sets the
 * same index.
 */
package ua.welvador.likari.screens.search_doctors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.extensions.LayoutContainer
import ua.welvador.likari.databinding.ItemSortingTypeBinding
import ua.welvador.likari.delegates.SortDialogDelegate.SortType
import ua.welvador.likari.utility.pure.setInvisibleState
import ua.welvador.likari.utility.recycler.BaseAdapter

class SortingTypeAdapter : BaseAdapter<SortType, SortingTypeAdapter.VhSortType>() {
    private var selectedPosition = 0
    /**
     * Reads null on an empty list. Setting compares orderBy.key, so a sort type with no match
     * leaves the previous selection unchanged, and a null argument throws NullPointerException.
     */
    var selectedItem: SortType?
        get() = if (items.isNotEmpty()) items[selectedPosition] else null
        set(sortType) {
            // select the last item whose order key matches the given sort type
            for (position in 0 until itemCount) {
                val key = items[position].orderBy.key
                if (key == sortType!!.orderBy.key) selectedPosition = position
            }
        }

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (Int) -> Unit): VhSortType {
        val binding = ItemSortingTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhSortType(binding, binding.root) { position: Int ->
            selectedPosition = position
            // A full refresh is needed because both the previously selected row and the clicked
            // row change appearance.
            notifyDataSetChanged()
            baseClickListener(position)
        }
    }

    inner class VhSortType(
            private val binder: ItemSortingTypeBinding,
            override val containerView: View,
            clickListener: (Int) -> Unit
    ) : BaseVh<SortType>(containerView, clickListener), LayoutContainer {
        override fun bind(item: SortType) {
            with(binder) {
                tvName.text = item.orderBy.name
                tvName.isSelected = selectedPosition == adapterPosition
                ivRadio.setInvisibleState(selectedPosition != adapterPosition)
            }
        }
    }
}
