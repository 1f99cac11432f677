/*
 * Adapter for a patient list that can mark one row with a radio indicator. selectedPosition is
 * shared between click handling and binding: a click stores the clicked position, redraws every
 * row and then forwards the position to the base listener. setSelectedPatient can move the mark to
 * a patient found by id, and bind shows the mark only when showIndicator is true.
 */
package ua.welvador.likari.screens.choose_patient

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.extensions.LayoutContainer
import ua.welvador.likari.databinding.ItemPatientBinding
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.utility.pure.ifVisible
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.recycler.BaseAdapter
import java.util.Locale

class PatientsAdapter(val showIndicator: Boolean = true) : BaseAdapter<Patient, PatientsAdapter.VhPatient>() {

    /**
     * Starts at 0, so the first row shows as selected until a click or setSelectedPatient changes
     * it.
     */
    private var selectedPosition = 0

    /**
     * A null patient, or one whose id matches no item, leaves the selection unchanged; with
     * duplicate ids the last match wins. It does not notify the adapter, so the caller must
     * trigger a redraw.
     */
    fun setSelectedPatient(patient: Patient?) {
        patient?.let {
            for(i in 0 until itemCount) {
                if (items[i].id == patient.id) {
                    selectedPosition = i
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (position: Int) -> Unit): VhPatient {
        val binder = ItemPatientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhPatient(binder, binder.root) {
            selectedPosition = it
            // Redraws every row so that the previously selected row's radio is cleared as well.
            notifyDataSetChanged()
            baseClickListener(it)
        }
    }

    inner class VhPatient(val binder: ItemPatientBinding, override val containerView: View, clickListener: (Int) -> Unit) : BaseVh<Patient>(containerView, clickListener), LayoutContainer {
        override fun bind(item: Patient) {
            with(binder) {
                // The avatar shows the first character of the name, capitalized with
                // locale-independent ROOT rules.
                tvAvatar.text = item.name.substring(0, 1).capitalize(Locale.ROOT)
                tvName.text = item.name

                // setGoneState hides the radio when the indicator is off; ifVisible then sets the
                // selection state only for shown radios, by comparing against the row's current
                // adapterPosition.
                ivRadio.setGoneState(!showIndicator).ifVisible {
                    ivRadio.isSelected = selectedPosition == adapterPosition
                }
            }
        }
    }
}
