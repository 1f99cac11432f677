package ua.welvador.likari.repository

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.security.MessageDigest
import java.util.Calendar

import ua.welvador.likari.entity.City
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.entity.User
import ua.welvador.likari.entity.isVirtual
import ua.welvador.likari.network.Api
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.repository.AppRepository.applyCustomGlobalTransformer
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.IntSetting
import ua.welvador.likari.utility.pure.NonNullBooleanSetting
import ua.welvador.likari.utility.pure.Optional
import ua.welvador.likari.utility.pure.StringSetting
import ua.welvador.likari.utility.pure.Stub
import ua.welvador.likari.utility.utils.applySchedulers

/**
 * Singleton that keeps the session in persistent settings: token, city, district, selected
 * patient, staging flag and declaration flag; the network calls read and update those settings.
 */
object UserRepository {
    private val tokenSetting = object : StringSetting() {
        override val key = "token"
    }

    private val citySetting = object : StringSetting() {
        override val key = "city"
    }

    /**
     * Stored as JSON text in citySetting and parsed again on every read, so a changed object must
     * be assigned back to be saved; reads null when nothing is stored.
     */
    var city: City?
        get() { return citySetting.load()?.let { Gson().fromJson(it, City::class.java) } }
        set(value) { citySetting.save(Gson().toJson(value)) }

    val districtId: IntSetting = object : IntSetting() {
        override val key = "districtId"
    }

    var token: String?
        get() { return tokenSetting.load() }
        set(value) { tokenSetting.save(value) }

    private val selectedPatientSetting = object : StringSetting( ) {
        override val key = "selectedPatient"
    }

    val loggedToStageSetting: NonNullBooleanSetting = object: NonNullBooleanSetting() {
        override val key = "stage"
    }

    private val declarationSignedSetting = object: NonNullBooleanSetting() {
        override val key = "declaration"
    }

    /**
     * Seeded when the object is first touched, with the stored patient or an empty Optional, so
     * subscribers always get a current value straight away.
     */
    private val selectedPatientSubject = BehaviorSubject.create<Optional<Patient>>().apply {
        selectedPatientSetting.load()?.let {
            onNext(Optional(Gson().fromJson(it, Patient::class.java)))
        } ?: onNext(Optional.nullValue())
    }

    var selectedPatient: Patient?
        get() {
            // An empty Optional, set at startup or by logout, reads as null.
            return selectedPatientSubject.value?.let {
                return if (it.isNotEmpty()) it.get() else null
            }
        }
        set(value) {
            // Null is rejected; only logout clears the selection. The value is saved before it is
            // emitted, so subscribers that reload from storage see the new patient.
            check(value != null)
            selectedPatientSetting.save(Gson().toJson(value))
            selectedPatientSubject.onNext(Optional(value))
        }

    fun isLoggedIn(): Boolean {
        return tokenSetting.load() != null
    }

    fun hasSignedDeclaration(): Boolean {
        return declarationSignedSetting.load()
    }

    /**
     * The steps run in order: log in, save the token, register the Firebase token, fetch the user,
     * then store the flags and the first patient.
     */
    fun login(phoneNumber: String, code: String): Single<User>  {
        return RequestManager.api.login(Api.LoginBody(formattedPhoneNumber(phoneNumber), code))
            .applyCustomGlobalTransformer()
            .doOnSuccess {
                token = it.token
            }.flatMap { FirebaseRepository
                .getFirebaseTokenAndInstallationId()
                .flatMap {
                    FirebaseRepository.updateFirebaseToken(it)
                        .map { Stub }
                }
                .doOnError {
                    CustomApplication.analytics().logException(it)
                }
                .onErrorReturn { Stub }
            }
            .flatMap { UserRepository.user }
            .doOnSuccess {
                loggedToStageSetting.save(CustomApplication.appConfig.stagingMode)
                declarationSignedSetting.save(it.declarationSigned)
                // first() throws on an empty patient list, and that error reaches the subscriber
                // as a login failure.
                selectedPatient = it.patients.first()
            }
            .applySchedulers()
    }

