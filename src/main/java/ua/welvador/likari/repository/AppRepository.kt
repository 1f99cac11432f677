/*
 * Wraps the backend calls in RequestManager.api as RxJava Singles. Most calls pass through
 * applyCustomGlobalTransformer, which logs errors, maps network and HTTP failures and reports them
 * to analytics; they then unwrap the response data and apply applySchedulers. Several methods read
 * UserRepository.city or selectedPatient with !!, which throws at the moment the method is called,
 * before anyone subscribes, so those values must be set first. The object also downloads bitmaps
 * with the user's bearer token and passes SMS verification codes to the open screen through a
 * PublishSubject.
 */
package ua.welvador.likari.repository

import android.graphics.Bitmap
import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import retrofit2.HttpException
import ua.welvador.likari.MyApplication
import ua.welvador.likari.entity.AmbContact
import ua.welvador.likari.entity.Appointment
import ua.welvador.likari.entity.City
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Examination
import ua.welvador.likari.entity.IncompleteResponse
import ua.welvador.likari.entity.Institution
import ua.welvador.likari.entity.Specialization
import ua.welvador.likari.entity.Status
import ua.welvador.likari.entity.TimeSlot
import ua.welvador.likari.entity.Vaccination
import ua.welvador.likari.network.Api
import ua.welvador.likari.network.LikariBackendException
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.screens.notifications.Notification
import ua.welvador.likari.screens.vaccination_2019.District
import ua.welvador.likari.utility.pure.BitmapUtils
import ua.welvador.likari.utility.pure.Optional
import ua.welvador.likari.utility.pure.Stub
import ua.welvador.likari.utility.utils.applyGlobalTransformer
import ua.welvador.likari.utility.utils.applyNetworkErrorTransformer
import ua.welvador.likari.utility.utils.applySchedulers
import ua.welvador.likari.utility.utils.mapVoidBody
import ua.welvador.likari.utility.utils.sendErrorsToAnalytics

object AppRepository {
    /**
     * A single shared instance with code 422. applyBackendErrorHandler emits it for a paging
     * error, and handleOutOfPageException turns it back into an empty list.
     */
    object OutOfPagesException: LikariBackendException(422, null, null)
    const val OUT_OF_PAGES_CLASS = "EOutOfPage"
    /**
     * Only the open SMS screen gets a code; a code used before is not replayed to the next one.
     */
    private val smsCodeSubject = PublishSubject.create<String>()

    fun getInstitution(id: Int): Single<Institution> {
        return RequestManager.api.getInstitution(id).applyCustomGlobalTransformer()
            .map { it.data }.applySchedulers()
    }

    fun getDivision(id: Int): Single<Division> {
        return RequestManager.api.getDivision(id).applyCustomGlobalTransformer()
            .map { it.data }.applySchedulers()
    }

    fun getDivisionDoctors(id: Int): Single<List<Doctor>> {
        // The city id comes from UserRepository.city!!, so a null city throws right away, not as
        // an error of the Single.
        return RequestManager.api.getDivisionDoctors(UserRepository.city!!.id, id).applyCustomGlobalTransformer()
            .map { it.data }.applySchedulers()
    }

    fun getDivisionVaccinationCabinets(id: Int): Single<List<Doctor>> {
        // Calls the same endpoint as getDivisionDoctors with vaccination = 1, and the cabinets
        // come back as Doctor entries.
        return RequestManager.api
            .getDivisionDoctors(UserRepository.city!!.id, id, vaccination = 1).applyCustomGlobalTransformer()
            .map { it.data }.applySchedulers()
    }

    fun getAppointments(past: Boolean, page: Int): Single<IncompleteResponse<List<Appointment>>> {
        // With no selected patient the request goes out for patient id 0. The response wrapper is
        // returned whole, not just its data.
        return RequestManager.api.getAppointments(UserRepository.selectedPatient?.id ?: 0, past, page)
            .applyCustomGlobalTransformer()
            .applySchedulers()
    }

    /**
     * Uses applyGlobalTransformer instead of this object's custom chain, so
     * applyBackendErrorHandler is not applied and a 422 here never becomes OutOfPagesException.
     */
    fun getNotifications(id: Int? = null): Single<List<Notification>> = RequestManager.api.getNotification(id)
        .applyGlobalTransformer()
        .map { it.data }
        .applySchedulers()

