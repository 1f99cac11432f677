/*
 * Stands in for the network layer with canned data: each Api method returns an RxJava Single built
 * from the entities' test() factories or from fixed values, so screens can run without a backend.
 * RequestManager hands out this object instead of a Retrofit proxy when appConfig.mockMode is set.
 * No method keeps state between calls, and every method except getDoctorsSchedules ignores its
 * arguments. Endpoints that return Single.never() leave a subscriber with neither a value nor an
 * error, and the delayed ones emit only after two seconds.
 */
package ua.welvador.likari.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Query
import ua.welvador.likari.entity.Address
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
import ua.welvador.likari.entity.TimeSlot
import ua.welvador.likari.entity.User
import ua.welvador.likari.entity.Vaccination
import ua.welvador.likari.screens.notifications.Notification
import ua.welvador.likari.screens.vaccination_2019.District
import ua.welvador.likari.utility.Logg
import ua.welvador.likari.utility.pure.Stub
import java.util.concurrent.TimeUnit

object MockApi : Api {
    /**
     * Three notifications from Notification.test(), the same for every id, null included.
     */
    override fun getNotification(id: Int?): Single<Api.DataResponse<List<Notification>>> {
        return Single.just(
            Api.DataResponse(
                listOf(
                    Notification.test(),
                    Notification.test(),
                    Notification.test()
                )
            )
        )
    }

    /**
     * Response.success with a null body builds a successful 200 response, so callers that check
     * isSuccessful treat the call as done.
     */
    override fun makeAllNotificationsRead(): Single<Response<Void>> {
        return Single.just(Response.success<Void>(null))
    }

    override fun getDoctorScheduleByDays(
        doctorId: Int,
        dateFrom: String,
        dateTo: String
    ): Single<Api.DataResponse<List<Api.DoctorScheduleByDays>>> {
        TODO()
    }

    /**
     * Same successful empty response as makeAllNotificationsRead; the token body is dropped.
     */
    override fun updateFcmToken(tokenBody: Api.TokenBody): Single<Response<Void>> {
        return Single.just(Response.success(null))
    }

    /**
     * The log runs in doOnSubscribe, so it is written once per subscription rather than when this
     * method is called, and a Single that is never subscribed logs nothing.
     */
    override fun requestSmsCode(body: Api.PhoneBody): Single<Api.SmsCodeResponse> {
        return Single.just(Api.SmsCodeResponse(12652147651))
            .doOnSubscribe { Logg.d("requestSmsCode") }
    }

    /**
     * Any login body yields MOCK_TOKEN.
     */
    override fun login(body: Api.LoginBody): Single<Api.TokenResponse> {
        return Single.just(Api.TokenResponse(MOCK_TOKEN))
    }

    /**
     * No token refresh is simulated: the returned Single never emits a value or an error.
     */
    override fun refresh(token: String): Single<Response<Api.TokenResponse>> {
        return Single.never()
    }

    override fun searchDoctors(
        cityId: Int,
        query: String,
        pageSize: Int?
    ): Single<Api.DataResponse<List<Doctor>>> {
        return Single.never()
    }

    override fun searchDoctorsDetailed(
        cityId: Int,
        query: String?,
        page: Int,
        orderBy: String?,
        specializationId: Int?
    ): Single<Api.DataResponse<List<Doctor>>> {
        // Eight test doctors for any city, query, page or filter; delay moves the emission two
        // seconds later onto RxJava's computation scheduler, so the value arrives on a background
        // thread.
        return Single.just(
            Api.DataResponse(
                listOf(
                    Doctor.test(),
                    Doctor.test(),
                    Doctor.test(),
                    Doctor.test(),
                    Doctor.test(),
                    Doctor.test(),
                    Doctor.test(),
                    Doctor.test()
                )
            )
        ).delay(2000, TimeUnit.MILLISECONDS)
    }

    override fun getDoctor(id: Int): Single<Api.DoctorResponse> {
        // Wrapped in DoctorResponse rather than DataResponse, with the same test doctor for any
        // id.
        return Single.just(
            Api.DoctorResponse(Doctor.test())
        )
    }

    override suspend fun getDoctorSuspend(id: Int): Api.DoctorResponse {
        TODO("Not yet implemented")
    }

    override fun getDoctorsSchedules(
        ids: String,
        dateFrom: String,
        dateTo: String
    ): Single<Api.ScheduleResponse> {
        // Builds one schedule per id in the comma-separated string, each with five test slots, so
        // "3,7" yields schedules for doctors 3 and 7. toInt() runs here, before any subscription,
        // so an empty string or a non-numeric id throws NumberFormatException from the call itself
        // instead of surfacing as an error in the Single.
        return ids.split(',').map {
            Api.DoctorScheduleResponse(
                it.toInt(),
                listOf(
                    TimeSlot.test(),
                    TimeSlot.test(),
                    TimeSlot.test(),
                    TimeSlot.test(),
                    TimeSlot.test()
                ),
                1
            )
        }.let { Single.just(Api.ScheduleResponse(it)) }
    }

    override fun searchDivisions(
        @Query("city_id") cityId: Int,
        @Query("name") query: String,
        @Query("district_id") districtId: String?,
        @Query("page_size") pageSize: Int?
    ): Single<Api.DataResponse<List<Division>>> {
        // Three test divisions, whatever the city, name or district.
        return Single.just(
            Api.DataResponse(
                listOf(Division.test(), Division.test(), Division.test())
            )
        )
    }

