/*
 * Tests the bell and the push path: notifications listed by day with paging and mark-all-read, an
 * incoming FCM message shown as a system notification whose tap opens the list, a new push token
 * sent only once logged in, and the permission dialog at start. homeAs logs in as the default
 * phone unless null is passed. openNotifications waits for the mark-all-read call, so every later
 * step starts from a list already marked read.
 */
package ua.welvador.likari

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.welvador.likari.firebase.FcmService
import ua.welvador.likari.repository.FirebaseRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class NotificationJobsTest : AppTest() {
    /** Logs in when [phone] is given and starts at home. */
    private fun homeAs(phone: String? = "+380 67 123 45 67") {
        phone?.let { loginAs(it) }
        home()
    }

    private fun openNotifications() {
        click(R.id.bNotification)
        waitForScreen("notificationsFragment")
        waitFor(what = "all marked read") { "POST notifications/make-all-read" in backend.requests }
    }

    /** Drags the list down with the finger, as pull to refresh is done. Robolectric draws no frames, so the
     *  spinner's animation is ended as its last frame would end it. */
    private fun pullDown(v: SwipeRefreshLayout) {
        // All events share one down time, as the events of a single gesture do.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, v.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 20f)
        // Twelve moves of 50 px take the finger from y 20 to 620, far enough to trigger a refresh,
        // and a settle after each lets it be handled.
        for (i in 1..12) { touch(MotionEvent.ACTION_MOVE, 20f + i * 50); settle(50) }
        touch(MotionEvent.ACTION_UP, 620f)
        assertTrue("spinner", v.isRefreshing)
        // The spinner is the one child with an animation set, and first fails if none has started.
        val spinner = (0 until v.childCount).map { v.getChildAt(it) }.first { it.animation != null }
        // Calls View's protected onAnimationEnd by reflection, which is what a finished animation
        // would call.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        settle()
    }

    @Test
    fun bellListsNotificationsByDayLoadsOlderWhileUnreadRefreshesAndMarksAllRead() {
        // Nineteen extra notes push the list past its first page.
        repeat(19) { backend.addNote("0671234567", "Повідомлення ${it + 1}") }
        homeAs()
        assertTrue(view<View>(R.id.bNotificationDot).isShown)
        openNotifications()
        // The first page of 20 ends with an unread one, so the next page is asked for before all are marked read.
        assertTrue(backend.requests.indexOf("GET notifications?id_lt=2") in 0 until backend.requests.indexOf("POST notifications/make-all-read"))
        view<RecyclerView>(R.id.listNotifications).scrollToPosition(0)
        settle()
        val today = LocalDate.now()
        fun day(d: LocalDate) = d.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val t = texts()
        // Today and yesterday carry word prefixes, while older days show the date alone.
        assertTrue(t.toString(), t.containsAll(listOf(day(today.minusDays(5)), "Результати аналізів готові", "Вчора " + day(today.minusDays(1)),
            "Нагадування: візит до лікаря завтра", "Сьогодні " + day(today), "Повідомлення 1")))
        // Each item shows its time as hh:mm, and at least three must be visible.
        assertTrue(t.toString(), t.count { it.matches(Regex("\\d\\d:\\d\\d")) } >= 3)

        pullDown(view(R.id.swipeContainer))
        // Pulling down asks for the next older page rather than reloading the first one.
        waitFor(what = "older page") { "GET notifications?id_lt=1" in backend.requests }

        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("mainFragment")
        // The null-safe lookups keep the condition false, instead of throwing, while home is still
        // being set up.
        waitFor(what = "dot gone") { screen().view?.findViewById<View>(R.id.bNotificationDot)?.isShown == false }
    }

    @Test
    fun pushShowsNotificationOnLikari24ThatOpensNotificationsAndReloadsAnOpenList() {
        homeAs()
        openNotifications()
        // Counts list loads so far, so the reload caused by the push can be told apart.
        val loads = backend.requests.count { it == "GET notifications" }
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))

        // A data message with a title, text and count is posted on the Likari24 channel with
        // number 2, and the open list reloads.
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Запис", "text" to "Візит завтра", "notification_count" to "2")))
        waitFor(what = "reload") { backend.requests.count { it == "GET notifications" } > loads }
        var n = manager.allNotifications.single()
        assertEquals(listOf("Likari24", "Запис", "Візит завтра", 2),
            listOf(n.channelId, n.extras.getString(Notification.EXTRA_TITLE), n.extras.getString(Notification.EXTRA_TEXT), n.number))

        // The gcm.n keys make a notification message, which replaces the first one, so exactly one
        // is still posted.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Нове", "gcm.n.body" to "Результати готові")))
        settle()
        n = manager.allNotifications.single()
        assertEquals(listOf("Likari24", "Нове", "Результати готові"),
            listOf(n.channelId, n.extras.getString(Notification.EXTRA_TITLE), n.extras.getString(Notification.EXTRA_TEXT)))

        // The last saved intent of the content PendingIntent is what a tap would send, and
        // relaunching with it must open the notifications screen.
        val tap = shadowOf(n.contentIntent).savedIntents.last()
        scenario.close()
        scenario = ActivityScenario.launch(tap)
        // activity is pointed at the new instance so the later helpers act on it.
        scenario.onActivity { activity = it }
        waitForScreen("notificationsFragment")
    }

    @Test
    fun newTokenIsSentWithInstallationIdOnlyWhenLoggedIn() {
        homeAs(null)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        // Logged out, the token is not sent, and settle(1000) gives any send time to happen before
        // the check that none did.
        settle(1000)
        assertFalse(backend.requests.any { it.startsWith("POST user/notification-tokens") })
        loginAs()
        service.onNewToken("fcm-token-2")
        var installation: String? = null
        FirebaseRepository.getInstallationId().subscribe({ installation = it }, { throw it })
        // The backend keeps tokens per installation, so its map must hold exactly the current
        // installation paired with the second token.
        waitFor(what = "token sent") { installation != null && backend.pushTokens("+380 67 123 45 67") == mapOf(installation to "fcm-token-2") }
    }

    @Test
    fun startAsksForNotificationPermissionThroughItsDialog() {
        launch()
        // The dialog explaining the notification permission appears at start and cannot be
        // cancelled.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Its positive button leads to the system request for POST_NOTIFICATIONS and nothing else.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
