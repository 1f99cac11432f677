/*
 * Shows a single-choice list of districts. The selected district's id lives in the adapter, and
 * each row compares its own id with it to set its radio mark and selected state. A tap stores the
 * tapped id and passes the item to onSelected.
 */
package ua.welvador.likari.screens.vaccination_2019

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.welvador.likari.R
import ua.welvador.likari.utility.pure.setInvisibleState

class DistrictAdapter(val onSelected: (item: Item) -> Unit): RecyclerView.Adapter<DistrictAdapter.ViewHolder>() {

    var selected: Int? = null

    private var items: MutableList<Item> = mutableListOf()

    /**
     * Stores a copy of the given list and redraws all rows. The selected id is kept, so it still
     * applies if the new list contains the same id.
     */
    fun set(districts: List<Item>) {
        items = districts.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_district, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Item) {
            // The radio mark becomes invisible unless this row's id equals the selected id. A null
            // selection leaves every mark invisible.
            itemView.findViewById<View>(R.id.ivRadio).setInvisibleState(selected == null || item.id != selected)
            itemView.findViewById<TextView>(R.id.tvName).text = item.name
            itemView.isSelected = (selected != null && item.id == selected)
            itemView.setOnClickListener {
                selected = item.id
                onSelected(item)
            }
        }
    }

    data class Item(
        val id: Int,
        val name: String
    )

}