    fun createAppointment(
        doctorId: Int, timeSlot: TimeSlot,
        patientId: Int? = null, isVaccination: Int? = null,
        referralNumber: String? = null, isTelemedicine: Boolean
    ): Single<Stub> {

        // An explicit patientId wins over the selected patient. If both are null, the !! throws at
        // once. The date and time of the slot are formatted separately, with BACKEND_DATE_FORMAT
        // and TIME_FORMAT.
        return RequestManager.api.createAppointment(
            patientId ?: UserRepository.selectedPatient!!.id,
            Api.CreateVaccinationAppointmentBody(
                timeSlot.date.format(MyApplication.BACKEND_DATE_FORMAT),
                timeSlot.time.format(MyApplication.TIME_FORMAT),
                doctorId,
                timeSlot.jobId,
                isVaccination,
                referralNumber,
                isTelemedicine
            )
        ).mapVoidBody().applyCustomGlobalTransformer().applySchedulers()
    }

    fun createAppointmentWithoutDeclaration(
        doctorId: Int,
        timeSlot: TimeSlot,
        name: String,
        lastName: String,
        birthday: String,
        reason: String,
        isVaccination: Int? = null,
        referralNumber: String? = null
    ): Single<Stub> {
        // Sends no patient id. The person is described by name, last name and the birthday string,
        // which is sent exactly as given.
        return RequestManager.api.createAppointmentWithoutDeclaration(
            Api.CreateAppointmentWithoutDeclaration(
                timeSlot.date.format(MyApplication.BACKEND_DATE_FORMAT),
                timeSlot.time.format(MyApplication.TIME_FORMAT),
                doctorId,
                timeSlot.jobId,
                name,
                lastName,
                birthday,
                reason,
                isVaccination,
                referralNumber
            )
        ).mapVoidBody().applyCustomGlobalTransformer().applySchedulers()
    }

    fun cancelAppointment(id: Int) = RequestManager.api.deleteAppointment(id).mapVoidBody()
        .applyCustomGlobalTransformer().applySchedulers()

    /**
     * selectedPatient!! is read at call time, so a missing patient throws before subscription.
     * getVaccinations below works the same way.
     */
    fun getExaminations(): Single<List<Examination>> = RequestManager.api.getExaminations(UserRepository.selectedPatient!!.id)
        .applyCustomGlobalTransformer()
        .map { it.data }
        .applySchedulers()

    fun getVaccinations(): Single<List<Vaccination>> = RequestManager.api.getVaccinations(UserRepository.selectedPatient!!.id)
        .applyCustomGlobalTransformer()
        .map { it.data }
        .applySchedulers()

    fun getDoctorScheduleByDays(
        doctorId: Int,
        dateFrom: String,
        dateTo: String
    ): Single<List<Api.DoctorTimeSlot>> = RequestManager.api.getDoctorScheduleByDays(doctorId, dateFrom, dateTo)
        .applyCustomGlobalTransformer()
        .map { buildList { it.data.forEach { day -> addAll(day.schedule) } } }
        .applySchedulers()

    fun getAmbContacts(): Single<IncompleteResponse<List<AmbContact>>> {
        return RequestManager.api.getAmbContacts(UserRepository.selectedPatient!!.id)
            .applyCustomGlobalTransformer()
            .applySchedulers()
    }

    fun getFamilyDoctor(): Single<Doctor> {
        // Makes two requests in sequence, the patient first and then their doctor. A null
        // registration throws inside flatMap, so it reaches the subscriber as an error.
        return UserRepository.getPatient(UserRepository.selectedPatient!!.id)
            .flatMap { DoctorsRepository.getDoctor(it.registration!!.doctorId) }
            .applySchedulers()
    }

    /**
     * A getter, so each access builds a new request and nothing is cached.
     */
    val cities: Single<List<City>> get() {
        return RequestManager.api.getCities().applyCustomGlobalTransformer()
            .map { it.data }
            .applySchedulers()
    }

    fun getCityByLocation(location: Location): Single<Optional<City>> {
        return RequestManager.api.getCityByLocation(location.latitude, location.longitude)
            .applyCustomGlobalTransformer()
            .map { Optional(it.data) }
            .applySchedulers()
    }

    fun getBitmap(url: String): Single<Bitmap> = Single
        .just(url)
        .map {
            // The map lambda runs on subscription, so the token is read then and the blocking
            // execute runs on whatever scheduler applySchedulers chooses. A new client is built
            // for every call.
            OkHttpClient()
                .newCall(
                    Request.Builder()
                        .header("Authorization", "Bearer ${UserRepository.token}")
                        .url(url)
                        .build()
                )
                .execute().use {
                    // A non-success status ends the Single with this error. use closes the
                    // response in every case.
                    if (!it.isSuccessful) throw FailedToLoadBitmapException
                    BitmapUtils.fromByteArray(it.body!!.bytes())
                }
        }
        .applySchedulers()

