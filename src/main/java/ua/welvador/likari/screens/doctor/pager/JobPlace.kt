/*
 * Holds one workplace row: a job's division and position, its matching time slots, the doctor, and
 * a loading flag.
 */
package ua.welvador.likari.screens.doctor.pager

import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.TimeSlot

data class JobPlace(
    val id: Int,
    val division: Division,
    val specialization: String,
    val timeSlots: List<TimeSlot>,
    val doctor: Doctor,
    val isLoading: Boolean = false
)
