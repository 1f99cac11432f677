/*
 * Walks the phone and SMS login from home: the number is typed into the masked field, consent is
 * ticked, a code is requested, and the code the backend recorded for that number is typed back.
 * Later tests cover what follows login, such as patient choice, logout from the menu, token
 * refresh on expiry and the switch to staging. backend.requests is the record checked throughout,
 * and its order shows which calls the app made and when. backend.reset drops the codes and
 * sessions, so a resend or a failed refresh can be shown.
 */
package ua.welvador.likari

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication

class LoginJobsTest : AppTest() {
    /** Types the nine digits key by key, as the keyboard sends them into the masked field. */
    private fun typePhone(digits: String) {
        // Each digit is appended on its own, so whatever watches the field reacts once per key.
        view<EditText>(R.id.etPhone).apply { requestFocus(); digits.forEach { text.append(it) } }
        settle()
    }

    /** From home through the login screen to the SMS screen. */
    private fun requestCode(digits: String) {
        click(R.id.bAuth); waitForScreen("loginFragment")
        typePhone(digits)
        click(R.id.checkBox)
        click(R.id.bLogin)
        waitForScreen("smsCodeFragment")
    }

    /**
     * The backend keys codes by the number with a leading 0, so 671234567 is looked up as
     * 0671234567. The !! fails the test if no code was sent.
     */
    private fun smsCode(digits: String) = backend.lastSmsCode("0$digits")!!

    private fun logIn(digits: String) {
        requestCode(digits)
        // No confirm click follows, so typing a full code is enough to submit it.
        type(R.id.verificationCodeView_etCode, smsCode(digits))
    }

    @Test
    fun logInByPhoneAndSmsCode() {
        home()
        requestCode("671234567")
        // The SMS screen shows the number in +380 groups and when the code was sent, and the regex
        // accepts any date and time there.
        assertTrue(texts().any { Regex("Ми надіслали SMS з кодом на номер \\+380 67 123 45 67 о \\d\\d\\.\\d\\d\\.\\d{4}, \\d\\d:\\d\\d").matches(it) })
        assertTrue(backend.requests.contains("POST auth/sms"))
        type(R.id.verificationCodeView_etCode, smsCode("671234567"))
        waitForScreen("choosePatientFragment")
        // Only auth calls and user/me are kept, in order, so unrelated requests in between do not
        // break the check.
        assertEquals(listOf("POST auth/sms", "POST auth/login", "GET user/me"), backend.requests.filter { it.startsWith("POST auth/") || it == "GET user/me" })
        assertTrue(UserRepository.isLoggedIn() && UserRepository.hasSignedDeclaration())
        // A number with two patients lands on the patient chooser, which lists both of them.
        waitFor(what = "patients") { "Шевченко Марія Тарасівна" in texts() && "Шевченко Тарас Григорович" in texts() }
    }

    @Test
    fun afterLoginOneDeclaredPatientOrNoDeclarationGoesHome() {
        home()
        // This number goes straight home with patient 2 selected and the code entry shown.
        logIn("631234567")
        waitForScreen("mainFragment")
        assertEquals(2, UserRepository.selectedPatient!!.id)
        assertTrue(view<View>(R.id.lCode).isShown)
        // Logout returns to home logged out, so the second login starts from there.
        click(R.id.bMenu); click(R.id.bLogout); waitForScreen("mainFragment")
        logIn("501234567")
        waitForScreen("mainFragment")
        assertFalse(UserRepository.hasSignedDeclaration())
        // Without a signed declaration, the selected patient has id 0 and the code entry is
        // hidden.
        assertEquals(0, UserRepository.selectedPatient!!.id)
        assertFalse(view<View>(R.id.lCode).isShown)
    }

    @Test
    fun smsScreenSendsTheCodeAgainAndFillsInTheRetrievedSms() {
        home()
        requestCode("671234567")
        // The stand-in forgets the first code, as after its 60 s cooldown.
        backend.reset()
        click(R.id.bRetry)
        // The toast is read right after the click, with no wait.
        assertEquals("Код надіслано ще раз", ShadowToast.getTextOfLatestToast())
        val code = smsCode("671234567")
        // Sends the SMS Retriever broadcast with a success status and a message containing the
        // code, so the app reads the code from the text and logs in without any typing.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Likari: ваш код $code\nFA+9qCX9VSu"))
        waitForScreen("choosePatientFragment")
        assertTrue(UserRepository.isLoggedIn())
    }