    object FailedToLoadBitmapException : Exception()

    /**
     * hasFreeSlots only checks that the list is not empty and does not look at slot status.
     * empty() has no slots and no nearest time.
     */
    data class DoctorTimeSlots(
        val timeSlots: List<TimeSlot>,
        val nearestSlot: LocalDateTime?
    ) {
        val hasFreeSlots get() = timeSlots.isNotEmpty()

        companion object {
            fun empty() = DoctorTimeSlots(listOf(), null)
        }
    }

    /**
     * Because this is a PublishSubject, a subscriber sees only codes emitted after it subscribes.
     */
    fun getCodeFromSmsObservable(): Observable<String> = smsCodeSubject

    /**
     * Messages without a standalone 4-digit number are ignored and emit nothing.
     */
    fun onSmsRetrieved(message: String) {
        getCodeFromMessage(message)?.let { smsCodeSubject.onNext(it) }
    }

    /** The SMS text holds the 4-digit code among other words and the app hash. */
    private fun getCodeFromMessage(message: String): String? {
        // Returns the first group of exactly four digits between word boundaries. "code 5821, abc"
        // gives "5821", while "12345" gives no match.
        return Regex("\\b\\d{4}\\b").find(message)?.value
    }

    /**
     * Treats the end of paging as an empty page, so a pager can stop without an error. All other
     * errors pass through unchanged.
     */
    fun <T: Any> Single<List<T>>.handleOutOfPageException(): Single<List<T>> {
        return onErrorResumeNext {
            if (it is OutOfPagesException) {
                Single.just(listOf())
            } else Single.error(it)
        }
    }

    /**
     * The order matters: the stack trace is printed first, network and backend mapping follow, and
     * analytics receives the error after mapping.
     */
    fun <T: Any> Single<T>.applyCustomGlobalTransformer(): Single<T> {
        return this
            .doOnError { it.printStackTrace() }
            .applyNetworkErrorTransformer()
            .applyBackendErrorHandler()
            .sendErrorsToAnalytics()
    }

    private fun <T: Any> Single<T>.applyBackendErrorHandler(): Single<T> {
        return this.onErrorResumeNext {
            if (it is HttpException) {
                // The error body is read once and reused for both the class check and the
                // exception, because an OkHttp body can be consumed only once. An absent body
                // becomes an empty string.
                val errBody = it.response()?.errorBody()?.string().orEmpty()
                when (it.code()) {
                    422 -> {
                        // A 422 becomes the paging error only when its body names
                        // OUT_OF_PAGES_CLASS. Any other status, 429 included, becomes a
                        // LikariBackendException carrying the code, response and body, and
                        // non-HTTP errors pass through unchanged.
                        if (errBody.contains(OUT_OF_PAGES_CLASS)) {
                            Single.error(OutOfPagesException)
                        } else Single.error(LikariBackendException(it.code(), it.response(), errBody))
                    }
                    429 -> {
                        Single.error(LikariBackendException(it.code(), it.response(), errBody))
                    }
                    else -> {
                        Single.error(LikariBackendException(it.code(), it.response(), errBody))
                    }
                }
            } else Single.error(it)
        }
    }

    fun DoctorTimeSlots.getNearestTimeSlot(from: LocalDate): LocalDateTime? {
        // Counts only FREE slots on days strictly after from. With from on the 10th and free slots
        // on the 10th, on the 11th at 14:00 and on the 12th, the result is the 11th at 14:00. It
        // is null when nothing matches.
        return timeSlots.filter { it.date > from && it.status == Status.FREE }
            .minByOrNull { it.dateTime }?.dateTime
    }

    class SearchResults(val doctors: List<Doctor>, val divisions: List<Division>, val specs: List<Specialization>)

    data class DoctorScheduleDaily(val date: LocalDate, val doctorTimeSlots: MutableList<Api.DoctorTimeSlot>) {
        /**
         * Declared outside the constructor, so color is left out of equals, hashCode and copy.
         */
        var color: Int? = null
    }

    fun getDistrict(cityId: Int): Single<List<District>> = RequestManager.api
        .getDistricts(cityId).applyCustomGlobalTransformer()
        .map { it.data }
        .applySchedulers()
}
