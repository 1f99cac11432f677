/*
 * Binds doctor entries into recycler rows. createViewHolder inflates an ItemDoctorBinding and
 * wraps it in VhDoctor, whose bind fills the avatar and name and then the rating block. The
 * binding helpers sit in the companion object and need no adapter instance. One overload takes
 * ItemDoctorMainBinding and also wires an extra-info button.
 */
package ua.welvador.likari.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import kotlin.math.roundToInt

import kotlinx.android.extensions.LayoutContainer

import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.databinding.ItemDoctorBinding
import ua.welvador.likari.databinding.ItemDoctorMainBinding
import ua.welvador.likari.databinding.LayoutRatingBinding
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.utility.pure.roundTo
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.recycler.BaseAdapter

class DoctorsAdapter : RecyclerAdapter<Doctor>() {

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (Int) -> Unit): BaseAdapter.BaseVh<Doctor> {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhDoctor(
            binding,
            binding.root,
            baseClickListener
        )
    }

    /**
     * The binding and its root come in separately, and the root serves as containerView for
     * LayoutContainer.
     */
    inner class VhDoctor(
        private val binder: ItemDoctorBinding,
        override val containerView: View,
        listener: (Int) -> Unit
    ) : BaseVh<Doctor>(containerView, listener), LayoutContainer {

        override fun bind(item: Doctor) {
            bindDoctor(binder, item)
            bindRating(binder.lRating, item.rating)
        }
    }

    companion object {

        fun bindDoctor(binder: ItemDoctorBinding, doctor: Doctor) {
            Glide.with(binder.ivDoctorAvatar)
                .setDefaultRequestOptions(MyAppGlideModule.doctorDefaultRequestOptions)
                .load(doctor.avatarUrl)
                .into(binder.ivDoctorAvatar)
            binder.tvDoctorName.text = doctor.fullName
        }

        fun bindDoctor(
            binder: ItemDoctorMainBinding,
            doctor: Doctor,
            onAdditionalClicked: () -> Unit,
            isAdditionalInfoVisible: Boolean = false
        ) {
            // Default request options come from MyAppGlideModule, and the load goes into the
            // avatar view.
            Glide.with(binder.ivDoctorAvatar)
                    .setDefaultRequestOptions(MyAppGlideModule.doctorDefaultRequestOptions)
                    .load(doctor.avatarUrl)
                    .into(binder.ivDoctorAvatar)
            binder.tvDoctorName.text = doctor.fullName
            // The listener is set even when the button is hidden; only isAdditionalInfoVisible,
            // false by default, decides whether it shows.
            binder.additionalInfoButton.setOnClickListener { onAdditionalClicked() }
            binder.additionalInfoButton.isVisible = isAdditionalInfoVisible

        }

        fun bindRating(
            binder: LayoutRatingBinding,
            rating: Float?
        ) {
            // show() is needed in this branch because a recycled row may have been hidden by an
            // earlier null rating. The star view gets rating.roundToInt(), so 3.6 gives 4 stars
            // and 4.5 gives 5.
            if (rating != null) {
                binder.root.show()
                binder.tvRating.text = rating.roundTo(2).toString()
                binder.vRating.rating = rating.roundToInt()
            } else {
                binder.root.hide()
            }

        }
    }
}
