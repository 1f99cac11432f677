/*
 * Renders Vaccination items in a RecyclerView on top of BaseAdapter. createViewHolder inflates one
 * item layout per row and wraps it in a VhVaccination, passing the base class's click listener
 * through unchanged. bind then fills that row's date, name, complication flag and optional comment
 * from the item.
 */
package ua.welvador.likari.screens.vaccinations

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.databinding.ItemVaccinationBinding
import ua.welvador.likari.entity.Vaccination
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.recycler.BaseAdapter
import android.view.View
import kotlinx.android.extensions.LayoutContainer

class VaccinationsAdapter : BaseAdapter<Vaccination, VaccinationsAdapter.VhVaccination>() {

    inner class VhVaccination(
        private val binder: ItemVaccinationBinding,
        override val containerView: View,
        listener: (Int) -> Unit
    ) :
        BaseVh<Vaccination>(containerView, listener),
        LayoutContainer {
        override fun bind(item: Vaccination) = with(binder) {
            tvDate.text = item.date.format(MyApplication.DATE_FORMAT)
            fvName.text = item.name
            // The boolean complication flag is shown as the yes or no string resource, never as
            // raw text.
            fvComplications.setTextResource(if (item.complication) R.string.yes else R.string.no)

            // Both branches set the comment visibility and the divider, because a recycled holder
            // keeps these settings from the item it showed before. A null or blank comment, such
            // as "  ", counts as no comment.
            if (item.comment.isNullOrBlank()) {
                fvComment.hide()
                fvComplications.showDivider = true
            } else {
                fvComplications.showDivider = false
                fvComment.show()
                fvComment.text = item.comment
            }
        }
    }


    override fun createViewHolder(parent: ViewGroup, baseClickListener: (Int) -> Unit): VhVaccination {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemVaccinationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhVaccination(binding, binding.root, baseClickListener)
    }
}
