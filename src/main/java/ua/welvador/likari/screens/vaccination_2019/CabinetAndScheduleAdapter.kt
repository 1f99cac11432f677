/*
 * Displays a list of doctors, each row showing avatar, name, speciality, rating and either a
 * horizontal strip of free time slots, the date of the nearest slot, or a no-slots message.
 * Schedules are kept per doctor id apart from the doctor list and are looked up when a row binds.
 * Each view holder owns its own TimeSlotsAdapter and hands it, with the looked-up schedule, to the
 * shared displayTimeSlots routine, which any view holding the same view ids can also call. Slot
 * taps reach onTimeClickListener with the row's doctor, and nearest-slot taps reach
 * onNearestSlotClickListener with that slot's date.
 */
package ua.welvador.likari.screens.vaccination_2019

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.android.extensions.LayoutContainer

import org.threeten.bp.LocalDate

import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemDoctorSearchBinding
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.TimeSlot
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.doctor.TimeSlotsAdapter
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.ItemSnapHelper
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.makeInvisible
import ua.welvador.likari.utility.pure.replaceIfNull
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.recycler.BaseAdapter.BaseVh

class CabinetAndScheduleAdapter: RecyclerAdapter<Doctor>() {

    var onTimeClickListener: ((Doctor, TimeSlot) -> Unit)? = null
    var onNearestSlotClickListener: ((LocalDate) -> Unit)? = null

    /**
     * Keyed by doctor id, matched against Doctor.id when a row binds; LinkedHashMap keeps entries
     * in insertion order.
     */
    private val schedules: LinkedHashMap<Int,AppRepository.DoctorTimeSlots> = LinkedHashMap()
    var division: Division? = null

    /**
     * Replaces every stored schedule and then redraws all rows, so doctors missing from the new
     * map fall back to an empty schedule.
     */
    fun updateSchedules(_schedules: Map<Int, AppRepository.DoctorTimeSlots>) {
        schedules.clear()
        addSchedules(_schedules)
        notifyDataSetChanged()
    }

    /**
     * Merges into the stored map without redrawing, so an entry with an existing id overwrites the
     * old one and the caller must refresh the rows to show it.
     */
    fun addSchedules(_schedules: Map<Int, AppRepository.DoctorTimeSlots>) {
        _schedules.keys.forEach {
            // Keys come from the same map that is being read, so each lookup finds a value.
            this.schedules[it] = _schedules[it]!!
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        baseClickListener: (Int) -> Unit
    ): BaseVh<Doctor> {
        val binding = ItemDoctorSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhDoctorAndSchedule(
            binding,
            binding.root,
            baseClickListener
        )
    }

    inner class VhDoctorAndSchedule(
        private val binder: ItemDoctorSearchBinding,
        override val containerView: View,
        listener: (Int) -> Unit
    ): BaseVh<Doctor>(containerView, listener), LayoutContainer {

        private val adapter = TimeSlotsAdapter()

        init {
            binder.rvTimeSlots.run {
                layoutManager = LinearLayoutManager(CustomApplication.context, LinearLayoutManager.HORIZONTAL, false)
                ItemSnapHelper().attachToRecyclerView(this)
                adapter = this@VhDoctorAndSchedule.adapter
            }

            adapter.setOnItemClickListener {
                // Reads the doctor at the holder's current position when the slot is tapped, so
                // the slot is paired with whatever doctor the row shows at that moment.
                onTimeClickListener?.invoke(this@CabinetAndScheduleAdapter.items[adapterPosition], it)
            }
        }

        override fun bind(item: Doctor) {
            bindDoctor(item)
            DoctorsAdapter.bindRating(binder.lRating, item.rating)

            // A doctor with no stored schedule gets DoctorTimeSlots.empty() instead of null.
            val schedule = this@CabinetAndScheduleAdapter.schedules[item.id].replaceIfNull(AppRepository.DoctorTimeSlots.empty())
            displayTimeSlots(containerView, adapter, schedule, onNearestSlotClickListener)

            // The name and address rows are overwritten only while a division is set.
            division?.let {
                containerView.findViewById<TextView>(R.id.tvName).text =
                    it.institution?.fullName ?: it.name
                containerView.findViewById<TextView>(R.id.tvAddress).text =
                    it.address

            }
        }

        fun bindDoctor(doctor: Doctor) {
            Glide.with(binder.ivDoctorAvatar)
                .setDefaultRequestOptions(MyAppGlideModule.doctorDefaultRequestOptions)
                .load(doctor.avatarUrl)
                .into(binder.ivDoctorAvatar)
            binder.tvDoctorName.text = doctor.fullName
            binder.tvDoctorSpeciality.text = doctor.specialization?.name
        }
    }

    companion object{

        /**
         * Lives in the companion so it needs only a view and an adapter, not a holder of this
         * class.
         */
        fun displayTimeSlots(
            view: View,
            adapter: TimeSlotsAdapter,
            schedule: AppRepository.DoctorTimeSlots,
            onNearestSlotClickListener: ((LocalDate) -> Unit)? = null
        ) {
            val rvTimeSlots = view.findViewById<RecyclerView>(R.id.rvTimeSlots)
            val layoutNearestSlot = view.findViewById<View>(R.id.lNearestSlot)
            val tvNearestSlot = view.findViewById<TextView>(R.id.tvNearestSlot)
            // Every part is reset first because a reused row may still show the state and click
            // listener of the doctor it showed before.
            rvTimeSlots.hide()
            layoutNearestSlot.hide()
            layoutNearestSlot.findViewById<View>(R.id.tvNoSlots).hide()
            layoutNearestSlot.setOnClickListener(null)

            // When there is no city, or the city does not allow time slots, everything stays
            // hidden.
            UserRepository.city?.let { c ->
                if (c.settings?.allowTimeslots == true) {
                    // The order matters: free slots win over a nearest slot, and the no-slots
                    // message shows only when neither exists.
                    when {
                        schedule.hasFreeSlots -> {
                            //показываем таймслоты
                            rvTimeSlots.show()
                            // Resets the strip's scroll position, which a reused row would
                            // otherwise keep from its previous doctor.
                            rvTimeSlots.scrollToPosition(0)
                            adapter.updateItems(schedule.timeSlots)
                        }
                        schedule.nearestSlot != null -> {
                            //показываем ближайший слот
                            layoutNearestSlot.show()
                            layoutNearestSlot.findViewById<View>(R.id.lSlotInfo).show()
                            layoutNearestSlot.findViewById<View>(R.id.tvNoSlots).hide()
                            tvNearestSlot.text = MyApplication.formatDateUkrainian(schedule.nearestSlot!!)
                            layoutNearestSlot.setOnClickListener {
                                onNearestSlotClickListener?.invoke(schedule.nearestSlot!!.toLocalDate())
                            }
                        }
                        else -> {
                            //показываем сообщение что мест нет
                            layoutNearestSlot.show()
                            // The slot info is made invisible instead of hidden while the no-slots
                            // text shows in the same layout.
                            layoutNearestSlot.findViewById<View>(R.id.lSlotInfo).makeInvisible()
                            layoutNearestSlot.findViewById<View>(R.id.tvNoSlots).show()
                        }
                    }
                }
            }
        }
    }

}
