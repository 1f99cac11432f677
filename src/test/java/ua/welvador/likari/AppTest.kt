/*
 * Base for Robolectric tests that drive the real app on a fixed 360 by 640 dp xhdpi screen. Before
 * each test it resets the shared backend and logs out; after it, it closes any launched activity.
 * launch must run before any helper that reads activity or screen. Waiting works through settle,
 * which advances the main looper's clock in steps while real time passes for the background
 * requests.
 */
package ua.welvador.likari

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.StubBackend
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.repository.UserRepository
import java.time.Duration

/**
 * Test harness: the backend stand-in on a loopback port with the app's base-URL setting pointing at it, the app
 * started from the launcher intent as Android does, and helpers that act as a user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    companion object {
        /**
         * Started once per test process on first use, and its base URL is published as the
         * likari.baseUrl system property.
         */
        val backend: StubBackend by lazy { StubBackend.start().also { System.setProperty("likari.baseUrl", it.baseUrl) } }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * scenario and activity are set by launch; reading activity before launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scenario: ActivityScenario<MainActivity>
    lateinit var activity: MainActivity

    @Before
    fun hostUp() {
        // The backend outlives tests, so its recorded state is cleared before each one.
        backend.reset()
        // Settings start empty in every test; the repository's in-memory patient follows them.
        UserRepository.logout()
    }

    @After
    fun hostDown() {
        // Tests that never called launch leave scenario unset, so it is closed only when set.
        if (::scenario.isInitialized) scenario.close()
    }

    fun launch(): MainActivity {
        // Uses the package's launcher intent, so the app starts at the activity and intent the
        // manifest declares. The !! fails if no launcher activity is declared.
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        scenario.onActivity { activity = it }
        settle()
        return activity
    }

    /** Runs the main looper (its clock too) while the app's background calls to the stand-in complete. */
    fun settle(millis: Long = 600) {
        // Each round idles the looper for 50 ms of its clock and sleeps 20 ms of real time. The
        // default 600 gives 12 rounds: 600 ms of looper time and about 240 ms of wall time.
        repeat((millis / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    /** Settles until [condition] holds, failing after [millis]. */
    fun waitFor(millis: Long = 5000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            // The failure message names the current destination and the visible texts, to show
            // where the app stopped.
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what; screen: ${destination()} ${texts()}")
            settle(100)
        }
    }

    /** Saves the stand-in's city 1 as the city screen does, then starts the app at home. */
    fun home() {
        // Blocks on the API for the city list and fails with NoSuchElementException if no city has
        // id 1.
        UserRepository.city = RequestManager.api.getCities().blockingGet().data.first { it.id == 1 }
        launch()
        waitForScreen("mainFragment")
    }

    /** Logs in through the app's own repository calls, as the SMS screen does, with the code the stand-in issued. */
    fun loginAs(phone: String = "+380 67 123 45 67") {
        var done = false
        var error: Throwable? = null
        // flatMap runs login only after the SMS request succeeds, so the code is read from the
        // backend once it has been issued. An error is rethrown inside waitFor, so the test fails
        // with the original exception.
        UserRepository.requestSmsCode(phone).flatMap { UserRepository.login(phone, backend.lastSmsCode(phone)!!) }
            .subscribe({ done = true }, { error = it })
        waitFor(what = "login") { error?.let { throw it }; done }
    }

    /**
     * The resource entry name of the current nav destination's id, for example mainFragment; the
     * !! fails before any destination is set.
     */
    fun destination(): String = activity.resources.getResourceEntryName(activity.navController.currentDestination!!.id)

    fun waitForScreen(name: String) = waitFor(what = "screen $name") { destination() == name }

    /** The fragment on screen. */
    fun screen(): Fragment = (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches only the current screen's fragment view and throws AssertionError naming the id
     * when it is missing.
     */
    fun <V : View> view(id: Int): V = screen().requireView().findViewById<V>(id) ?: throw AssertionError("No view ${activity.resources.getResourceEntryName(id)}")

    /**
     * Settles afterwards, so the click's effects, including background requests, run before the
     * next step.
     */
    fun click(id: Int) { view<View>(id).performClick(); settle() }

    /**
     * setText fires the field's text watchers as typing would, after focus has moved to the field.
     */
    fun type(id: Int, text: String) { view<EditText>(id).apply { requestFocus(); setText(text) }; settle() }

    fun texts(root: View = activity.window.decorView): List<String> = when {
        // Walks the shown tree depth first; hidden branches are skipped whole and blank texts are
        // left out.
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    fun clickText(text: String) {
        // Depth first over shown views; the first TextView whose whole text equals text is chosen.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(activity.window.decorView) ?: throw AssertionError("No text '$text' on screen: ${texts()}")
        // Climbs to the nearest clickable ancestor, since a label often sits inside a clickable
        // row. If none is clickable, it stops at the root view and clicks that.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick(); settle()
    }
}
