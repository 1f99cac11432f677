/*
 * Lists the Prescription entries of one AmbContact, one row per prescription. Each holder binds
 * name, form, instructions, type name and released flag into its own ItemPrescriptionBinding.
 * updateItems(contact) stores the contact's drugUrl in url before passing its prescriptions to the
 * base list updateItems. Callers that pass a plain list leave url as it was.
 */
package ua.welvador.likari.screens.prescriptions_on_amb_contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.extensions.LayoutContainer
import ua.welvador.likari.databinding.ItemPrescriptionBinding
import ua.welvador.likari.entity.AmbContact
import ua.welvador.likari.entity.Prescription
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.recycler.BaseAdapter

class PrescriptionsAdapter : BaseAdapter<Prescription, PrescriptionsAdapter.VhPrescription>() {
    var url: String? = null

    inner class VhPrescription(
        private val binder: ItemPrescriptionBinding,
        override val containerView: View,
        listener: (Int) -> Unit
    ) : BaseVh<Prescription>(containerView, listener), LayoutContainer {

        override fun bind(item: Prescription) {
            with(binder) {
                tvPrescriptionTitle.text = item.name
                tvPrescriptionText.text = item.form
                fvInstructions.text = item.instructions
                // A prescription without a type gets null group text, since the safe call yields
                // null.
                fvGroup.text = item.type?.name
                // The gone state passed is the negation of released, so lReleased follows whether
                // the prescription was released.
                lReleased.setGoneState(item.released.not())
            }
        }
    }

    fun updateItems(contact: AmbContact) {
        url = contact.drugUrl
        updateItems(contact.prescriptions)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        baseClickListener: (Int) -> Unit
    ): VhPrescription {
        // Each holder receives its own freshly inflated binding, so rows never share views.
        val binding: ItemPrescriptionBinding = ItemPrescriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VhPrescription(
            binding,
            binding.root,
            baseClickListener
        )
    }
}
