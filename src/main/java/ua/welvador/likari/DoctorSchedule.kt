/*
 * Immutable snapshot of a doctor's schedule: the doctor, their jobs, time slots, a loading flag,
 * the chosen date and a slots-only filter. Defaults give empty slots, not loading, and true. The
 * selectedDate default is computed as today each time an instance is built without one.
 */
package ua.welvador.likari

import org.threeten.bp.LocalDate
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Job
import ua.welvador.likari.repository.AppRepository

data class DoctorSchedule(
    val doctor: Doctor?,
    val jobs: List<Job>?,
    val schedule: AppRepository.DoctorTimeSlots = AppRepository.DoctorTimeSlots.empty(),
    val isLoading: Boolean = false,
    val selectedDate: LocalDate = LocalDate.now(),
    val onlyWithSlots: Boolean = true
)
