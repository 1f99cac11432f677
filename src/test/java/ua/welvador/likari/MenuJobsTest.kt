/*
 * Checks the side menu reached from home: its links to login, support and city change, the patient
 * chip for a logged-in user, sharing, and the support screen's outgoing intents. menu logs in only
 * when a phone is given, so tests without one see the logged-out menu. Started activities are read
 * from the Robolectric shadow rather than actually launched, so each test inspects the Intent the
 * app built.
 */
package ua.welvador.likari

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.welvador.likari.repository.UserRepository

class MenuJobsTest : AppTest() {
    /** Logs in when [phone] is given and opens the menu from home. */
    private fun menu(phone: String? = null) {
        phone?.let { loginAs(it) }
        home()
        click(R.id.bMenu)
        waitForScreen("menuFragment")
    }

    /**
     * Presses back and lets the app settle without waiting for a named screen, so the click that
     * follows relies on the menu having come back.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { settle() }

    @Test
    fun menuClosesAndLeadsToLoginSupportAndCityChange() {
        menu()
        // The menu shows the saved city's name, and a logged-out user gets no patient chip.
        assertTrue(texts().contains(UserRepository.city!!.name))
        assertFalse(view<View>(R.id.bChoosePatient).isShown)
        click(R.id.bCross)
        waitForScreen("mainFragment")
        click(R.id.bMenu)
        // bCross closed the menu, so it is reopened before the login link is tried.
        click(R.id.bAuthMenu)
        waitForScreen("loginFragment")
        back()
        click(R.id.bSupport)
        waitForScreen("supportFragment")
        back()
        click(R.id.changeCity)
        waitForScreen("chooseCityFragment")
    }

    @Test
    fun patientChipOpensPatientSheetWhereAnotherPatientIsChosen() {
        menu("+380 67 123 45 67")
        // The avatar shows the first letter of the surname, and right after login the first
        // patient is the one selected.
        assertEquals(listOf("Ш", "Шевченко Тарас Григорович"), listOf(view<TextView>(R.id.tvAvatar).text.toString(), view<TextView>(R.id.tvPatientName).text.toString()))
        // The menu's login link is hidden once logged in.
        assertFalse(view<TextView>(R.id.bAuthMenu).isShown)
        click(R.id.bChoosePatient)
        waitFor(what = "patient sheet") { "Шевченко Марія Тарасівна" in texts() }
        clickText("Шевченко Марія Тарасівна")
        // Choosing from the sheet updates UserRepository and the chip's name at once, with no
        // wait.
        assertEquals(2, UserRepository.selectedPatient!!.id)
        assertEquals("Шевченко Марія Тарасівна", view<TextView>(R.id.tvPatientName).text.toString())
    }

    @Test
    fun shareSendsTheStoreLink() {
        menu()
        click(R.id.bShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text travels inside the chooser as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "https://play.google.com/store/apps/details?id=ua.welvador.likari"),
            listOf(send.action, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun supportShowsVersionAndOpensUserGuideAndMail() {
        menu()
        click(R.id.bSupport)
        waitForScreen("supportFragment")
        assertTrue(texts().contains("Версія 1.0.3378.20250713"))
        val rows = view<RecyclerView>(R.id.rvSupportContacts)
        // The first contact row opens the user guide as a VIEW intent.
        rows.getChildAt(0).performClick()
        val guide = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "drive.google.com"), listOf(guide.action, guide.data!!.host))
        clickText("info@support.example")
        val mail = shadowOf(activity).nextStartedActivity
        // Mail is sent through a mailto intent, whose scheme-specific part is the address.
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto", "info@support.example"), listOf(mail.action, mail.scheme, mail.data!!.schemeSpecificPart))
    }
}
