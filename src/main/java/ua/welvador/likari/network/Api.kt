/*
 * Declares the app's HTTP endpoints as a Retrofit interface, together with the nested request and
 * response models that Gson maps to and from JSON. Nearly every call returns an RxJava Single, and
 * one doctor lookup is a suspend function for coroutine callers. Most payloads arrive wrapped in
 * DataResponse or IncompleteResponse. Calls that only need the status code return Response<Void>.
 * DoctorTimeSlot keeps the server's raw strings and turns them into dates, a Status and a
 * background drawable each time they are read.
 */
package ua.welvador.likari.network

import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.welvador.likari.R
import ua.welvador.likari.entity.AmbContact
import ua.welvador.likari.entity.Appointment
import ua.welvador.likari.entity.City
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Examination
import ua.welvador.likari.entity.IncompleteResponse
import ua.welvador.likari.entity.Institution
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.entity.Specialization
import ua.welvador.likari.entity.Status
import ua.welvador.likari.entity.TimeSlot
import ua.welvador.likari.entity.User
import ua.welvador.likari.entity.Vaccination
import ua.welvador.likari.screens.notifications.Notification
import ua.welvador.likari.screens.vaccination_2019.District
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.Stub

@Suppress("UNUSED")
interface Api {
    @GET("user/me")
    fun getUser(): Single<DataResponse<User>>

    // Wrapped in Response so callers can inspect the raw result
    @POST("auth/refresh")
    fun refresh(
        @Header("Authorization") token: String
    ): Single<Response<TokenResponse>>

    /**
     * The token is passed explicitly as the Authorization header and the device id goes in the
     * query string, so the caller chooses which session to end.
     */
    @POST("auth/logout")
    fun logout(
        @Query("deviceID") firebaseInstallationId: String,
        @Header("Authorization") token: String
    ): Single<Stub>

    /**
     * PhoneBody has no SerializedName on secretToken, so Gson sends that field under its Kotlin
     * name.
     */
    @POST("auth/sms")
    fun requestSmsCode(
        @Body body: PhoneBody
    ): Single<SmsCodeResponse>

    /**
     * LoginBody renames smsCode to the JSON key code, and the response carries only the token
     * string.
     */
    @POST("auth/login")
    fun login(
        @Body body: LoginBody
    ): Single<TokenResponse>

    /**
     * When id is null, Retrofit leaves id_lt out of the URL. When id has a value, it is sent as
     * id_lt for paging from a known notification.
     */
    @GET("notifications")
    fun getNotification(
        @Query("id_lt") id: Int? = null
    ): Single<DataResponse<List<Notification>>>

    /**
     * The body is not parsed; callers see only the Response status.
     */
    @POST("notifications/make-all-read")
    fun makeAllNotificationsRead(): Single<Response<Void>>

    @GET("patient/{id}")
    fun getPatient(
        @Path("id") id: Int
    ): Single<DataResponse<Patient>>

    @GET("patients")
    fun getPatients(): Single<DataResponse<List<Patient>>>

