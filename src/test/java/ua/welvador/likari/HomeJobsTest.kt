/*
 * Drives the app from a cold start through the location prompt, the city list and the home screen,
 * checking each path against the shown texts and the backend's recorded requests. Small helpers
 * set up state before launch: saveCity writes a city from the backend's own list into
 * UserRepository, and await turns an Rx Single into a value inside the test's wait loop. DevApp
 * swaps the application config so that one test runs with release mode off. Steps that leave home
 * and come back use opens and back, which end on the named screen before the next step runs.
 */
package ua.welvador.likari

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import io.reactivex.Single
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.StubBackend
import ua.welvador.likari.entity.TimeSlot
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.choose_city.ChooseCityFragmentArgs
import ua.welvador.likari.utility.CustomApplication
import java.time.LocalDate

/** First start, location, city choice and the home screen. */
class HomeJobsTest : AppTest() {
    /** The app as built for other than release. */
    class DevApp : CustomApplication() {
        override fun createAppConfig() = object : AppConfig() { override val releaseMode = false }
    }

    /**
     * Subscribes once and keeps either the value or the error, then waits for one of them.
     */
    private fun <T : Any> await(what: String, single: Single<T>): T {
        var result: T? = null
        var error: Throwable? = null
        single.subscribe({ result = it }, { error = it })
        // The condition rethrows a stored error, so a failed call fails the test at once instead
        // of running to the wait's timeout. The later !! holds because the wait only ends normally
        // once result is set.
        waitFor(what = what) { error?.let { throw it }; result != null }
        return result!!
    }

    private fun saveCity(name: String) {
        // first throws NoSuchElementException when no city has exactly this name, so the test
        // stops before launch.
        UserRepository.city = await("cities", AppRepository.cities).first { it.name == name }
    }

    /**
     * Reads the flag that navigation passed to the current screen, so it is only called while the
     * city chooser is showing.
     */
    private fun locationGranted() = ChooseCityFragmentArgs.fromBundle(screen().requireArguments()).locationGranted

    private fun string(id: Int) = app.getString(id)

    /**
     * Presses back, lets pending work run, then waits until [to] is current, so the next click
     * lands on that screen.
     */
    private fun back(to: String) { activity.onBackPressedDispatcher.onBackPressed(); settle(); waitForScreen(to) }

    /**
     * Clicks an entry, expects the named screen, then returns to mainFragment so the next entry
     * can be tried from home.
     */
    private fun opens(id: Int, name: String) { click(id); waitForScreen(name); back("mainFragment") }

