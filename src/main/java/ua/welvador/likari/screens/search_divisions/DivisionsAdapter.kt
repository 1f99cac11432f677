/*
 * Fills recycler rows with divisions: each row inflates an item layout and fills its nested
 * division layout through the companion helpers, which take any LayoutDivisionBinding and keep no
 * adapter state. The two listener properties are read only when a click happens, so they can be
 * assigned after rows are bound, and clicks do nothing while they are null. Rating display is
 * handed to DoctorsAdapter.bindRating.
 */
package ua.welvador.likari.screens.search_divisions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.R
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemDivisionBinding
import ua.welvador.likari.databinding.LayoutDivisionBinding
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Institution
import ua.welvador.likari.utility.pure.ResUtils
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.ifNotNullElse
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.pure.toColorInt
import ua.welvador.likari.utility.recycler.BaseAdapter

open class DivisionsAdapter : RecyclerAdapter<Division>() {

  /**
   * Receives the division's institution when its name is tapped; it is not called for a division
   * without an institution.
   */
  var institutionClickListener: ((Institution) -> Unit)? = null
  /**
   * Receives the division's full registry phone list when the call button is tapped.
   */
  var callClickListener: ((List<String>) -> Unit)? = null

  override fun createViewHolder(
    parent: ViewGroup,
    baseClickListener: (Int) -> Unit
  ): BaseAdapter.BaseVh<Division> {
    val binder = ItemDivisionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return object : VhText<Division>(binder.root, baseClickListener) {
      override fun bind(item: Division) {
        // Wrapping the property in a lambda, rather than passing its value, makes each click look
        // up the listener current at that moment.
        bindDivision(binder.layoutDivision, item) { institutionClickListener?.invoke(it) }
        DoctorsAdapter.bindRating(binder.layoutDivision.lRating, item.rating)
        bindDivisionPhoneNumbers(binder.layoutDivision, item) { callClickListener?.invoke(it) }
      }
    }
  }

  companion object {

    fun bindDivision(
      binding: LayoutDivisionBinding,
      division: Division,
      institutionClickListener: (Institution) -> Unit
    ) {
      // The institution default request options are applied before the image url is loaded into
      // the avatar view.
      Glide.with(binding.ivDivisionAvatar)
        .setDefaultRequestOptions(MyAppGlideModule.institutionDefaultRequestOptions)
        .load(division.imageUrl).into(binding.ivDivisionAvatar)
      binding.tvDivisionName.text = division.name
      binding.lInfo.run {
        // draw address
        division.address.ifNotNullElse(
          {
            // Both branches show the address, or the no_data text when it is null; they differ
            // only in colour, black in the first branch and dark gray in the second.
            tvAddress.text = division.address ?: ResUtils.getString(R.string.no_data)
            tvAddress.setTextColor(R.color.black.toColorInt())
          },
          {
            tvAddress.text = division.address ?: ResUtils.getString(R.string.no_data)
            tvAddress.setTextColor(R.color.dark_gray.toColorInt())
          },
        )

        // draw institution name
        tvName.text = division.institution?.name

        // handle institution name click
        tvName.setOnClickListener { division.institution?.let { institution ->
          institutionClickListener.invoke(institution)
        } }
      }
    }

    /**
     * The call button is visible only when at least one registry number exists; a tap hands over
     * the whole list, so choosing a number is left to the listener.
     */
    fun bindDivisionPhoneNumbers(
      binding: LayoutDivisionBinding,
      division: Division,
      callClickListener: (List<String>) -> Unit
    ) {
      // handle if registry phone numbers exists
      if (division.registryPhoneNumbers.isNotEmpty()) {
        binding.bCall.show()
        binding.bCall.setOnClickListener { callClickListener.invoke(division.registryPhoneNumbers) }
      } else {
        // Hiding matters because bindings are reused across rows, so a button shown for an earlier
        // division would otherwise stay visible.
        binding.bCall.hide()
      }
    }
  }
}
