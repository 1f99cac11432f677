/*
 * Fetches doctor details and time-slot schedules from the backend through `RequestManager.api`,
 * running each call through the shared `applyCustomGlobalTransformer` before mapping and
 * `applySchedulers`. The single-doctor schedule calls send one id plus a start and end date in
 * `BACKEND_DATE_FORMAT`, take the first response entry, and keep free slots and occupied slots
 * booked by this patient. The multi-doctor call sends comma-joined ids, keeps only free slots and
 * keys the result by `doctorId`. It runs blocking, and `getDoctorsSchedules` wraps it in a
 * `Single`.
 */
package ua.welvador.likari.repository

import io.reactivex.Single
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Status
import ua.welvador.likari.network.Api
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.repository.AppRepository.DoctorTimeSlots
import ua.welvador.likari.repository.AppRepository.applyCustomGlobalTransformer
import ua.welvador.likari.utility.utils.DatetimeUtils
import ua.welvador.likari.utility.utils.RxUtils
import ua.welvador.likari.utility.utils.applySchedulers

object DoctorsRepository {

    /**
     * The response wrapper is unwrapped to its `data` field before schedulers are applied.
     */
    fun getDoctor(doctorId: Int): Single<Doctor> =
        RequestManager.api.getDoctor(doctorId).applyCustomGlobalTransformer()
            .map { it.data }
            .applySchedulers()

    /**
     * Returns `data` directly, with no global transformer or scheduler switching, so failures
     * reach the calling coroutine.
     */
    suspend fun getDoctorSuspend(doctorId: Int): Doctor =
        RequestManager.api.getDoctorSuspend(doctorId).data


    /**
     * The same date is sent as both start and end, so this matches the range overload called with
     * `startDay == endDay`.
     */
    fun getDoctorSchedule(doctorId: Int, day: LocalDate): Single<DoctorTimeSlots> {
        // An empty `data` list is replaced by a response with no slots and a null timestamp, so
        // the result then has an empty slot list.
        return RequestManager.api.getDoctorsSchedules(
            doctorId.toString(),
            day.format(MyApplication.BACKEND_DATE_FORMAT),
            day.format(MyApplication.BACKEND_DATE_FORMAT)
        )
            .applyCustomGlobalTransformer()
            .map { it.data.firstOrNull() ?: Api.DoctorScheduleResponse(doctorId, emptyList(), null) }
            .map { resp ->
                DoctorTimeSlots(
                    // Free slots plus occupied ones booked by this patient
                    resp.timeSlots.filter { it.status == Status.FREE || (it.status == Status.OCCUPIED && it.isBookedByPatient) },
                    DatetimeUtils.datetimeFromTimestamp(resp.closestAvailableTimeTimestamp, MyApplication.ZONE_ID_UKRAINE)
                )
            }
            .applySchedulers()
    }

    /**
     * For a range such as the 1st to the 7th, slots from every day in the response end up in one
     * flat list.
     */
    fun getDoctorSchedule(doctorId: Int, startDay: LocalDate, endDay: LocalDate): Single<DoctorTimeSlots> {
        return RequestManager.api.getDoctorsSchedules(
            doctorId.toString(),
            startDay.format(MyApplication.BACKEND_DATE_FORMAT),
            endDay.format(MyApplication.BACKEND_DATE_FORMAT)
        )
            .applyCustomGlobalTransformer()
            .map { it.data.firstOrNull() ?: Api.DoctorScheduleResponse(doctorId, emptyList(), null) }
            .map { resp ->
                DoctorTimeSlots(
                    // Free slots plus occupied ones booked by this patient
                    resp.timeSlots.filter { it.status == Status.FREE || (it.status == Status.OCCUPIED && it.isBookedByPatient) },
                    DatetimeUtils.datetimeFromTimestamp(resp.closestAvailableTimeTimestamp, MyApplication.ZONE_ID_UKRAINE)
                )
            }
            .applySchedulers()
    }

    fun getDoctorsSchedules(day: LocalDate, ids: List<Int>): Single<Map<Int, DoctorTimeSlots>> {
        // The blocking request sits inside `map`, so it runs only when the `Single` is subscribed,
        // not when this method is called.
        return RxUtils.initialSingle()
            .map {
                getDoctorsSchedulesBlocking(day, ids)
            }
            .applySchedulers()
    }

    fun getDoctorsSchedulesBlocking(day: LocalDate, ids: List<Int>): Map<Int, DoctorTimeSlots> {
        // Throws if `UserRepository.city` is null. If the city disallows time slots or `ids` is
        // empty, no request is made.
        return if (UserRepository.city!!.settings.allowTimeslots && ids.isNotEmpty()) {
            // Ids `[3, 7]` are sent as "3,7". `blockingGet` holds the calling thread until the
            // response arrives and rethrows any error.
            RequestManager.api.getDoctorsSchedules(
                ids.joinToString(","),
                day.format(MyApplication.BACKEND_DATE_FORMAT),
                day.format(MyApplication.BACKEND_DATE_FORMAT)
            )
                .applyCustomGlobalTransformer()
                .map { resp ->
                    val result = HashMap<Int, DoctorTimeSlots>()
                    resp.data.forEach {
                        // Unlike the single-doctor methods, only FREE slots are kept. If a doctor
                        // id repeats in `data`, the later entry overwrites the earlier one.
                        result[it.doctorId] = DoctorTimeSlots(
                            it.timeSlots.filter { it.status == Status.FREE },
                            DatetimeUtils.datetimeFromTimestamp(it.closestAvailableTimeTimestamp, MyApplication.ZONE_ID_UKRAINE)
                        )
                    }
                    return@map result
                }
                .blockingGet()
        } else {
            // Callers cannot tell "timeslots disabled" from "no ids" because both return this
            // empty map.
            emptyMap()
        }
    }
}
