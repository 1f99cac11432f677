/*
 * Shows examination records as RecyclerView rows. The adapter inflates one item binding per row
 * and passes it to a view holder. The holder's bind fills the date, the pathology yes/no and an
 * optional comment. It also moves the divider so that it sits under the lowest visible field, and
 * the last row in the list gets no divider at all.
 */
package ua.welvador.likari.screens.examinations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.extensions.LayoutContainer
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.databinding.ItemInspectionBinding
import ua.welvador.likari.entity.Examination
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.recycler.BaseAdapter

class ExaminationsAdapter : BaseAdapter<Examination, ExaminationsAdapter.VhInspection>() {

    inner class VhInspection(
        private val binder: ItemInspectionBinding, override val containerView: View,
        listener: (Int) -> Unit
    ) : BaseAdapter.BaseVh<Examination>(containerView, listener), LayoutContainer {

        override fun bind(item: Examination) {
            binder.tvDate.setText(item.date.format(MyApplication.DATE_FORMAT))
            binder.fvPathology.setTextResource(if (item.pathology) R.string.yes else R.string.no)

            if (item.comment.isNullOrBlank()) {
                binder.fvComment.hide()
                // With no comment, pathology is the lowest visible field, so it keeps a divider on
                // every row except the last; for 5 items, position 4 equals itemCount - 1 and gets
                // none.
                binder.fvPathology.showDivider = adapterPosition != itemCount - 1
            } else {
                binder.fvComment.show()
                binder.fvComment.text = item.comment

                // The comment now sits below pathology, so the divider moves from pathology to the
                // comment field.
                binder.fvPathology.showDivider = false
                binder.fvComment.showDivider = adapterPosition != itemCount - 1
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        baseClickListener: (Int) -> Unit
    ): VhInspection {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ItemInspectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhInspection(binding, binding.root, baseClickListener)
    }
}
