/*
 * Renders a list of doctors where each row shows the avatar, name, specialization, rating and
 * division, plus that doctor's bookable time slots in a horizontal strip. Schedules live in a map
 * keyed by doctor id, separate from the doctor items, and are looked up only when a row is bound.
 * Each row owns a nested TimeSlotsAdapter whose clicks are passed on, with the row's doctor, to
 * onTimeClickListener. displayTimeSlots sits in the companion so it can fill any matching binding
 * and adapter.
 */
package ua.welvador.likari.screens.search_doctors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import kotlinx.android.extensions.LayoutContainer

import org.threeten.bp.LocalDate

import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.MyApplication
import ua.welvador.likari.common.DoctorsAdapter
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemDoctorSearchBinding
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
import ua.welvador.likari.utility.recycler.BaseAdapter

class DoctorAndScheduleAdapter : RecyclerAdapter<Doctor>() {
    /**
     * Read only in bind, so a change shows up only after the affected rows are rebound.
     */
    private var schedules: MutableMap<Int, AppRepository.DoctorTimeSlots> = mutableMapOf()

    var onNearestSlotClickListener: ((doctorId: Int, date: LocalDate) -> Unit)? = null
    var onTimeClickListener: ((doctor: Doctor, timeSlot: TimeSlot) -> Unit)? = null

    /**
     * Replaces every schedule and redraws every row, so doctors absent from the new map fall back
     * to an empty schedule.
     */
    fun updateSchedules(_schedules: Map<Int, AppRepository.DoctorTimeSlots>) {
        schedules.clear()
        addSchedules(_schedules)
        notifyDataSetChanged()
    }

    /**
     * Merges without clearing or notifying: an id already present is overwritten, and the caller
     * must trigger a redraw itself for the new entries to appear.
     */
    fun addSchedules(_schedules: Map<Int, AppRepository.DoctorTimeSlots>) {
        _schedules.keys.forEach {
            schedules[it] = _schedules[it]!!
        }
    }

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (Int) -> Unit)
            : BaseAdapter.BaseVh<Doctor> {
        val binding = ItemDoctorSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VhDoctorAndSchedule(binding, binding.root, baseClickListener)
    }

    inner class VhDoctorAndSchedule(
        private val binder: ItemDoctorSearchBinding,
        override val containerView: View,
        listener: (Int) -> Unit
    ) : BaseAdapter.BaseVh<Doctor>(containerView, listener), LayoutContainer {

        /**
         * Created once per view holder and reused when the row is recycled. The click reads
         * adapterPosition at click time, so it reports the doctor the row currently shows rather
         * than the one it was created for.
         */
        private val adapter = TimeSlotsAdapter().apply {
            setOnItemClickListener {
                this@DoctorAndScheduleAdapter.onTimeClickListener?.invoke(
                    this@DoctorAndScheduleAdapter.items[this@VhDoctorAndSchedule.adapterPosition], it
                )
            }
        }

        /**
         * Layout manager and snap helper are set up once per holder, not on every bind.
         */
        init {
            val snapHelper = ItemSnapHelper()
            with(binder) {
                rvTimeSlots.layoutManager = LinearLayoutManager(CustomApplication.context, LinearLayoutManager.HORIZONTAL, false)
                snapHelper.attachToRecyclerView(rvTimeSlots)
                rvTimeSlots.adapter = this@VhDoctorAndSchedule.adapter
            }
        }

        override fun bind(item: Doctor) {
            super.bind(item)
            with(binder) {
                bindDoctor(item)
                DoctorsAdapter.bindRating(lRating, item.rating)
                // A doctor with no map entry is drawn with DoctorTimeSlots.empty() instead of
                // being skipped.
                schedules[item.id].replaceIfNull(AppRepository.DoctorTimeSlots.empty()).let {
                    displayTimeSlots(item.id, this, this@VhDoctorAndSchedule.adapter, it, onNearestSlotClickListener)
                }
                // Set for a null division too, so a recycled row drops the previous doctor's.
                item.division.let {
                    include10.tvName.text = it?.name
                    include10.tvAddress.text = it?.address
                }
            }
        }

        private fun bindDoctor(doctor: Doctor) = with(binder) {
            Glide.with(ivDoctorAvatar).setDefaultRequestOptions(MyAppGlideModule.doctorDefaultRequestOptions)
                .load(doctor.avatarUrl)
                .into(ivDoctorAvatar)
            tvDoctorName.text = doctor.fullName
            tvDoctorSpeciality.text = doctor.specialization?.name
        }

    }

    companion object {

        // Shows the free slots, otherwise the nearest available date, otherwise a "no slots" note
        fun displayTimeSlots(
            doctorId: Int,
            binder: ItemDoctorSearchBinding,
            adapter: TimeSlotsAdapter,
            schedule: AppRepository.DoctorTimeSlots,
            onNearestSlotClickListener: ((doctorId: Int, date: LocalDate) -> Unit)? = null
        ) {
            // Everything is hidden and the click listener cleared first because rows are recycled;
            // without this, a previous doctor's strip or nearest-slot click could remain on the
            // new row.
            with(binder) {
                rvTimeSlots.hide()
                lNearestSlot.root.hide()
                lNearestSlot.tvNoSlots.hide()
                lNearestSlot.root.setOnClickListener(null)

                // When the city's settings disallow time slots, all slot views stay hidden after
                // the reset. UserRepository.city must be set before binding, or the !! throws.
                if (UserRepository.city!!.settings.allowTimeslots) {
                    if (schedule.hasFreeSlots) {
                        rvTimeSlots.show()
                        // A recycled strip would otherwise keep the scroll offset of the doctor
                        // shown before.
                        rvTimeSlots.scrollToPosition(0)
                        // Sorted by dateTime, so the earliest slot comes first.
                        adapter.updateItems(schedule.timeSlots.sortedBy { it.dateTime })
                    } else if (schedule.nearestSlot != null) {
                        lNearestSlot.root.show()
                        lNearestSlot.lSlotInfo.show()
                        lNearestSlot.tvNoSlots.hide()
                        lNearestSlot.tvNearestSlot.text = MyApplication.formatDateUkrainian(schedule.nearestSlot)
                        lNearestSlot.root.setOnClickListener {
                            // Passes only the date part of the nearest slot, together with the id
                            // of the doctor bound at this time.
                            onNearestSlotClickListener?.invoke(doctorId, schedule.nearestSlot.toLocalDate())
                        }
                    } else {
                        lNearestSlot.root.show()
                        // The slot info is made invisible while the "no slots" note is shown.
                        lNearestSlot.lSlotInfo.makeInvisible()
                        lNearestSlot.tvNoSlots.show()
                    }
                }
            }
        }

    }

}
