/*
 * Declares a generic adapter over BaseAdapter with BaseVh holders, plus VhText, an open holder
 * that writes an item's toString() into a tvText view when the row has one.
 */
package ua.welvador.likari.common

import android.view.View
import android.widget.TextView

import kotlinx.android.extensions.LayoutContainer

import ua.welvador.likari.utility.recycler.BaseAdapter

open class RecyclerAdapter<T> : BaseAdapter<T, BaseAdapter.BaseVh<T>>() {

    open class VhText<R>(
        override val containerView: View,
        listener: (Int) -> Unit) : BaseVh<R>(containerView, listener), LayoutContainer {

        override fun bind(item: R) {
            containerView.findViewById<TextView>(ua.welvador.likari.R.id.tvText)?.text = item.toString()
        }
    }
}
