/*
 * Robolectric UI tests of search: quick search, the doctor list with sorting, dates, paging and
 * errors, the clinic list, and the division and institution screens. Each test drives screens
 * through AppTest helpers and checks both the visible texts and the backend's request log, whose
 * entries read as method, path and query. Tests start from home(), reach searchFragment with
 * search(), then open a list screen; quiet() must run before any assertion that needs paging to
 * have finished. The expected names, addresses and phones are those of the backend seed for city
 * 1.
 */
package ua.welvador.likari

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class SearchJobsTest : AppTest() {
    /**
     * Full names of divisions 11 and 12; the lists show divisions by full name, not by the short
     * АЗПСМ name.
     */
    private val div1 = "Амбулаторія загальної практики сімейної медицини №1"
    private val div2 = "Амбулаторія загальної практики сімейної медицини №2"

    /**
     * Navigates only when off the search screen, so consecutive queries retype the same field;
     * waiting for [shown] is what marks the results as arrived.
     */
    private fun search(query: String, shown: String) {
        if (destination() != "searchFragment") { click(R.id.lSearch); waitForScreen("searchFragment") }
        type(R.id.etSearch, query)
        waitFor(what = shown) { shown in texts() }
    }

    /**
     * Ends on a settled first page of the full doctor list for [query].
     */
    private fun openDoctors(query: String) {
        home(); search(query, "Усі лікарі"); clickText("Усі лікарі"); waitForScreen("searchDoctorsFragment")
        waitFor(what = "doctor rows") { view<RecyclerView>(R.id.rvResults).adapter!!.itemCount > 0 }
        quiet()
    }

    /** Settles until no request has reached the stand-in for a while (paging done, rows laid out). */
    private fun quiet() { var n = -1; while (n != backend.requests.size) { n = backend.requests.size; settle(800) } }

    private fun keyboard() = shadowOf(activity.getSystemService(InputMethodManager::class.java))

    private fun back(to: String) { activity.onBackPressedDispatcher.onBackPressed(); waitForScreen(to); settle() }

    private fun pickDate(date: LocalDate) {
        click(R.id.lDatePicker)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months are zero-based: March, whose monthValue is 3, is passed as
            // 2.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle()
    }

    /**
     * Scrolling 10000 px past the last row pushes the list to its end, so the next page is asked
     * for.
     */
    private fun scrollToEnd() = view<RecyclerView>(R.id.rvResults).run { scrollToPosition(adapter!!.itemCount - 1); scrollBy(0, 10_000); settle() }

    @Test
    fun quickSearchShowsNonEmptySectionsAndOpensResults() {
        home()
        click(R.id.lSearch); waitForScreen("searchFragment")
        assertTrue(view<View>(R.id.etSearch).isFocused && keyboard().isSoftInputVisible)
        assertTrue("Почніть вводити ім'я лікаря, назву закладу або спеціальність" in texts())
        search("АЗПСМ", div1)
        // 'АЗПСМ' matches both vaccination rooms by name and divisions 11 and 12 by short name; no
        // specialization contains it, so that header stays hidden.
        assertTrue(listOf("Кабінет щеплень АЗПСМ №1", "Кабінет щеплень АЗПСМ №2", div2).all { it in texts() })
        assertFalse("Спеціальності" in texts())
        // Quick search asks for at most three doctors.
        assertTrue(backend.requests.any { it.startsWith("GET doctors/search?city_id=1&name=") && it.endsWith("page_size=3") })
        search("педіатр", "Педіатр")
        assertFalse("Лікарі" in texts() || "Заклади" in texts())
        search("ЯЯЯ", "Нічого не знайдено")
        // A blank query returns to the hint and drops the empty-result text.
        type(R.id.etSearch, " ")
        assertTrue("Почніть вводити ім'я лікаря, назву закладу або спеціальність" in texts())
        assertFalse("Нічого не знайдено" in texts())
        search("АЗПСМ", div1)
        clickText("Кабінет щеплень АЗПСМ №1"); waitForScreen("doctorCardFragment")
        back("searchFragment")
        waitFor(what = "results again") { div2 in texts() }
        clickText(div2); waitForScreen("divisionFragment")
        back("searchFragment")
        search("педіатр", "Педіатр")
        clickText("Педіатр"); waitForScreen("searchDoctorsFragment")
        waitFor(what = "paediatrician") { "Бондаренко Ігор Васильович" in texts() }
        // Specialization 2 is Педіатр; the list loads from page 1 filtered by it.
        assertTrue(backend.requests.any { it.startsWith("GET doctors?city_id=1&page=1") && "specialization_id=2" in it })
        back("searchFragment")
        click(R.id.ivBack); waitForScreen("mainFragment")
        assertFalse(keyboard().isSoftInputVisible)
    }

    @Test
    fun doctorListShowsDaySlotsOrNearestSortsAndLeadsToBookingAndCard() {
        openDoctors("ен")
        // Of the four doctors matching 'ен', Бондаренко sorts first by name; all four contain
        // 'енко', which is how the first doctor row is picked from the screen texts.
        assertEquals("Бондаренко Ігор Васильович", texts().first { it.contains("енко") })
        clickText("Бондаренко Ігор Васильович"); waitForScreen("doctorCardFragment")
        back("searchDoctorsFragment"); quiet()
        click(R.id.bSort); clickText("За рейтингом")
        // By rating the order is Коваленко 4.9, Ткаченко 4.8, Бондаренко 4.6, Литвиненко 3.8.
        waitFor(what = "rating order") { texts().first { it.contains("енко") } == "Коваленко Олена Петрівна" }
        assertTrue(backend.requests.any { it.startsWith("GET doctors?") && "page=1&order_by=rating.desc" in it })
        // Starting from tomorrow avoids a Sunday that is today, whose morning slots may have
        // passed; only Коваленко works Sundays from 8:00, so 08:00 shows beside the others'
        // nearest free time.
        val sunday = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek == DayOfWeek.SUNDAY }
        pickDate(sunday)
        waitFor(what = "sunday slots") { "08:00" in texts() && "Найближчий вільний час:" in texts() }
        assertTrue(backend.requests.any { it.startsWith("GET doctors/schedule?") && "from=$sunday&to=$sunday" in it })
        // With no login, choosing a slot leads to the unauthorized booking screen.
        clickText("08:00"); waitForScreen("createAppointmentUnauthorizedFragment")
    }

    @Test
    fun doctorListPagesOnScrollUntilOutOfPage() {
        openDoctors("е")
        // Seven doctors match 'е' at five per page: page 1 gives 5 rows, page 2 gives 2, and page
        // 3 is refused as out of page, which ends the paging.
        scrollToEnd(); scrollToEnd(); scrollToEnd()
        waitFor(what = "second page") { view<RecyclerView>(R.id.rvResults).adapter!!.itemCount == 7 }
        val pages = backend.requests.filter { it.startsWith("GET doctors?") }.map { it.substringAfter("page=").substringBefore('&') }
        assertEquals(listOf("1", "2", "3"), pages)
        // The out-of-page refusal must not read as an empty result.
        assertTrue("Нічого не знайдено" !in texts())
    }

    @Test
    fun doctorListKeepsShownPagesWhenALaterOneFails() {
        openDoctors("е")
        val rows = view<RecyclerView>(R.id.rvResults).adapter!!.itemCount
        // The backend answers only the next request with 500 and the message 'Stub failure 500',
        // which is shown as a toast; rows already loaded must stay.
        backend.failNext = 500
        scrollToEnd()
        waitFor(what = "error toast") { ShadowToast.getTextOfLatestToast() == "Stub failure 500" }
        assertEquals(rows, view<RecyclerView>(R.id.rvResults).adapter!!.itemCount)
    }

    @Test
    fun doctorListRefusesPastDateWithRedToast() {
        openDoctors("ен")
        val shown = view<TextView>(R.id.tvDate).text.toString()
        val before = backend.requests.size
        // Yesterday is refused without a request: the date label and the request count stay
        // unchanged.
        pickDate(LocalDate.now().minusDays(1))
        val toast = ShadowToast.getLatestToast().view as TextView
        assertEquals("Не можна обрати дату в минулому", toast.text)
        assertEquals(activity.getColor(R.color.red_light), toast.backgroundTintList!!.defaultColor)
        assertEquals(shown, view<TextView>(R.id.tvDate).text.toString())
        assertEquals(before, backend.requests.size)
    }

    private fun openClinics() {
        home(); search("АЗПСМ", "Усі заклади"); clickText("Усі заклади"); waitForScreen("searchDivisionsFragment")
        waitFor(what = "clinic rows") { div2 in texts() }
    }

    @Test
    fun clinicListIsSortedAndLinksInstitutionAndPhones() {
        openClinics()
        assertTrue(listOf(div1, "м. Дніпро, просп. Яворницького, 10", "ЦПМСД №1").all { it in texts() })
        // Both orders put division 11 (4.7) before 12 (4.3), so the rows keep their places.
        click(R.id.bSort); clickText("За рейтингом"); settle()
        assertTrue(backend.requests.any { it.startsWith("GET divisions?") && "page=1&order_by=rating.desc" in it })
        waitFor(what = "sorted rows") { div2 in texts() }
        // The first Зателефонувати belongs to division 11, which has two phones, so a chooser
        // sheet opens rather than a dial.
        clickText("Зателефонувати")
        waitFor(what = "phones sheet") { "Оберіть номер" in texts() && "0567440112" in texts() }
        // Back closes only the sheet, not the list screen.
        activity.onBackPressedDispatcher.onBackPressed(); settle()
        assertEquals("searchDivisionsFragment", destination())
        assertFalse("Оберіть номер" in texts())
        clickText("ЦПМСД №1"); waitForScreen("institutionFragment")
    }

    @Test
    fun divisionShowsHeaderTabsAndLinks() {
        openClinics()
        clickText(div1); waitForScreen("divisionFragment")
        waitFor(what = "division") { "Задекларовано пацієнтів" in texts() }
        assertTrue(listOf(div1, "м. Дніпро, просп. Яворницького, 10", "ЦПМСД №1", "Зателефонувати").all { it in texts() })
        // tv2 and tv3 are the doctors and description tabs; Коваленко works in division 11.
        click(R.id.tv2); waitFor(what = "doctors tab") { "Коваленко Олена Петрівна" in texts() }
        click(R.id.tv3); waitFor(what = "description tab") { "Амбулаторія загальної практики сімейної медицини №1, м. Дніпро, просп. Яворницького, 10" in texts() }
        click(R.id.tv2); clickText("Коваленко Олена Петрівна"); waitForScreen("doctorCardFragment")
        back("divisionFragment")
        waitFor(what = "division again") { "ЦПМСД №1" in texts() }
        clickText("ЦПМСД №1"); waitForScreen("institutionFragment")
    }

    @Test
    fun institutionShowsItsDataAndDivisions() {
        openClinics()
        clickText("ЦПМСД №1"); waitForScreen("institutionFragment")
        waitFor(what = "institution") { div2 in texts() }
        assertTrue(listOf("ЦПМСД №1", "м. Дніпро, просп. Яворницького, 10", div1).all { it in texts() })
        assertTrue(backend.requests.contains("GET institution/1"))
        click(R.id.bCall)
        // The call button dials the institution's own number, not a division's.
        shadowOf(activity).nextStartedActivity.run { assertEquals(Intent.ACTION_DIAL, action); assertEquals("tel:0567440101", data.toString()) }
        clickText(div2); waitForScreen("divisionFragment")
    }

    @Test
    fun phonesSheetDialsTheChosenNumber() {
        openClinics()
        clickText(div1); waitForScreen("divisionFragment")
        waitFor(what = "division") { "Зателефонувати" in texts() }
        clickText("Зателефонувати"); waitFor(what = "phones sheet") { "0567440112" in texts() }
        // Choosing the second of division 11's numbers dials that one.
        clickText("0567440112")
        shadowOf(activity).nextStartedActivity.run { assertEquals(Intent.ACTION_DIAL, action); assertEquals("tel:0567440112", data.toString()) }
    }
}
