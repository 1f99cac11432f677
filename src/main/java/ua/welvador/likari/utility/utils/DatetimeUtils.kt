/*
 * Converts epoch milliseconds, text and times of day between zones, mostly with ThreeTen backport
 * types. Timestamp conversions go through Instant into a given zone, while the LocalTime helpers
 * attach today's date so each conversion uses the zone offset in force today. That offset can
 * differ on other days.
 */
package ua.welvador.likari.utility.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object DatetimeUtils {

	/**
	 * Null passes through as null; any other value goes to the non-null overload.
	 */
	fun datetimeFromTimestamp(timestamp: Long?, zoneId: ZoneId): LocalDateTime? {
		return timestamp?.let {
			datetimeFromTimestamp(it, zoneId)
		}
	}

	/**
	 * Epoch milliseconds are read as an Instant and shown in zoneId, e.g. 0 in UTC gives
	 * 1970-01-01T00:00.
	 */
	fun datetimeFromTimestamp(timestamp: Long, zoneId: ZoneId): LocalDateTime =
			LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneId)
}

fun ukrainianDateTimeFromTimeStamp(milliseconds: Long): String {
	val date = Date(milliseconds)
	// Formats in the device's default time zone, with day before month.
	val sdf = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())
	return sdf.format(date)
}

fun String.parseDate(dateTimeFormatter: DateTimeFormatter): LocalDate =
		LocalDate.parse(this, dateTimeFormatter)

fun String.parseDateTime(dateTimeFormatter: DateTimeFormatter): LocalDateTime =
		LocalDateTime.parse(this, dateTimeFormatter)

fun String.parseTime(dateTimeFormatter: DateTimeFormatter): LocalTime =
		LocalTime.parse(this, dateTimeFormatter)

fun ZonedDateTime.toLocalDateTimeOnThisZone(): LocalDateTime = this
		.withZoneSameInstant(ZoneId.systemDefault())
		.toLocalDateTime()

/**
 * Null preferred offset: ofLocal takes the earlier offset for overlapping local times.
 */
fun LocalTime.toLocalTimeUtc(): LocalTime = ZonedDateTime
		.ofLocal(LocalDateTime.of(LocalDate.now(), this), ZoneId.systemDefault(), null)
		.withZoneSameInstant(ZoneId.ofOffset("", ZoneOffset.UTC))
		.toLocalTime()

fun LocalTime.utcToLocalTime(): LocalTime = ZonedDateTime
		.ofLocal(LocalDateTime.of(LocalDate.now(), this), ZoneId.ofOffset("", ZoneOffset.UTC), null)
		.toLocalDateTimeOnThisZone()
		.toLocalTime()