    /**
     * Checks that the app asked for coarse location alone, then answers as the system would.
     */
    private fun answerLocationRequest(grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions)
        // The grant is applied to the shadow app before the result is delivered, so a later
        // permission check in the app agrees with the result array.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The request code and permissions are echoed from the recorded request, so the activity
        // routes the answer to the caller that asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        settle()
    }

    @Test
    fun firstStartWithSavedCityGoesStraightHome() {
        // The city is stored before launch, so the start finds it and skips the location and city
        // screens.
        saveCity("Львів")
        launch()
        waitForScreen("mainFragment")
        assertEquals("Львів", view<TextView>(R.id.tvCityName).text.toString())
    }

    @Test
    @Config(application = HomeJobsTest.DevApp::class)
    fun otherBuildsWithoutCityPickCityOneAndGoHome() {
        // With no city saved and release mode off, the start picks a city by itself: id 1, which
        // the list names Дніпро.
        launch()
        waitForScreen("mainFragment")
        assertEquals(1, UserRepository.city!!.id)
        assertEquals("Дніпро", view<TextView>(R.id.tvCityName).text.toString())
    }

    @Test
    fun allowAsksAndroidForCoarseLocationAndPassesTheAnswer() {
        launch()
        waitForScreen("locationFragment")
        click(R.id.bLocation)
        // After a denial the chooser still opens, with locationGranted false.
        answerLocationRequest(grant = false)
        waitForScreen("chooseCityFragment")
        assertFalse(locationGranted())
        // The location screen leaves the back stack, so the second answer comes on the next start.
        scenario.close()
        launch()
        waitForScreen("locationFragment")
        click(R.id.bLocation)
        // On the second start the permission is granted, and the chooser gets locationGranted
        // true.
        answerLocationRequest(grant = true)
        waitForScreen("chooseCityFragment")
        assertTrue(locationGranted())
        // No fix under Robolectric: after the timeout the list comes, and no city was asked for by position.
        waitFor(10000, "city list") { "Львів" in texts() }
        // The check matches by prefix, so a location request with any query string would also fail
        // the test.
        assertFalse(backend.requests.any { it.startsWith("GET dictionaries/location") })
    }

    @Test
    fun notNowListsCitiesAndPickingOneSavesItAndOpensHome() {
        launch()
        waitForScreen("locationFragment")
        // Not now skips the system prompt entirely, so locationGranted is false without any
        // permission request.
        click(R.id.bNotNow)
        waitForScreen("chooseCityFragment")
        assertFalse(locationGranted())
        // The list arrives after the chooser shows, so one city is awaited before the whole list
        // is checked.
        waitFor(what = "city list") { "Київ" in texts() }
        assertTrue(texts().containsAll(listOf("Дніпро", "Київ", "Львів")))
        clickText("Київ")
        waitForScreen("mainFragment")
        // Picking Київ stores id 2 in UserRepository and shows its name on home.
        assertEquals(2, UserRepository.city!!.id)
        assertEquals("Київ", view<TextView>(R.id.tvCityName).text.toString())
    }

    @Test
    fun cityListFailureShowsErrorAndRetryLoadsIt() {
        launch()
        waitForScreen("locationFragment")
        // Set just before the click, so the failure lands on the city list request that the
        // chooser makes when it opens.
        backend.failNext = 500
        click(R.id.bNotNow)
        // Waits on the retry control, which appears together with the error text.
        waitFor(what = "error") { view<View>(R.id.refresh).isShown }
        assertTrue(string(R.string.cities_error) in texts())
        assertNotNull(ShadowToast.getTextOfLatestToast())
        click(R.id.refresh)
        waitFor(what = "city list") { "Київ" in texts() }
        // After a successful retry, both the error text and the retry control are hidden again.
        assertFalse(view<View>(R.id.textError).isShown || view<View>(R.id.refresh).isShown)
    }

    @Test
    fun homeLoggedOutOffersCitySearchVaccinationMenuAndLogin() {
        saveCity("Дніпро")
        launch()
        waitForScreen("mainFragment")
        // Logged out, home shows the city, the search hint, the vaccination entry and the login
        // prompt with its button.
        assertTrue(texts().containsAll(listOf("Дніпро", string(R.string.search_hint), string(R.string.vaccination_appointment),
            string(R.string.auth_text), string(R.string.authorize))))
        // No unread dot is shown while logged out.
        assertFalse(view<View>(R.id.bNotificationDot).isShown)
        // The bell opens a dialog asking the user to log in, instead of opening the notifications
        // screen.
        click(R.id.bNotification)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(string(R.string.please_login), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // The dialog is dismissed so the following clicks reach home rather than the dialog.
        dialog.dismiss()
        // Each entry point is tried in turn, returning to home before the next one.
        opens(R.id.tvCityName, "chooseCityFragment")
        opens(R.id.lSearch, "searchFragment")
        opens(R.id.layoutCovid2019, "vaccinationAppointmentFragment")
        opens(R.id.bMenu, "menuFragment")
        // Login comes last, so no back step follows it.
        click(R.id.bAuth)
        waitForScreen("loginFragment")
    }

    @Test
    fun homeLoggedInShowsProfileNearestAppointmentAndUnreadDot() {
        saveCity("Дніпро")
        loginAs()
        // Tomorrow at 10:00 in the backend's zone, so the date and time on home do not depend on
        // the machine's zone.
        val day = LocalDate.now(StubBackend.ZONE).plusDays(1)
        val ts = day.atTime(10, 0).atZone(StubBackend.ZONE).toInstant().toEpochMilli()
        // Books the slot through AppRepository before launch, as an in-person visit, so home has a
        // nearest appointment to show.
        await("booking", AppRepository.createAppointment(1, TimeSlot(ts, "FREE", 101, "101"), 1, isTelemedicine = false))
        launch()
        waitForScreen("mainFragment")
        waitFor(what = "nearest appointment") { view<View>(R.id.lNearestAppointment).isShown }
        // Lists the profile block's texts in order: the nearest-appointment card (doctor,
        // specialty, date as dd.MM.yyyy, time), then every profile entry.
        assertEquals(listOf(string(R.string.nearest_appointment), "Коваленко Олена Петрівна", "Сімейний лікар",
            "%02d.%02d.%d".format(day.dayOfMonth, day.monthValue, day.year), "10:00",
            string(R.string.my_code), string(R.string.appointments), string(R.string.prescriptions), string(R.string.my_family_doctor),
            string(R.string.indicators), string(R.string.amb_contacts), string(R.string.vaccinations), string(R.string.inspections),
            string(R.string.my_info)), texts(view(R.id.lProfileItems)))
        opens(R.id.lNearestAppointment, "appointmentsFragment")
        // One unread notification: the dot shows.
        waitFor(what = "unread dot") { view<View>(R.id.bNotificationDot).isShown }
        // With the other patient chosen in the menu, home shows no appointment of the first one while hers load
        click(R.id.bMenu); waitForScreen("menuFragment")
        // Waits until the second patient appears in the sheet before tapping her.
        click(R.id.bChoosePatient); waitFor(what = "patient sheet") { "Шевченко Марія Тарасівна" in texts() }
        clickText("Шевченко Марія Тарасівна")
        // The return to home and the check both run while the test holds the backend object's
        // monitor, so any backend code synchronizing on it waits until the assertion is done.
        synchronized(backend) {
            back("mainFragment")
            // Compares against VISIBLE rather than GONE, so either hidden state passes.
            assertNotEquals(View.VISIBLE, view<View>(R.id.lNearestAppointment).visibility)
        }
    }
}
