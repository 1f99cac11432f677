/*
 * Opens each record screen from the home profile list as a logged-in patient and checks what it
 * shows against the backend's data. open logs in, can switch the selected patient before home
 * loads, then clicks the entry and waits for its screen. load and waitForText wait for
 * asynchronous results. Dates are computed back from today in StubBackend.ZONE in the dd.MM.yyyy
 * form the screens use. browsed and rows read back, respectively, the VIEW intents the app started
 * and the per-row views of a RecyclerView.
 */
package ua.welvador.likari

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.StubBackend
import stub.backend.VIRTUAL_INFO
import ua.welvador.likari.repository.UserRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The patient's records, each reached from the home screen's profile slider, logged in against the stand-in. */
class RecordsJobsTest : AppTest() {
    /**
     * Waits until the value arrives, and an error is rethrown from the error callback.
     */
    private fun <T : Any> load(single: Single<T>): T {
        var v: T? = null
        single.subscribe({ v = it }, { throw it })
        waitFor(what = "load") { v != null }
        return v!!
    }

    /** Logs in, optionally selects another patient, starts at home and opens [item] there. */
    private fun open(item: String?, screen: String?, phone: String = "+380 67 123 45 67", patient: Int? = null) {
        loginAs(phone)
        // The patient is selected before home, so home loads that patient's profile.
        patient?.let { id -> UserRepository.selectedPatient = load(UserRepository.patients).first { it.id == id } }
        home()
        // With an item given, screen must be given too, or the !! fails.
        item?.let { clickText(it); waitForScreen(screen!!) }
    }

    private fun waitForText(text: String) = waitFor(what = "'$text'") { text in texts() }

    /**
     * The failure message lists only the missing texts, followed by everything that is shown.
     */
    private fun assertShown(vararg expected: String) = texts().let { t ->
        assertTrue("Missing ${expected.filter { it !in t }} in $t", t.containsAll(expected.toList()))
    }

    /**
     * Returns the data of a VIEW intent only, and null for any other. nextStartedActivity consumes
     * the intent, so each call sees the next one.
     */
    private fun browsed(): String? = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /**
     * date(7) is the day a week ago, in the backend's zone and in dd.MM.yyyy form.
     */
    private fun date(daysAgo: Long) = LocalDate.now(StubBackend.ZONE).minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    /**
     * Null while no image is set or the drawable is not a bitmap.
     */
    private fun code(): Bitmap? = (view<ImageView>(R.id.ivBarcode).drawable as? BitmapDrawable)?.bitmap

