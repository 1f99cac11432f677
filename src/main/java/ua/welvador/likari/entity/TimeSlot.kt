/*
 * Models one appointment slot from the server as a timestamp, a raw status string, a job id, an
 * optional cabinet and booking flags. Gson fills it from JSON and Parcelize carries it between
 * components. Nothing derived is stored: status maps the raw string onto Status, and dateTime
 * converts the timestamp on each read. time, date and the display string all come from dateTime,
 * so they share its zone.
 */
package ua.welvador.likari.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import ua.welvador.likari.MyApplication
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.utils.DatetimeUtils

@Parcelize
class TimeSlot(val timestamp: Long,
               @SerializedName("status") val statusRaw: String,
               @SerializedName("job_id") val jobId: Int,
               val cabinet: String?,
               @SerializedName("direct_only") val directOnly: Boolean? = false,
               @SerializedName("is_telemedicine") val isTelemedicine: Boolean = false,
               @SerializedName("is_booked_by_patient") val isBookedByPatient: Boolean = false) : Parcelable {
    companion object {
        /**
         * The six positional arguments stop before isBookedByPatient, which keeps its default of
         * false.
         */
        fun test() = TimeSlot(1602604798000, "FREE", 0, "304", false, false)
    }

    // Unknown raw statuses fail loudly only in debug builds
    val status: Status get() = when (statusRaw) {
        "RECORD" -> Status.OCCUPIED
        "FREE" -> Status.FREE
        "PAST" -> Status.PAST
        "ABSENT" -> Status.ABSENT
        else -> if (CustomApplication.appConfig.debugMode) throw IllegalArgumentException(statusRaw) else Status.UNKNOWN
    }

    /**
     * Converts through DatetimeUtils using MyApplication.ZONE_ID_UKRAINE, so time, date and the
     * display string all use that zone.
     */
    val dateTime: LocalDateTime get() = DatetimeUtils.datetimeFromTimestamp(timestamp, MyApplication.ZONE_ID_UKRAINE)

    val time: LocalTime get() = dateTime.toLocalTime()

    val date: LocalDate get() = dateTime.toLocalDate()

    fun toDisplayString(): String = dateTime.format(MyApplication.DATE_TIME_FORMAT)

    /**
     * Printing or interpolating a TimeSlot yields the formatted date-time rather than the object
     * identity.
     */
    override fun toString() = toDisplayString()
}
