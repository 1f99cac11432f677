/*
 * RecyclerView adapter base whose holders catch clicks on their root view. Each holder receives a
 * callback that takes a position; the callback looks up the item in items when the click happens,
 * so it sees the list as it is at that moment. onBindViewHolder passes each row its item, and the
 * update methods change items and then notify.
 */
package ua.welvador.likari.utility.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemBaseBinding

/**
 * Adapter over a mutable item list. A row click reports its position to the holder's listener,
 * which passes the item at that position to onItemClickListener.
 */
abstract class BaseAdapter<T, VH : BaseAdapter.BaseVh<T>> : RecyclerView.Adapter<VH>() {

    /**
     * Public and mutable; callers that change it directly must send the matching notify call
     * themselves.
     */
    val items: MutableList<T> = mutableListOf()

    private var onItemClickListener: ((T) -> Unit)? = null

    fun setOnItemClickListener(listener: (T) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Default holder: item_base showing the item's toString().
     */
    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(parent: ViewGroup, baseClickListener: (Int) -> Unit): VH =
            RecyclerAdapter.VhText<T>(ItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false).root, baseClickListener) as VH

    /**
     * The lambda reads onItemClickListener at click time, so a listener set after the holders
     * exist still applies. With no listener set, clicks do nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            createViewHolder(parent) { position -> onItemClickListener?.invoke(items[position]) }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the whole list and redraws every row; passing an empty list clears the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun updateItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun addItemsAndUpdate(items: List<T>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun deleteItem(item: T) {
        // Finds the item by equality, so only the first equal item is removed. An item that is not
        // found changes nothing.
        val position = items.indexOf(item)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Subclasses declare their own containerView (LayoutContainer); a click on it reports the
     * current adapter position, never NO_POSITION.
     */
    abstract class BaseVh<T>(containerView: View, listener: (Int) -> Unit) : RecyclerView.ViewHolder(containerView) {
        init {
            containerView.setOnClickListener {
                // Clicks are dropped while the holder has no adapter position, for example while
                // it is being removed.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener(bindingAdapterPosition)
            }
        }

        open fun bind(item: T) {}
    }
}
