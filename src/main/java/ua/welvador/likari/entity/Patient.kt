/*
 * Models a patient record read by Gson. It derives a typed sex, birth date and phone number from
 * raw fields on each access and builds barcode image URLs from RequestManager.baseUrl.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDate

import ua.welvador.likari.MyApplication
import ua.welvador.likari.network.RequestManager

class Patient(
    val id: Int,
    @SerializedName("full_name") val name: String,
    @SerializedName("blood_group_name") val bloodType: String?,
    @SerializedName("birthday") val birthDateRaw: String,
    @SerializedName("sex") val sexRaw: String,
    @SerializedName("identity_code") val idCode: String,
    val idCards: List<IdCard>,
    val contacts: List<Contact>?,
    val addresses: List<Address>,
    @SerializedName("redParam") val indicators: Indicators?,
    val registration: Registration? = null,
    @SerializedName("patient_code") val code: Code?,
    @SerializedName("patient_info") val patientInfo: String? = null
) {
    /**
     * For id 42 and qr true, the path ends in patient/42/qr-code?format=png&width=300.
     */
    fun getBarcodeUrl(qr: Boolean) =
        "${RequestManager.baseUrl}patient/$id/${if (qr) "qr-code" else "bar-code"}?format=png&width=300"

    /**
     * Any value other than female, including empty text, maps to MALE.
     */
    val sex
        get() = when (sexRaw) {
            "male" -> Sex.MALE
            "female" -> Sex.FEMALE
            else -> Sex.MALE
        }

    /**
     * Runs an ISO local-date parse on each read; unreadable text throws.
     */
    val birthDate
        get() = LocalDate.parse(birthDateRaw)

    /**
     * Returns the first non-null number of any contact type; it is null if contacts is null or
     * holds no numbers.
     */
    val phoneNumber: String?
        get() = contacts?.mapNotNull { it.number }?.firstOrNull()

    companion object {
        fun test() = Patient(
            0,
            "Testovich",
            null,
            "",
            "",
            "",
            emptyList(),
            listOf(
                Contact("phone", "000000000")
            ),
            emptyList(),
            Indicators.test(),
            Registration(0, 0, 0),
            Code(
                "123",
                MyApplication.TEST_IMAGE_URL,
                MyApplication.TEST_IMAGE_URL
            )
        )
    }
}

/**
 * An id of 0 marks a virtual patient, so the test() sample counts as one.
 */
val Patient.isVirtual get() = id == 0