    /**
     * Only the rows currently laid out are returned, in child order.
     */
    private fun rows(list: Int, view: Int) = view<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(view) } }

    @Test
    fun barcodeShowsPatientAndCodeImageWithQrToggleAndFailedImageToast() {
        open("Мій код", "barcodeFragment")
        waitFor(what = "barcode image") { code() != null }
        assertShown("Шевченко Тарас Григорович", "0671234567", "2024000001", "QR-код")
        // The barcode requested at width 300 is 300 by 100, while the QR code that follows is
        // square at 300 by 300.
        assertEquals(300 to 100, code()!!.let { it.width to it.height })
        assertTrue("GET patient/1/bar-code?format=png&width=300" in backend.requests)

        click(R.id.bMode)
        waitFor(what = "QR image") { code()?.height == 300 }
        assertTrue("GET patient/1/qr-code?format=png&width=300" in backend.requests)
        assertShown("Штрих-код")

        // The next code request fails with 404, which shows a toast and clears the image.
        backend.failNext = 404
        click(R.id.bMode)
        waitFor(what = "error toast") { ShadowToast.getTextOfLatestToast() == "Не вдалося завантажити код" }
        assertNull(code())
    }

    @Test
    fun visitsShowDoctorsDiagnosesBannerAndOpenTheVisitsPrescriptions() {
        // Makes the backend flag its data as incomplete, which the banner then shows.
        backend.dataIncomplete = true
        open("Візити до лікаря", "ambContactsFragment")
        waitForText("Коваленко Олена Петрівна")
        assertShown("Дані можуть бути неповними", date(7), "Мельник Андрій Сергійович", "Терапевт", "Консультативна поліклініка МКЛ №4",
            "Немає даних", date(30), "Сімейний лікар", "Амбулаторія загальної практики сімейної медицини №1",
            "J06.9 Гостра інфекція верхніх дихальних шляхів")
        // Only the second visit has prescriptions, so only its button shows.
        assertEquals(listOf(false, true), rows(R.id.rvAmbContacts, R.id.bRecipes).take(2).map { it.isShown })

        clickText("Рецепти за візитом")
        waitForScreen("prescriptionsOnAmbContactFragment")
        assertShown("Парацетамол", "таблетки 500 мг", "по 1 таблетці 3 рази на день", "Електронний рецепт", "Ліки видано",
            "Амброксол", "сироп 15 мг/5 мл", "по 5 мл 3 рази на день")
        // The first prescription has been dispensed and shows the released mark, and the second
        // does not.
        assertEquals(listOf(true, false), rows(R.id.rvRecipes, R.id.lReleased).map { it.isShown })
        click(R.id.button)
        assertEquals("https://apteka.example/recipe/1", browsed())
    }

    @Test
    fun prescriptionsGroupDrugsByVisitDateAndBuyOpensTheUrl() {
        open("Рецепти", "prescriptionsFragment")
        waitForText("Амлодипін")
        val t = texts()
        assertShown(date(30), "Парацетамол", "Амброксол", date(120), "Амлодипін", "Доступні ліки")
        assertFalse(date(7) in t)
        // Visit dates head their groups: the date 30 days back comes before Парацетамол, and the
        // date 120 days back lies between Амброксол and Амлодипін.
        assertTrue(t.indexOf(date(30)) < t.indexOf("Парацетамол") && t.indexOf(date(120)) in t.indexOf("Амброксол")..t.indexOf("Амлодипін"))
        val buy = rows(R.id.rvRecipes, R.id.buyButton)
        // Only the first drug has a buy button.
        assertEquals(listOf(true, false), buy.map { it.isShown })
        buy[0].performClick()
        assertEquals("https://apteka.example/recipe/1", browsed())
    }

    @Test
    fun familyDoctorShowsContactsAndWorkplacesAndLeadsToDivisionAndDoctorCard() {
        open("Мій сімейний лікар", "myFamilyDoctorFragment")
        waitForText("Коваленко Олена Петрівна")
        assertShown("Сімейний лікар", "doctor1@clinic.example", "0670000001", "Амбулаторія загальної практики сімейної медицини №1",
            "ЦПМСД №1", "м. Дніпро, просп. Яворницького, 10", "Лікар загальної практики-сімейний лікар")

        clickText("ЦПМСД №1")
        waitForScreen("divisionFragment")
        // The division screen receives id 11 as its argument, and the doctor card below receives
        // id 1.
        assertEquals(11, screen().requireArguments().getInt("divisionId"))
        activity.onBackPressedDispatcher.onBackPressed(); settle()
        waitForScreen("myFamilyDoctorFragment")
        waitForText("Коваленко Олена Петрівна")
        click(R.id.bCreateAppointment)
        waitForScreen("doctorCardFragment")
        assertEquals(1, screen().requireArguments().getInt("doctorId"))
    }

    @Test
    fun indicatorsShowBloodTypeAllergiesAndChronicConditionsWithMedicinesLink() {
        open("Показники здоров'я", "indicatorsFragment")
        waitForText("II (A) Rh+")
        assertShown("Пеніцилін", "Немає", "Ступінь 1; 02.04.2019", "Ні; ")
        clickText("Доступні ліки")
        assertEquals("https://dostupni-liky.example/", browsed())
    }

    @Test
    fun patientWithoutRegistrationChronicConditionsOrPrescriptions() {
        open("Мій сімейний лікар", "myFamilyDoctorFragment", patient = 2)
        // Patient 2 has no registration, so the backend error shows as a toast and the appointment
        // button gets no listener.
        waitFor(what = "error toast") { ShadowToast.getTextOfLatestToast() == "Unknown error" }
        assertFalse(view<View>(R.id.bCreateAppointment).hasOnClickListeners())

        activity.onBackPressedDispatcher.onBackPressed(); settle()
        waitForScreen("mainFragment")
        // Earlier requests are skipped so the check sees only the indicators load for patient 2.
        val n = backend.requests.size
        clickText("Показники здоров'я")
        waitForScreen("indicatorsFragment")
        waitFor(what = "patient 2") { backend.requests.drop(n).any { it == "GET patient/2" } }
        // Settling after the load lets the screen apply the empty data before visibility is
        // checked.
        settle()
        listOf(R.id.tvLikyTitle, R.id.fvHypertension, R.id.fvDiabetes, R.id.fvAsthma, R.id.lDostupniLiky)
            .forEach { assertFalse(view<View>(it).isShown) }

        activity.onBackPressedDispatcher.onBackPressed(); settle()
        waitForScreen("mainFragment")
        clickText("Рецепти")
        waitForScreen("prescriptionsFragment")
        // With no prescriptions, the list shows its empty text.
        waitForText("Рецептів немає")
    }

    @Test
    fun vaccinationsListDatesNamesComplicationsAndComments() {
        open("Щеплення", "vaccinationsFragment")
        waitForText("COVID-19 (Comirnaty)")
        assertShown(date(90), date(700), "Правець, дифтерія (АДП-М)", "Ревакцинація", "Ні")
    }

    @Test
    fun examinationsSplitFluorographyFromCancerScreening() {
        open("Обстеження", "examinationsFragment")
        waitForText("Потрібен контроль через 6 місяців")
        assertShown("Флюорографія", date(200), "Без патології", "Онкоскринінг", date(400), "Так")
        val t = texts()
        assertTrue(t.indexOf("Флюорографія") < t.indexOf(date(200)) && t.indexOf(date(200)) < t.indexOf("Онкоскринінг"))
        assertTrue(t.indexOf("Онкоскринінг") < t.indexOf(date(400)))
    }

    @Test
    fun personalDataShowsNameBirthTaxNumberSexIdCardsAddressesAndContacts() {
        open("Мої дані", "myInfoFragment")
        waitForText("09.03.1985")
        assertShown("Шевченко Тарас Григорович", "3112345678", "Чоловіча", "АМ 123456", "Дійсний до 10.05.2031", "10.05.2001",
            "Центральний РВ ДМУ ГУМВС", "м. Дніпро, вул. Січеславська Набережна, 5, кв. 12", "0671234567", "taras@example.com")
    }

    @Test
    fun virtualPatientHomeOffersOnlyAppointmentsAndInfoWhichShowsTheInfoText() {
        // A null item stops at home, whose entries for this number are checked directly.
        open(null, null, phone = "+380 50 123 45 67")
        assertShown("Мої записи", "Мої дані")
        val t = texts()
        listOf("Мій код", "Рецепти", "Мій сімейний лікар", "Показники здоров'я", "Візити до лікаря", "Щеплення", "Обстеження")
            .forEach { assertFalse(it, it in t) }
        clickText("Мої дані")
        waitForScreen("myInfoFragment")
        // VIRTUAL_INFO is taken from the backend package, so the test matches whatever text it
        // holds.
        waitForText(VIRTUAL_INFO)
        assertFalse("Чоловіча" in texts())
    }
}
