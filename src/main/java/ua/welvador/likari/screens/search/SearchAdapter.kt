/*
 * Shows search hits in a recycler list, inflating an ItemResultBinding row per item and passing it
 * with the shared click callback to VhText. A SearchResult can hold a doctor, a division or a
 * specialization, and the displayed text comes from whichever field getType selects.
 */
package ua.welvador.likari.screens.search

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemResultBinding
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Specialization
import ua.welvador.likari.utility.recycler.BaseAdapter

class SearchAdapter : RecyclerAdapter<SearchAdapter.SearchResult>() {

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (position: Int) -> Unit): BaseAdapter.BaseVh<SearchResult> {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhText(binding.root, baseClickListener)
    }

    enum class Type{ DOCTOR, DIVISION, SPEC }

    class SearchResult(
        val doctor: Doctor? = null,
        val division: Division? = null,
        val spec: Specialization? = null
    ) {
        /**
         * Precedence is doctor, then division, then spec. For example, a result with both a doctor
         * and a spec set reports DOCTOR.
         */
        fun getType(): Type {
            return when {
                doctor != null -> Type.DOCTOR
                division != null -> Type.DIVISION
                spec != null -> Type.SPEC
                else -> Type.DOCTOR // nothing set
            }
        }

        override fun toString(): String {
            return when (getType()) {
                // With all three fields null, getType still reports DOCTOR, so this line throws
                // NullPointerException.
                Type.DOCTOR -> doctor!!.fullName
                Type.DIVISION -> division!!.name
                Type.SPEC -> spec!!.name
            }
        }
    }
}
