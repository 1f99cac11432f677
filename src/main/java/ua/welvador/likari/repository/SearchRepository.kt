/*
 * Builds search requests against RequestManager.api, each scoped to the id of UserRepository.city.
 * That city must be set before any call, or the !! throws. search sends three small preview
 * queries, for doctors, divisions and specializations, and merges their data lists into one
 * SearchResults. Each detailed search returns one page. It passes the response through
 * applyCustomGlobalTransformer, unwraps the data list, then applies handleOutOfPageException.
 */
package ua.welvador.likari.repository

import io.reactivex.Single
import ua.welvador.likari.delegates.SortDialogDelegate
import ua.welvador.likari.entity.Division
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Specialization
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.repository.AppRepository.applyCustomGlobalTransformer
import ua.welvador.likari.repository.AppRepository.handleOutOfPageException
import ua.welvador.likari.utility.utils.applySchedulers

object SearchRepository {

    fun search(query: String): Single<AppRepository.SearchResults> {
        // The !! throws NullPointerException while the request is being built, before anything is
        // sent, if UserRepository.city is null.
        val singleDoctors = RequestManager.api.searchDoctors(UserRepository.city!!.id, query, 3).applySchedulers()
        val singleDivisions = RequestManager.api.searchDivisions(
            cityId = UserRepository.city!!.id,
            query = query,
            pageSize = 3
        ).applySchedulers()
        val singleSpecializations =
            RequestManager.api.searchSpecializations(
                UserRepository.city!!.id,
                query,
                3
            ).applySchedulers()

        // Single.zip emits only after all three requests succeed, and it fails if any one fails.
        // The global transformer wraps the zipped Single, not each request.
        return Single.zip(singleDoctors, singleDivisions, singleSpecializations) { doctorsResponse, divisionsResponse, specsResponse ->
            AppRepository.SearchResults(
                doctorsResponse.data,
                divisionsResponse.data,
                specsResponse.data
            )
        }.applyCustomGlobalTransformer()
    }

    /**
     * page defaults to 1. A null sortType, or a sort type without an orderBy, sends a null
     * orderBy.
     */
    fun searchDoctors(
        query: String,
        sortType: SortDialogDelegate.SortType?,
        page: Int = 1
    ): Single<List<Doctor>> =
        RequestManager.api.searchDoctorsDetailed(
            cityId = UserRepository.city!!.id,
            query = query,
            page = page,
            orderBy = sortType?.orderBy?.key
        )
            .applyCustomGlobalTransformer()
            .map { it.data }
            .handleOutOfPageException()
            .applySchedulers()

    /**
     * Same pipeline as searchDoctors, but it filters by specialization.id instead of a text query.
     */
    fun searchDoctorsBySpecialization(
        specialization: Specialization,
        sortType: SortDialogDelegate.SortType?,
        page: Int = 1
    ): Single<List<Doctor>> =
        RequestManager.api.searchDoctorsDetailed(
            cityId = UserRepository.city!!.id,
            specializationId = specialization.id,
            page = page,
            orderBy = sortType?.orderBy?.key
        )
            .applyCustomGlobalTransformer()
            .map { it.data }
            .handleOutOfPageException()
            .applySchedulers()

    /**
     * isVaccinationPlace is sent as 1 for true, 0 for false and null when omitted. districtId
     * likewise passes null when not given.
     */
    fun searchDivisions(
        query: String,
        sortType: SortDialogDelegate.SortType?,
        districtId: Int? = null,
        page: Int = 1,
        isVaccinationPlace: Boolean? = null
    ): Single<List<Division>> =
        RequestManager.api.searchDivisionsDetailed(
            cityId = UserRepository.city!!.id,
            query = query,
            districtId = districtId,
            page = page,
            orderBy = sortType?.orderBy?.key,
            isVaccinationPlace = isVaccinationPlace?.let { if (it) 1 else 0 }
        )
            .applyCustomGlobalTransformer()
            .map { it.data }
            .handleOutOfPageException()
            .applySchedulers()

}
