/*
 * Holds one notification as read by Gson, mapping the created_at and read_at keys; readTime is
 * mutable, and a null or blank value is treated as unread.
 */
package ua.welvador.likari.screens.notifications

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication

data class Notification(val message: String?,
                        val id: Int,
                        @SerializedName("created_at")
                        val createdAt: String,
                        @SerializedName("read_at")
                        var readTime: String?) {
    companion object {
        fun test(): Notification {
            // Builds a sample unread notification dated today, formatted the way the date helpers
            // parse it back.
            return Notification("test", 1, LocalDate.now().format(MyApplication.NOTIFICATION_DATA_FORMATTER), null)
        }
    }
}