    @GET("dictionaries/location")
    fun getCityByLocation(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Single<DataResponse<City>>

    /**
     * A null query drops the name parameter, so the list is not filtered by name.
     */
    @GET("dictionaries/cities")
    fun getCities(
        @Query("name") query: String? = null
    ): Single<DataResponse<List<City>>>

    @GET("dictionaries/districts")
    fun getDistricts(
        @Query("city_id") cityId: Int,
    ): Single<DataResponse<List<District>>>

    /**
     * A null pageSize is omitted, leaving the page length to the server.
     */
    @GET("dictionaries/specializations")
    fun searchSpecializations(
        @Query("city_id") cityId: Int,
        @Query("name") query: String,
        @Query("page_size") pageSize: Int? = null
    ): Single<DataResponse<List<Specialization>>>

    @GET("doctors/search")
    fun searchDoctors(
        @Query("city_id") cityId: Int,
        @Query("name") query: String,
        @Query("page_size") pageSize: Int? = null
    ): Single<DataResponse<List<Doctor>>>

    /**
     * districtId is a String here but an Int in searchDivisionsDetailed; Retrofit writes both as
     * text in the same query key.
     */
    @GET("divisions/search")
    fun searchDivisions(
        @Query("city_id") cityId: Int,
        @Query("name") query: String,
        @Query("district_id") districtId: String? = null,
        @Query("page_size") pageSize: Int? = null
    ): Single<DataResponse<List<Division>>>

    /**
     * isVaccinationPlace defaults to 0, so the parameter is always sent as 0 unless the caller
     * passes another value or null, which omits it.
     */
    @GET("divisions")
    fun searchDivisionsDetailed(
        @Query("city_id") cityId: Int,
        @Query("name") query: String,
        @Query("district_id") districtId: Int? = null,
        @Query("page") page: Int = 0,
        @Query("order_by") orderBy: String? = null,
        @Query("is_vaccination_place") isVaccinationPlace: Int? = 0
    ): Single<DataResponse<List<Division>>>

    @GET("division/{id}")
    fun getDivision(
        @Path("id") id: Int
    ): Single<DataResponse<Division>>

    @GET("institution/{id}")
    fun getInstitution(
        @Path("id") id: Int
    ): Single<DataResponse<Institution>>

    /**
     * This shares the doctors path with getDivisionDoctors and differs only in the query keys it
     * fills in.
     */
    @GET("doctors")
    fun searchDoctorsDetailed(
        @Query("city_id") cityId: Int,
        @Query("name") query: String? = null,
        @Query("page") page: Int = 0,
        @Query("order_by") orderBy: String? = null,
        @Query("specialization_id") specializationId: Int? = null
    ): Single<DataResponse<List<Doctor>>>

    /**
     * pageSize defaults to 100 so a division's doctors come in one request, and a null vaccination
     * omits is_vaccinates.
     */
    @GET("doctors")
    fun getDivisionDoctors(
        @Query("city_id") cityId: Int,
        @Query("division_id") divisionId: Int,
        @Query("page_size") pageSize: Int = 100,
        @Query("is_vaccinates") vaccination: Int? = null
    ): Single<DataResponse<List<Doctor>>>

    @GET("doctor/{id}")
    fun getDoctor(
        @Path("id") id: Int
    ): Single<DoctorResponse>

    /**
     * This hits the same endpoint as getDoctor but returns the parsed body directly for coroutine
     * callers instead of a Single.
     */
    @GET("doctor/{id}")
    suspend fun getDoctorSuspend(
        @Path("id") id: Int
    ): DoctorResponse

    @GET("doctors/schedule/by-days")
    fun getDoctorScheduleByDays(
        @Query("id") doctorId: Int,
        @Query("from") dateFrom: String,
        @Query("to") dateTo: String
    ): Single<DataResponse<List<DoctorScheduleByDays>>>

    /**
     * Several doctors are fetched in one request; for example, doctors 12 and 15 are sent as
     * id=12,15, and each DoctorScheduleResponse in data is keyed by its doctorId.
     */
    @GET("doctors/schedule")
    fun getDoctorsSchedules(
        @Query("id") ids: String, // Comma-separated
        @Query("from") dateFrom: String,
        @Query("to") dateTo: String
    ): Single<ScheduleResponse>

    /**
     * Because the body is typed Any, the caller chooses which body class to send, for example
     * CreateAppointmentBody or CreateVaccinationAppointmentBody.
     */
    @POST("patient/{id}/appointments")
    fun createAppointment(
        @Path("id") patientId: Int,
        @Body body: Any
    ): Single<Response<Void>>

    /**
     * This takes no patient id in the path; the person is described by the name, surname and
     * birthday fields of the body instead.
     */
    @POST("appointments/reservation")
    fun createAppointmentWithoutDeclaration(
        @Body body: CreateAppointmentWithoutDeclaration
    ): Single<Response<Void>>

    @DELETE("appointment/{id}")
    fun deleteAppointment(
        @Path("id") appointmentId: Int
    ): Single<Response<Void>>

    /**
     * past selects past or upcoming appointments, and the pages default to 10 items starting at
     * page 0.
     */
    @GET("patient/{id}/appointments")
    fun getAppointments(
        @Path("id") patientId: Int,
        @Query("past") past: Boolean,
        @Query("page") page: Int = 0,
        @Query("page_size") pageSize: Int? = 10
    ): Single<IncompleteResponse<List<Appointment>>>

    @GET("patient/{id}/visits")
    fun getAmbContacts(
        @Path("id") patientId: Int,
        @Query("page_size") pageSize: Int = 100
    ): Single<IncompleteResponse<List<AmbContact>>>

    @GET("patient/{id}/examinations")
    fun getExaminations(
        @Path("id") patientId: Int,
        @Query("page_size") pageSize: Int = 100
    ): Single<DataResponse<List<Examination>>>

    @GET("patient/{id}/vaccinations")
    fun getVaccinations(
        @Path("id") patientId: Int,
        @Query("page_size") pageSize: Int = 100
    ): Single<DataResponse<List<Vaccination>>>

    /**
     * TokenBody sends the installation id as device_id, and its type defaults to fcm.
     */
    @POST("user/notification-tokens")
    fun updateFcmToken(
        @Body tokenBody: TokenBody
    ): Single<Response<Void>>

    //region Classes

    class TokenBody(
        @SerializedName("device_id") val firebaseInstallationId: String,
        val token: String,
        val type: String = "fcm"
    )

    class LoginBody(
        val phone: String,
        @SerializedName("code") val smsCode: String
    )

    class PhoneBody(
        val phone: String,
        val secretToken: String
    )

    /**
     * sendTime stays null when the key is missing from the JSON.
     */
    class SmsCodeResponse(
        @SerializedName("send_time") val sendTime: Long?
    )

    /**
     * errors maps a key to its error text, and message is the overall text.
     */
    class ErrorBody(
        val message: String,
        val errors: Map<String, @JvmSuppressWildcards String>
    ) {
        companion object {
            /**
             * Any parse failure is logged to analytics and replaced with a fallback body that has
             * an empty errors map, so callers get an ErrorBody object instead of an exception.
             */
            fun parse(json: String): ErrorBody {
                return try {
                    Gson().fromJson(json, ErrorBody::class.java)
                } catch (e: Exception) {
                    CustomApplication.analytics().logException(e)
                    ErrorBody("Failed to parse Error body", mapOf())
                }
            }
        }
    }

    class TokenResponse(
        val token: String
    )

    /**
     * Both properties are open so subclasses can override them, and exceptionClass defaults to
     * null.
     */
    open class DataResponse<T>(
        open val data: T,
        // This field is available only if something went wrong
        open val exceptionClass: String? = null
    )

    /**
     * This is not a DataResponse, so it has no exceptionClass field.
     */
    class DoctorResponse(
        val data: Doctor
    )

    class DoctorScheduleByDays(
        @SerializedName("id") val doctorId: Int,
        @SerializedName("schedule") val schedule: List<DoctorTimeSlot>
    )

    /**
     * Dates and status are kept as raw strings; the derived properties below parse them on each
     * read without caching.
     */
    class DoctorTimeSlot(
        @SerializedName("time_from") val timeFromRaw: String,
        @SerializedName("time_to") val timeToRaw: String,
        @SerializedName("status") val statusRaw: String,
        @SerializedName("job_id") val jobId: Int,
        @SerializedName("cabinet") val cabinet: String?,
        @SerializedName("absence_reason") val absenceReason: String?,
        @SerializedName("is_telemedicine") val isTelemedicine: Boolean,
        @SerializedName("speciality_id") val specialityId: Int,
        @SerializedName("is_booked_by_patient") val isBookedByPatient: Boolean,
        @SerializedName("booked_by_patient_id") val bookedByPatientId: Int,
        @SerializedName("show_work_time") val showWorkTime: Boolean
    ) {
        /**
         * The seconds part of the pattern is optional, so both 2021-03-05 09:30 and 2021-03-05
         * 09:30:00 parse. Any other shape throws DateTimeParseException when the property is read.
         */
        val timeFrom: LocalDateTime
            get() = LocalDateTime.parse(timeFromRaw, formatter)

        val timeTo: LocalDateTime
            get() = LocalDateTime.parse(timeToRaw, formatter)

        /**
         * The match ignores case, so free maps to FREE, and the server's RECORD value maps to
         * OCCUPIED.
         */
        val status: Status
            get() = when (statusRaw.uppercase()) {
                "FREE" -> Status.FREE
                "RECORD" -> Status.OCCUPIED
                "PAST" -> Status.PAST
                "ABSENT" -> Status.ABSENT
                else -> {
                    // In debug mode an unknown status throws so it shows up during development;
                    // otherwise it falls back to UNKNOWN.
                    if (CustomApplication.appConfig.debugMode) {
                        throw IllegalArgumentException(statusRaw)
                    }
                    Status.UNKNOWN
                }
            }

        /**
         * The checks run in order: a slot booked by the patient is green even if its status is
         * FREE, a free slot is light blue, and every other slot is gray.
         */
        @get:DrawableRes
        val statusColor: Int
            get() = if (isBookedByPatient) IS_BOOKED_BY_PATIENT_BACKGROUND.apply { println(this) }
                else if (status == Status.FREE) R.drawable.bg_lightblue_rounded
                else DEFAULT_BACKGROUND

        companion object {
            /**
             * One formatter is shared by every slot instance.
             */
            @JvmStatic
            private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]")

            @DrawableRes
            val DEFAULT_BACKGROUND = R.drawable.bg_gray

            @DrawableRes
            val IS_BOOKED_BY_PATIENT_BACKGROUND = R.drawable.bg_light_green_rounded
        }
    }

