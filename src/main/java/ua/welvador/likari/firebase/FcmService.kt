/*
 * Receives Firebase Cloud Messaging callbacks and turns them into a local notification. A new
 * token is sent to the repository together with the installation ID, which is fetched first, and
 * any failure is logged to analytics. An incoming message takes its title, text and count from the
 * data payload when that payload has any entries, and otherwise from the notification block, then
 * hands them to showNotification. That method registers the channel, builds a deep link to the
 * notifications screen and posts the notification. It then forwards the text to the app's
 * communicator on a background coroutine.
 */
package ua.welvador.likari.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.repository.FirebaseRepository
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.Logg

class FcmService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is sent only after the installation ID arrives, because flatMap chains the
        // update onto it; the success callback does nothing.
        FirebaseRepository.getInstallationId()
                .flatMap {
                    FirebaseRepository.updateFirebaseToken(FirebaseRepository.FirebaseTokenAndInstallationId(it, token))
                }
                .subscribe({}, {
                    CustomApplication.analytics().logException(it)
                })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        val notification = message.notification
        Logg.d("FCM message received $data $notification")

        val title: String
        val body: String
        var number: Int? = null
        // A non-empty data map wins even when a notification block is also present. Missing keys
        // give empty strings, and a count of "5" becomes 5 while "abc" becomes null.
        if (data.isNotEmpty()) {
            title = data["title"] ?: ""
            body = data["text"] ?: ""
            number = data["notification_count"]?.toIntOrNull()
        } else {
            title = notification?.title ?: ""
            body = notification?.body ?: ""
            number = notification?.notificationCount
        }
        showNotification(title, body, number)
    }

    companion object {
        const val CHANNEL = "Likari24"

        fun clearNotifications() {
            (CustomApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }

        /**
         * The default of 3 applies only when a caller leaves out the argument; an explicit null
         * reaches setNumber as -1.
         */
        fun showNotification(title: String, text: String, number: Int? = 3) {
            val context: Context = CustomApplication.context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = ""
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
            // PendingIntent.
            val pendingIntent: PendingIntent? = NavDeepLinkBuilder(context)
                    .setGraph(R.navigation.nav_graph)
                    .setDestination(R.id.notificationsFragment)
                    .createTaskStackBuilder()
                    .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notificationBuilder = NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setNumber(number ?: -1)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
            // Every notification uses ID 0, so a new one replaces any that is still shown.
            NotificationManagerCompat.from(context).notify(0, notificationBuilder.build())
            CoroutineScope(Dispatchers.Default).launch {
                MyApplication.communicator.notificationChannel.postEvent(text)
            }
        }
    }

}