    @Test
    fun incompleteNumberShowsNoButtonAndWrongCodeShowsTheBackendMessage() {
        home()
        click(R.id.bAuth); waitForScreen("loginFragment")
        // Seven digits are too short, so even with consent ticked the login button stays hidden
        // and the hint shows.
        typePhone("6712345")
        click(R.id.checkBox)
        assertFalse(view<View>(R.id.bLogin).isShown)
        assertTrue(view<View>(R.id.tvLoginHint).isShown)
        // Two more digits make nine, and the button appears.
        typePhone("67")
        assertTrue(view<View>(R.id.bLogin).isShown)
        // Unticking consent hides the button again, so both a full number and consent are needed.
        click(R.id.checkBox)
        assertFalse(view<View>(R.id.bLogin).isShown)
        click(R.id.checkBox); click(R.id.bLogin); waitForScreen("smsCodeFragment")
        // A partial code leaves the confirm button disabled.
        type(R.id.verificationCodeView_etCode, "123")
        assertFalse(view<View>(R.id.bLogin).isEnabled)
        // Picks a four-digit code that cannot be the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        val wrong = if (smsCode("671234567") == "0000") "1111" else "0000"
        type(R.id.verificationCodeView_etCode, wrong)
        waitFor(what = "toast") { ShadowToast.getTextOfLatestToast() == "Невірний код" }
        assertEquals("smsCodeFragment", destination())
        // A wrong code keeps the user on the SMS screen with no token stored.
        assertNull(UserRepository.token)
    }

    @Test
    fun choosePatientAfterLogin() {
        home()
        logIn("671234567")
        waitForScreen("choosePatientFragment")
        waitFor(what = "patients") { "Шевченко Марія Тарасівна" in texts() }
        clickText("Шевченко Марія Тарасівна")
        waitForScreen("mainFragment")
        assertEquals(2, UserRepository.selectedPatient!!.id)
        click(R.id.lPatientInfo); waitForScreen("myInfoFragment")
        waitFor(what = "patient 2") { "Шевченко Марія Тарасівна" in texts() }
    }

    @Test
    fun logOutFromTheMenu() {
        loginAs()
        home()
        click(R.id.bMenu); waitForScreen("menuFragment")
        // Called directly so destination() can be read at once, while splashFragment is still
        // current.
        view<View>(R.id.bLogout).performClick()
        assertEquals("splashFragment", destination())
        waitForScreen("mainFragment")
        // The logout call carries a deviceID query, so only the prefix is matched.
        waitFor(what = "auth/logout") { backend.requests.any { it.startsWith("POST auth/logout?deviceID=") } }
        assertNull(UserRepository.token)
        assertNull(UserRepository.selectedPatient)
        assertTrue("Увійдіть, щоб записуватися до лікаря та бачити свої медичні дані" in texts())
        assertFalse(view<View>(R.id.lProfile).isShown)
    }

    @Test
    fun expiredTokenIsRefreshedAndFailedRefreshLogsOut() {
        loginAs()
        home()
        val token = UserRepository.token!!
        // Makes the backend treat the current token as expired, so the next authorized call is
        // refused.
        backend.expireToken(token)
        click(R.id.bMenu); click(R.id.bChoosePatient)
        waitFor(what = "sheet") { "Шевченко Марія Тарасівна" in texts() }
        // The first patients call is refused, the app refreshes the token and repeats the call,
        // and these three are the last requests made.
        assertEquals(listOf("GET patients", "POST auth/refresh", "GET patients"), backend.requests.takeLast(3))
        assertNotEquals(token, UserRepository.token)
        clickText("Шевченко Марія Тарасівна")
        // The stand-in forgets every session, so the refresh fails too.
        backend.reset()
        click(R.id.bChoosePatient)
        waitFor(what = "logout") { UserRepository.token == null }
        // The request log starts over after reset, and its first two entries are the refused
        // patients call and the refresh that failed.
        assertEquals(listOf("GET patients", "POST auth/refresh"), backend.requests.take(2))
        // A failed refresh logs out fully, clearing both the token and the selected patient.
        assertNull(UserRepository.selectedPatient)
    }

    @Test
    fun fiveTapsOnTheVersionSwitchToStaging() {
        loginAs()
        home()
        assertFalse(view<View>(R.id.tvDemoMode).isShown)
        click(R.id.bMenu); click(R.id.bSupport); waitForScreen("supportFragment")
        // Four taps do not switch the mode, and settle lets any pending handling run before the
        // check.
        repeat(4) { view<View>(R.id.tvBuildNumber).performClick() }
        settle()
        assertFalse(CustomApplication.appConfig.stagingMode)
        // Five more taps switch to staging, which also drops the token and restarts at the splash
        // screen.
        repeat(5) { view<View>(R.id.tvBuildNumber).performClick() }
        assertTrue(CustomApplication.appConfig.stagingMode)
        assertNull(UserRepository.token)
        assertEquals("splashFragment", destination())
        waitForScreen("mainFragment")
        assertTrue(view<View>(R.id.tvDemoMode).isShown)
        assertTrue(view<View>(R.id.bAuth).isShown)
        // The log is cleared so the login check shows a fresh login made after the switch.
        backend.requests.clear()
        loginAs()
        assertTrue(UserRepository.isLoggedIn() && backend.requests.contains("POST auth/login"))
    }
}