    /**
     * The server logout and the FCM token deletion run in the background with the captured token,
     * and their errors are only logged. Local state is cleared at once without waiting for them.
     */
    fun logout()  {
        token?.let { token ->
            FirebaseRepository.getInstallationId().flatMap {
                val logout = RequestManager.api.logout(it, token).subscribeOn(Schedulers.io())
                val deleteFirebaseToken = FirebaseRepository.deleteFcmToken()
                return@flatMap Single.zip(logout, deleteFirebaseToken,
                    BiFunction<Any, Any, Unit> {
                        _, _ -> Unit
                    })
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { CustomApplication.analytics().logException(it) })
        }
        token = null
        selectedPatientSetting.save(null)
        selectedPatientSubject.onNext(Optional.nullValue())
    }

    // token = "token_" + current_timestamp_in_milli + "_" + md5(app_code + current_minute + phone)
    private fun generateSecretToken(phoneNumber: String): String {
        val calendar = Calendar.getInstance()
        val timestamp = calendar.let {
            "token_" + it.timeInMillis + "_"
        }
        val currentMinute = calendar.get(Calendar.MINUTE)

        return timestamp + "SECRET_SALT${formatTwoDigits(currentMinute)}${phoneNumber}".toMD5()
    }

    /**
     * Pads to two digits, e.g. 7 gives "07" and 42 gives "42".
     */
    fun formatTwoDigits(number: Int): String = String.format("%02d", number)

    fun requestSmsCode(phoneNumber: String): Single<Long> {
        val phone = formattedPhoneNumber(phoneNumber)

        return RequestManager.api.requestSmsCode(Api.PhoneBody(phone, generateSecretToken(phone)))
            .map { it.sendTime!! }
            .applyCustomGlobalTransformer()
            .applySchedulers()
    }

    fun formattedPhoneNumber(phoneNumber: String): String {
        // Example: "+38 050 123 45 67" becomes "0501234567".
        return phoneNumber.replace("+38", "").replace("\\s".toRegex(), "")
    }

    fun getPatient(id: Int): Single<Patient> {
        return RequestManager.api.getPatient(id).applyCustomGlobalTransformer()
            .map { it.data }
            .applySchedulers()
    }

    /**
     * Each read builds a new request. cache() only shares the result among subscribers of that one
     * returned Single.
     */
    val user: Single<User>
        get() {
            return RequestManager.api.getUser().applyCustomGlobalTransformer()
                .map { it.data }
                .cache()
                .applySchedulers()
        }


    val patients: Single<List<Patient>>
        get() {
            return RequestManager.api.getPatients().applyCustomGlobalTransformer()
                .map { it.data }
                .cache()
                .applySchedulers()
        }

    /**
     * The subject is returned as an Observable, so callers get the current patient and later
     * changes but cannot emit into it.
     */
    fun getSelectedPatientObservable(): Observable<Optional<Patient>> {
        return selectedPatientSubject
    }
}

@OptIn(ExperimentalStdlibApi::class)
fun String.toMD5(): String {
    val md5 = MessageDigest.getInstance("MD5")
    return md5.digest(toByteArray(Charsets.UTF_8)).toHexString()
}

fun UserRepository.createAuthorisedAppointments(): Boolean {
    // True only when the user is logged in, the declaration is signed and the selected patient is
    // not virtual. No selected patient counts as not virtual.
    return this.isLoggedInAndHasSignedDeclaration() && selectedPatient?.isVirtual != true
}

/**
 * Both checks read the stored settings and make no network call.
 */
fun UserRepository.isLoggedInAndHasSignedDeclaration(): Boolean {
    return this.isLoggedIn() && this.hasSignedDeclaration()
}
