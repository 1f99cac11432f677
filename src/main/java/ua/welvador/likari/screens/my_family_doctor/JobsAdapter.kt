/*
 * Binds each Job to one list row, filling its division name, institution name, division address
 * and position, and hiding the row divider when the row is the last one.
 */
package ua.welvador.likari.screens.my_family_doctor

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemJobBinding
import ua.welvador.likari.entity.Job
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.recycler.BaseAdapter

class JobsAdapter : RecyclerAdapter<Job>() {

  /**
   * The row is inflated without being attached to the parent, because RecyclerView adds it itself;
   * the binding is captured by the anonymous holder, so bind writes into the same views each time
   * a row is reused.
   */
  override fun createViewHolder(parent: ViewGroup, baseClickListener: (adapterPosition: Int) -> Unit): BaseAdapter.BaseVh<Job> {
    val binding = ItemJobBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return object : VhText<Job>(binding.root, baseClickListener) {
      override fun bind(item: Job) {
        with(binding) {
          tvDivision.text = item.division.name
          tvInstitution.text = item.institution.name
          tvDivisionAddress.text = item.division.address
          tvPosition.text = item.position
          // The last item has no divider
          divider.setGoneState(adapterPosition == itemCount - 1)
        }
      }
    }
  }
}
