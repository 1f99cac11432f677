/*
 * Binds each AmbContact to one inflated row of a RecyclerView list. createViewHolder inflates the
 * row binding and hands its click callback to VhAmbContact, whose bind fills in the avatar, names,
 * date, institution and diagnosis. The callback is wired only to the prescriptions button, which
 * reports the row's position; that button is hidden when the contact has no prescriptions.
 */
package ua.welvador.likari.screens.amb_contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import kotlinx.android.extensions.LayoutContainer

import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.databinding.ItemAmbContactBinding
import ua.welvador.likari.entity.AmbContact
import ua.welvador.likari.utility.pure.goneIfNull
import ua.welvador.likari.utility.pure.nullIfEmpty
import ua.welvador.likari.utility.recycler.BaseAdapter

class AmbContactsAdapter : BaseAdapter<AmbContact, AmbContactsAdapter.VhAmbContact>() {
    override fun createViewHolder(parent: ViewGroup, baseClickListener: (Int) -> Unit): VhAmbContact {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ItemAmbContactBinding.inflate(LayoutInflater.from(parent.context),
                                                    parent,
                                                    false)
        return VhAmbContact(binding, binding.root, baseClickListener)
    }

    inner class VhAmbContact(
        private val binder: ItemAmbContactBinding,
        override val containerView: View,
        val listener: (Int) -> Unit
    ) : BaseVh<AmbContact>(containerView, {}), LayoutContainer {

        override fun bind(item: AmbContact) {
            with(binder) {
                Glide.with(ivDoctorAvatar)
                        .setDefaultRequestOptions(MyAppGlideModule.squareDoctorDefaultRequestOptions)
                        .load(item.doctor.avatarUrl)
                        .into(ivDoctorAvatar)
                tvDoctorName.text = item.doctor.fullName
                tvDate.text = item.date.format(MyApplication.DATE_FORMAT)
                tvDoctorSpeciality.text = item.doctor.specialization?.name
                tvInstitutionName.text = item.division.name
                // A null diagnosis shows the no_data string instead of leaving the field blank.
                fvDiagnosis.text = item.diagnosisString ?: containerView.context
                        .resources.getString(R.string.no_data)
                // Hide the prescriptions button when there are none
                bRecipes.goneIfNull(item.prescriptions.nullIfEmpty())
                // adapterPosition is read when the click happens, not at bind time, so a row that
                // moved after binding still reports its current index.
                bRecipes.setOnClickListener { listener.invoke(adapterPosition) }
            }
        }
    }
}