    override fun searchDivisionsDetailed(
        @Query("city_id") cityId: Int,
        @Query("name") query: String,
        @Query("district_id") districtId: Int?,
        @Query("page") page: Int,
        @Query("order_by") orderBy: String?,
        @Query("is_vaccination_place") isVaccinationPlace: Int?
    ): Single<Api.DataResponse<List<Division>>> {
        // The same three divisions as searchDivisions, but emitted after a two-second delay on the
        // computation scheduler, as in searchDoctorsDetailed.
        return Single.just(
            Api.DataResponse(
                listOf(Division.test(), Division.test(), Division.test())
            )
        ).delay(2000, TimeUnit.MILLISECONDS)
    }

    override fun getDivision(id: Int): Single<Api.DataResponse<Division>> {
        // copy keeps every other field of the test division and replaces only addressRaw, here
        // with a long text of repeated words, for whatever id is asked.
        return Single.just(
            Api.DataResponse(
                Division.test().copy(
                    addressRaw = Address("kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk kjkjlkk kjkjlkk kjkjlkk " +
                            "kjkjlkk kjkjlkk ")
                )
            )
        )
    }

    override fun logout(firebaseInstallationId: String, token: String): Single<Stub> {
        return Single.never()
    }

    override fun getDivisionDoctors(
        @Query("city_id") cityId: Int,
        @Query("division_id") divisionId: Int,
        @Query("page_size") pageSize: Int,
        @Query("is_vaccinates") vaccination: Int?

        ): Single<Api.DataResponse<List<Doctor>>> {
        // A single test doctor, independent of pageSize and of the vaccination filter.
        return Single.just(Api.DataResponse(listOf(Doctor.test())))
    }

    override fun getPatient(id: Int): Single<Api.DataResponse<Patient>> {
        return Single.just(Api.DataResponse(Patient.test()))
    }

    override fun getPatients(): Single<Api.DataResponse<List<Patient>>> {
        return Single.just(Api.DataResponse(listOf(Patient.test())))
    }

    override fun getInstitution(id: Int): Single<Api.DataResponse<Institution>> {
        return Single.never()
    }

    override fun getAppointments(
        patientId: Int,
        past: Boolean,
        page: Int,
        pageSize: Int?
    ): Single<IncompleteResponse<List<Appointment>>> {
        // Six test appointments for any patient or page, so past=true and past=false return the
        // same entries.
        return Single.just(
            IncompleteResponse(
                listOf(
                    Appointment.test(),
                    Appointment.test(),
                    Appointment.test(),
                    Appointment.test(),
                    Appointment.test(),
                    Appointment.test()
                )
            )
        )
    }

    override fun createAppointment(patientId: Int, body: Any): Single<Response<Void>> {
        return Single.never()
    }

    override fun createAppointmentWithoutDeclaration(body: Api.CreateAppointmentWithoutDeclaration): Single<Response<Void>> {
        return Single.never()
    }

    override fun deleteAppointment(appointmentId: Int): Single<Response<Void>> {
        return Single.never()
    }

    override fun getVaccinations(patientId: Int, pageSize: Int): Single<Api.DataResponse<List<Vaccination>>> {
        return Single.just(
            Api.DataResponse(
                listOf(
                    Vaccination.test(),
                    Vaccination.test(),
                    Vaccination.test()
                )
            )
        )
    }

    override fun getExaminations(patientId: Int, pageSize: Int): Single<Api.DataResponse<List<Examination>>> {
        return Single.just(
            Api.DataResponse(
                listOf(
                    Examination.test(),
                    // The second entry has exam type 2, so the list holds two different types.
                    Examination.test().copy(examTypeRaw = 2)
                )
            )
        )
    }

    /**
     * The query does no filtering; the list always holds exactly the result of City.dnipro().
     */
    override fun getCities(query: String?): Single<Api.DataResponse<List<City>>> {
        return Single.just(
            Api.DataResponse(listOf(City.dnipro()))
        )
    }

    override fun getAmbContacts(patientId: Int, pageSize: Int): Single<IncompleteResponse<List<AmbContact>>> {
        return Single.just(
            IncompleteResponse(
                listOf(
                    AmbContact.test(),
                    AmbContact.test(),
                    AmbContact.test()
                )
            )
        )
    }

    override fun searchSpecializations(
        cityId: Int,
        query: String,
        pageSize: Int?
    ): Single<Api.DataResponse<List<Specialization>>> {
        return Single.never()
    }

    override fun getCityByLocation(lat: Double, lon: Double): Single<Api.DataResponse<City>> {
       // The coordinates are ignored; this is the same city that getCities returns.
       return Single.just(Api.DataResponse(City.dnipro()))
    }

    override fun getDistricts(cityId: Int): Single<Api.DataResponse<List<District>>> {
        // Exactly one district for any cityId.
        return Single.just(
            Api.DataResponse<List<District>>(listOf(
                District(id=0,name = "")
            ))
        )
    }

    /**
     * A user with 22 identical patients and a signed declaration.
     */
    override fun getUser(): Single<Api.DataResponse<User>> {
        // Only patients and declarationSigned are passed, by name, so every other User field takes
        // its constructor default.
        return Single.just(
            Api.DataResponse(
                User(
                    patients = listOf(
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test(),
                        Patient.test()
                    ),
                    declarationSigned = true
                )
            )
        )
    }

    /**
     * Token that login hands out for any body; as a const it is inlined wherever it is used.
     */
    const val MOCK_TOKEN = "mock_token"
}
