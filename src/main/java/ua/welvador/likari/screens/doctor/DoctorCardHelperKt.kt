@file:JvmName("DoctorCardHelperKt")

package ua.welvador.likari.screens.doctor

import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.screens.doctor.pager.JobPlace

/**
 * Mutates each day in place. A null place takes the day's first slot, and a day with no matching
 * slot gets a null color.
 */
fun List<AppRepository.DoctorScheduleDaily>.updateColors(place: JobPlace?) = forEach { dailySchedule ->
    val jobSlot = dailySchedule.doctorTimeSlots.firstOrNull { place == null || it.jobId == place.id }
    dailySchedule.color = jobSlot?.statusColor
}
