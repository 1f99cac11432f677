package ua.welvador.likari.utility.utils

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

object DatetimeUtils {

	/**
	 * A null timestamp yields null; otherwise delegates to the overload below.
	 */
	fun datetimeFromTimestamp(timestamp: Long?, zoneId: ZoneId): LocalDateTime? {
		return timestamp?.let {
			datetimeFromTimestamp(it, zoneId)
		}
	}

	/**
	 * Timestamp is in epoch milliseconds, e.g. 0 in UTC gives 1970-01-01T00:00.
	 */
	fun datetimeFromTimestamp(timestamp: Long, zoneId: ZoneId): LocalDateTime =
			LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneId)
}
