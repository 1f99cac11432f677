/*
 * Renders one card for each AmbContact that has prescriptions. Each card shows the contact's date,
 * a buy button for its drugUrl, and a nested list fed to a PrescriptionsAdapter. createViewHolder
 * inflates a fresh binding into the adapter-level binding field and then builds the holder. The
 * holder's constructor reads that field, so each holder keeps the binding made for it. bind is
 * then called with a date–contact pair for each position.
 */
package ua.welvador.likari.screens.prescriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.extensions.LayoutContainer
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.databinding.ItemPrescriptionsToAmbContactBinding
import ua.welvador.likari.entity.AmbContact
import ua.welvador.likari.screens.prescriptions_on_amb_contact.PrescriptionsAdapter
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.IntentUtils
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.recycler.BaseAdapter

class AmbContactPrescriptionsAdapter :
    BaseAdapter<Pair<LocalDate, AmbContact>, AmbContactPrescriptionsAdapter.VhPrescription>() {

    inner class VhPrescription(
        override val containerView: View,
        listener: (Int) -> Unit
    ) : BaseVh<Pair<LocalDate, AmbContact>>(containerView, listener), LayoutContainer {
        /**
         * One nested adapter per holder. Each bind replaces its items, because recycled rows are
         * rebound to other contacts.
         */
        private val adapter: PrescriptionsAdapter = PrescriptionsAdapter()

        // The binding inflated for this holder's own view
        private val itemBinding: ItemPrescriptionsToAmbContactBinding = binding

        init {
            with(binding.rvPrescriptions) {
                layoutManager = LinearLayoutManager(containerView.context)
                adapter = this@VhPrescription.adapter
            }
        }

        override fun bind(item: Pair<LocalDate, AmbContact>) {
            // Only the top row at position 0 gets bg_slider_bottom, and every other row gets the
            // rounded white background. Both branches set the background so that a recycled holder
            // never keeps the wrong one.
            if (adapterPosition == 0) {
                itemBinding.root.setBackgroundResource(R.drawable.bg_slider_bottom)
            } else {
                itemBinding.root.setBackgroundResource(R.drawable.bg_white_rounded)
            }
            with(itemBinding.buyButton) {
                setGoneState(item.second.drugUrl.isNullOrEmpty())

                // drugUrl is read again at click time, so a null link makes the tap do nothing.
                setOnClickListener {
                    item.second.drugUrl?.let {
                        IntentUtils.openUrl(CustomApplication.context, it)
                    }
                }
            }
            itemBinding.fvDate.text = item.first.format(MyApplication.DATE_FORMAT)
            adapter.updateItems(item.second.prescriptions)
        }
    }

    /**
     * Every createViewHolder call overwrites this field, so it only points at the most recently
     * inflated row. Holders must read it while they are being constructed, as the init block and
     * itemBinding do.
     */
    lateinit var binding: ItemPrescriptionsToAmbContactBinding

    override fun createViewHolder(
        parent: ViewGroup,
        baseClickListener: (Int) -> Unit
    ): VhPrescription {
        binding = ItemPrescriptionsToAmbContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VhPrescription(
            binding.root, baseClickListener
        )
    }
}