    /**
     * closestAvailableTimeTimestamp is nullable, so it may be missing from the response.
     */
    class DoctorScheduleResponse(
        @SerializedName("id") val doctorId: Int,
        @SerializedName("schedule") val timeSlots: List<TimeSlot>,
        @SerializedName("closest_available_time_timestamp") val closestAvailableTimeTimestamp: Long?
    )

    class ScheduleResponse(
        val data: List<DoctorScheduleResponse>
    )

    /**
     * The class is open so a subclass can add fields to the same appointment request.
     */
    @Suppress("ArrayInDataClass")
    open class CreateVaccinationAppointmentBody(
        @SerializedName("work_date") val date: String, // yyyy-mm-dd
        @SerializedName("time_from") val time: String, // hh-mm
        @SerializedName("doctor_id") val doctorId: Int,
        @SerializedName("job_id") val jobId: Int,
        @SerializedName("is_vaccination") val isVaccination: Int? = null, // 0 or 1
        @SerializedName("referral_number") val referralNumber: String? = null,
        @SerializedName("is_video_conference") val isTelemedicine: Boolean
    )

    /**
     * These fields overlap with CreateAppointmentBody, but this class also carries the person's
     * identity and a comment for the reservation endpoint.
     */
    @Suppress("ArrayInDataClass")
    class CreateAppointmentWithoutDeclaration(
        @SerializedName("work_date") val date: String, // yyyy-mm-dd
        @SerializedName("time_from") val time: String, // hh-mm
        @SerializedName("doctor_id") val doctorId: Int,
        @SerializedName("job_id") val jobId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("last_name") val surname: String,
        @SerializedName("birthday") val birthday: String,
        @SerializedName("reserv_comment") val comment: String,
        @SerializedName("is_vaccination") val isVaccination: Int? = null, // 0 or 1
        @SerializedName("referral_number") val referralNumber: String? = null
    )

    /**
     * This holds only the fields that identify the slot: the date, start time, doctor and job.
     */
    @Suppress("ArrayInDataClass")
    open class CreateAppointmentBody(
        @SerializedName("work_date") val date: String, // yyyy-mm-dd
        @SerializedName("time_from") val time: String, // hh-mm
        @SerializedName("doctor_id") val doctorId: Int,
        @SerializedName("job_id") val jobId: Int
    )

    //endregion

    companion object {
        // This must match the string in the @POST annotation on refresh; if one changes, the other
        // must change with it.
        const val REFRESH_PATH = "auth/refresh"
    }
}
