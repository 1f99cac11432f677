/*
 * Drives the app's booking flows through its UI. It covers searching a doctor, reading the card's
 * day strip and slot grids, booking for a declared patient or by name after SMS login, slots taken
 * while the user is choosing, paging and cancelling appointments, and vaccination booking.
 * Navigation, waiting and text lookup come from AppTest. backend records each request as a "METHOD
 * path?query" string, issues tokens and SMS codes, and serves the seeded doctors. book and
 * schedule go past the UI, straight to the routes and the API client, to take slots or check their
 * state. All dates are relative to today.
 */
package ua.welvador.likari

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import ua.welvador.likari.entity.Appointment
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.screens.appointments.pager.AppointmentsAdapter
import ua.welvador.likari.screens.appointments.pager.AppointmentsListFragment
import ua.welvador.likari.screens.doctor.pager.JobPlace
import ua.welvador.likari.screens.doctor.pager.JobPlaceAdapter
import ua.welvador.likari.screens.search_doctors.DoctorAndScheduleAdapter
import ua.welvador.likari.utility.recycler.BaseAdapter
import ua.welvador.likari.views.EditFieldView
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

class BookingJobsTest : AppTest() {
    /**
     * Pattern used to build the dates expected in the confirmation and success texts.
     */
    private val dmy = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    /**
     * A getter, so every use reads the current date again instead of one fixed when the test
     * object is built.
     */
    private val today get() = LocalDate.now()
    /**
     * Phone of a second user, whose bookings take slots away from the logged-in user.
     */
    private val other = "+380 93 111 22 33"

    /**
     * Returns only after the day strip is enabled and the progress bar is gone, so callers can
     * pick days from a loaded schedule.
     */
    private fun openCard(query: String, name: String) {
        click(R.id.lSearch); waitForScreen("searchFragment")
        type(R.id.etSearch, query); waitFor(what = name) { name in texts() }
        clickText(name); waitForScreen("doctorCardFragment")
        waitFor(what = "schedule") { view<View>(R.id.rvDays).isEnabled && !view<View>(R.id.progressBar).isShown }
    }

    /**
     * Returns the first of the next seven days, today excluded, whose ISO weekday (1 is Monday, 7
     * is Sunday) is listed. The range holds every weekday once, so for example nextDay(3) called
     * on a Wednesday gives the Wednesday seven days ahead.
     */
    private fun nextDay(vararg weekdays: Int) = (1L..7L).map { today.plusDays(it) }.first { it.dayOfWeek.value in weekdays }

    private fun dayView(date: LocalDate): View {
        // The index is the number of days from today, which assumes that position 0 of the strip
        // is today.
        val rv = view<RecyclerView>(R.id.rvDays); val i = ChronoUnit.DAYS.between(today, date).toInt()
        // Scrolling and settling first makes the holder bound, otherwise
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(i); settle(200)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun pickDay(date: LocalDate) { dayView(date).performClick(); settle() }

    /** The day's slot grid (each workplace card holds a grid with the same id). */
    private fun slots(): List<String> {
        // Depth-first search that does not descend into rvJobPlaces, so the slot grids inside the
        // workplace cards are skipped and the day's own grid is found.
        fun find(v: View): View? = if (v.id == R.id.rvTimeSlots) v else if (v is ViewGroup && v.id != R.id.rvJobPlaces)
            (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        return texts(find(screen().requireView())!!)
    }

    /**
     * Matches exact text among shown views only, then taps the nearest clickable ancestor, because
     * rows and sheet buttons take clicks on a container rather than on the label.
     */
    private fun clickIn(root: View, text: String) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The failure message lists every text visible under the root, which helps tell a wrong
        // label from a sheet that is not open yet.
        var v = find(root) ?: throw AssertionError("No text '$text' in ${texts(root)}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick(); settle()
    }

    private fun clickIn(rootId: Int, text: String) = clickIn(view<View>(rootId), text)

    /** Opens the district list and taps [name] in it, not waiting for what that loads. */
    private fun tapDistrict(name: String) {
        view<View>(R.id.districtLayout).performClick()
        fun find(v: View): View? = if (v is TextView && v.text.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // No visibility check and no wait, so two taps can be issued back to back before either
        // district's data arrives.
        var v = find(view(R.id.districtList))!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun enterSmsCode(phone: String) {
        waitForScreen("smsCodeFragment")
        // The code is read from backend for that phone number rather than from the UI.
        type(R.id.verificationCodeView_etCode, backend.lastSmsCode(phone)!!)
    }

    /** Books over the stand-in's own route as [phone] does: for a declared [patient], or by name when null. */
    private fun book(doctor: Int, job: Int, at: LocalDateTime, patient: Int? = 1, phone: String = "+380 67 123 45 67") {
        // A non-null patient posts to patient/{id}/appointments, for example
        // patient/1/appointments, and null posts to appointments/reservation by name.
        val c = URL(backend.baseUrl + (patient?.let { "patient/$it/appointments" } ?: "appointments/reservation")).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        // The token makes the request act as the user with that phone number, so bookings made
        // with other count as somebody else's.
        c.setRequestProperty("Authorization", "Bearer " + backend.tokenFor(phone))
        c.setRequestProperty("Content-Type", "application/json")
        // Date and time are sent as ISO strings, for example time_from 10:00 for 10:00, while the
        // name fields are sent even to the patient route.
        c.outputStream.use { it.write("""{"work_date":"${at.toLocalDate()}","time_from":"${at.toLocalTime()}","doctor_id":$doctor,
            "job_id":$job,"name":"Олег","last_name":"Інший"}""".toByteArray()) }
        // Asserting 201 makes sure the slot really is taken before the UI steps that depend on it.
        assertEquals(201, c.responseCode)
    }

    /**
     * Blocks on the API call and takes the first entry of data, the single doctor asked for, over
     * the inclusive date range.
     */
    private fun schedule(doctor: Int, from: LocalDate, to: LocalDate = from) =
        RequestManager.api.getDoctorsSchedules("$doctor", "$from", "$to").blockingGet().data[0].timeSlots

    private fun list(past: Boolean): RecyclerView {
        // Both tab fragments must exist before one can be picked by its flag.
        waitFor(what = "tab") { screen().childFragmentManager.fragments.size == 2 }
        // Each list fragment stores its past flag under the key "Boolean", the simple name of the
        // class, so true selects the past tab.
        return screen().childFragmentManager.fragments.filterIsInstance<AppointmentsListFragment>()
            .first { it.requireArguments().getBoolean(Boolean::class.java.simpleName) == past }.requireView().findViewById(R.id.rvAppointments)
    }

    /**
     * Scrolls and settles so that row i is bound before its holder is read.
     */
    private fun row(rv: RecyclerView, i: Int): View { rv.scrollToPosition(i); settle(200); return rv.findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun doctorCardShowsWorkplacesColouredDaysDaySlotsAndClosestSlot() {
        home(); openCard("Бондаренко", "Бондаренко Ігор Васильович")
        assertEquals(2, view<RecyclerView>(R.id.rvJobPlaces).adapter!!.itemCount)
        assertTrue(texts().toString(), listOf("Амбулаторія загальної практики сімейної медицини №1", "Лікар-педіатр", "Сьогодні").all { it in texts() })
        // Rating 4.6 lights all five stars
        assertEquals(List(5) { true }, view<ViewGroup>(R.id.RatingView_lRating).let { r -> (0 until r.childCount).map { r.getChildAt(it).isSelected } })
        // The card asks for 31 days of schedule, from today through today plus 30.
        assertTrue("GET doctors/schedule/by-days?id=2&from=$today&to=${today.plusDays(30)}" in backend.requests)
        // The first workplace works Mon-Fri, is off sick on Wednesdays; the second works Saturdays
        val work = nextDay(1, 2, 4, 5); val sick = nextDay(3); val saturday = nextDay(6)
        assertEquals(R.drawable.bg_lightblue_rounded, shadowOf(dayView(work).background).createdFromResId)
        assertEquals(R.drawable.bg_gray, shadowOf(dayView(sick).background).createdFromResId)
        assertEquals(R.drawable.bg_gray, shadowOf(dayView(saturday).background).createdFromResId)
        pickDay(work)
        // Hours from 09:00 to 15:00 in 30-minute steps give 12 slots, 09:00 through 14:30.
        waitFor(what = "slots") { slots().size == 12 && "Прийом з 09:00 до 15:00" in texts() }
        assertEquals("09:00", slots().first())
        pickDay(sick)
        waitFor(what = "sick day") { slots().isEmpty() && "Лікарняний" in texts() && "Прийому немає" in texts() }
        pickDay(saturday)
        // The first workplace has no slots on Saturday, so the card offers the closest free time
        // instead.
        val link = view<TextView>(R.id.tvClosestSlot)
        waitFor(what = "closest slot") { link.isShown }
        // The date and time after the label are parsed with the same dd.MM.yyyy HH:mm pattern the
        // link uses.
        val closest = LocalDateTime.parse(link.text.toString().substringAfter("Найближчий вільний час: "), DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
        (link.text as Spanned).getSpans(0, link.length(), ClickableSpan::class.java).single().onClick(link); settle()
        waitFor(what = "closest day") { closest.toLocalTime().toString() in slots() && !link.isShown }
        // The selected day gets bg_blue_rounded, where an unselected working day shows
        // bg_lightblue_rounded.
        assertEquals(R.drawable.bg_blue_rounded, shadowOf(dayView(closest.toLocalDate()).background).createdFromResId)
        pickDay(saturday); clickText("Амбулаторія загальної практики сімейної медицини №2")
        // The second workplace works Saturdays from 09:00, with eight 30-minute slots ending at
        // 12:30.
        waitFor(what = "second workplace") { slots() == listOf("09:00", "09:30", "10:00", "10:30", "11:00", "11:30", "12:00", "12:30") }
        // While logged out, a free slot leads to the booking form without authorization.
        clickText("12:30"); waitForScreen("createAppointmentUnauthorizedFragment")
    }

    @Test
    fun declaredPatientBooksForChosenPatientAndTheCardThenLeadsToTheBooking() {
        loginAs(); home(); openCard("Мельник", "Мельник Андрій Сергійович")
        val day = today.plusDays(1)
        pickDay(day); waitFor(what = "slots") { "10:00" in slots() }
        clickText("10:00"); waitForScreen("createAppointmentFragment")
        // The choose-patient button appears only after the booking screen has checked the slot
        // again.
        waitFor(what = "slot re-checked") { view<View>(R.id.bChoosePatient).isShown }
        assertTrue(view<CheckBox>(R.id.checkTelemedicine).run { isShown && !isChecked })
        assertFalse(view<View>(R.id.lEnterNumberOfDirection).isShown)
        assertEquals("Шевченко Тарас Григорович", view<TextView>(R.id.tvPatientName).text.toString())
        click(R.id.bChoosePatient); waitFor(what = "patients") { view<View>(R.id.lBottomsheetChoosePatient).isShown }
        assertTrue("Пацієнт" !in texts(view(R.id.lBottomsheetChoosePatient)))
        clickIn(R.id.lBottomsheetChoosePatient, "Шевченко Марія Тарасівна")
        assertEquals("Шевченко Марія Тарасівна", view<TextView>(R.id.tvPatientName).text.toString())
        click(R.id.checkTelemedicine); click(R.id.bNext)
        // The confirmation shortens the doctor's name to the surname and initials.
        assertTrue("Записатися до Мельник А. С. на ${day.format(dmy)}, 10:00?" in texts())
        clickIn(R.id.lBottomsheetConfirmation, "Так")
        waitFor(what = "success") { view<View>(R.id.lBottomsheetSuccess).isShown }
        assertTrue("Шевченко Марія Тарасівна, вас записано на ${day.format(dmy)} р. о 10:00" in texts())
        // The booking went to patient 2, the one chosen in the sheet, not to the default patient
        // shown first.
        assertTrue("POST patient/2/appointments" in backend.requests)
        clickIn(R.id.lBottomsheetSuccess, "На головну"); waitForScreen("mainFragment")
        // The slot is now the patient's own: the card says so and leads to the appointments
        openCard("Мельник", "Мельник Андрій Сергійович")
        pickDay(day); waitFor(what = "own slot") { "10:00" in slots() }
        clickText("10:00")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreen("appointmentsFragment")
        waitFor(what = "booking listed") { "Мельник Андрій Сергійович" in texts(list(false)) }
    }

    @Test
    fun bookingByNameLogsInBySmsThenReservesForTheNamedPerson() {
        home(); openCard("Коваленко", "Коваленко Олена Петрівна")
        val day = today.plusDays(1)
        pickDay(day); waitFor(what = "slots") { "10:00" in slots() }
        clickText("10:00"); waitForScreen("createAppointmentUnauthorizedFragment")
        waitFor(what = "phone form") { view<View>(R.id.lEnterPhone).isShown }
        assertNull(ShadowToast.getLatestToast())
        type(R.id.etPhone, "+380 50 123 45 67")
        // Login stays disabled until the checkbox is ticked.
        assertFalse(view<View>(R.id.bLogin).isEnabled)
        click(R.id.checkBox); assertTrue(view<View>(R.id.bLogin).isEnabled)
        click(R.id.bLogin); waitForScreen("smsCodeFragment")
        val sent = SimpleDateFormat("dd.MM.yyyy").format(Date())
        // The SMS text includes today's date in dd.MM.yyyy form.
        assertTrue(view<TextView>(R.id.tvText).text.startsWith("Ми надіслали SMS з кодом на номер +380 50 123 45 67 о $sent, "))
        enterSmsCode("+380 50 123 45 67")
        waitFor(what = "name form") { destination() == "createAppointmentUnauthorizedFragment" && view<View>(R.id.lAppointmentData).isShown }
        val button = view<View>(R.id.bLogin)
        view<EditFieldView>(R.id.evFioName).editText.setText("іван")
        view<EditFieldView>(R.id.evFioSurname).editText.setText("петренко"); settle()
        // Lower-case input is stored with a capital first letter.
        assertEquals("Іван", view<EditFieldView>(R.id.evFioName).text)
        assertEquals("Петренко", view<EditFieldView>(R.id.evFioSurname).text)
        view<EditFieldView>(R.id.evReason).editText.setText("Кашель"); settle()
        // Name, surname and reason alone are not enough, because the birth date is still missing.
        assertFalse(button.isEnabled)
        click(R.id.lBirthDay)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun picker(v: View): DatePicker? = v as? DatePicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
        // DatePicker months start at zero, so 2 is March and the field then reads 05-03-1990.
        picker(dialog.window!!.decorView)!!.updateDate(1990, 2, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        assertEquals("05-03-1990", view<TextView>(R.id.tvBirthDate).text.toString())
        assertTrue(button.isEnabled)
        // A name made only of a space disables the button again.
        view<EditFieldView>(R.id.evFioName).editText.setText(" "); settle()
        assertFalse(button.isEnabled)
        view<EditFieldView>(R.id.evFioName).editText.setText("Іван"); settle()
        click(R.id.bLogin)
        assertTrue("Записатися до Коваленко О. П. на ${day.format(dmy)}, 10:00?" in texts())
        clickIn(R.id.lBottomsheetConfirmation, "Так")
        waitFor(what = "success") { view<View>(R.id.lBottomsheetSuccess).isShown }
        assertTrue("Петренко Іван, вас записано на ${day.format(dmy)} р. о 10:00" in texts())
        // The booking is stored under the entered name, Петренко Іван, not under the phone
        // number's account.
        assertEquals("Петренко Іван", RequestManager.api.getAppointments(0, false).blockingGet().data.single().patientName)
        clickIn(R.id.lBottomsheetSuccess, "На головну"); waitForScreen("mainFragment")
    }

    @Test
    fun declaredUserLoggingInFromBookingByNameGetsDeclaredBookingWhereReferralNeeds16Characters() {
        home(); openCard("Ткаченко", "Ткаченко Марина Олегівна")
        // Takes the next day from Monday to Saturday, so the doctor has a 10:00 slot.
        val day = nextDay(1, 2, 3, 4, 5, 6)
        pickDay(day); waitFor(what = "slots") { "10:00" in slots() }
        clickText("10:00"); waitForScreen("createAppointmentUnauthorizedFragment")
        waitFor(what = "phone form") { view<View>(R.id.lEnterPhone).isShown }
        // This doctor needs a referral, so its number field is shown even on the logged-out form.
        assertTrue(view<View>(R.id.lEnterNumberOfDirection).isShown)
        type(R.id.etPhone, "+380 67 123 45 67"); click(R.id.checkBox)
        // Before login any non-empty referral number is accepted.
        type(R.id.etNumber, "1"); assertTrue(view<View>(R.id.bLogin).isEnabled)
        click(R.id.bLogin)
        enterSmsCode("+380 67 123 45 67")
        waitForScreen("createAppointmentFragment")
        waitFor(what = "slot re-checked") { view<View>(R.id.bChoosePatient).isShown }
        assertTrue(view<View>(R.id.lEnterNumberOfDirection).isShown)
        val next = view<View>(R.id.bNext)
        assertFalse(next.isEnabled)
        // After login, Next needs exactly 16 characters: 15 and 17 leave it disabled and 16
        // enables it. The number is also the assertion message.
        listOf("123456789012345" to false, "12345678901234567" to false, "1234567890123456" to true).forEach { (number, ok) ->
            type(R.id.etNumber, number); assertEquals(number, ok, next.isEnabled)
        }
        click(R.id.bNext); clickIn(R.id.lBottomsheetConfirmation, "Так")
        waitFor(what = "success") { view<View>(R.id.lBottomsheetSuccess).isShown }
        // The referral number entered last is saved with the booking.
        assertEquals("1234567890123456", RequestManager.api.getAppointments(1, false).blockingGet().data.single().data?.ehealthServiceRequestNumber)
    }

    @Test
    fun slotTakenAfterChoosingShowsBusySheetAndOneTakenAfterTheCheckFailsAtConfirmation() {
        loginAs(); home(); openCard("Коваленко", "Коваленко Олена Петрівна")
        val day = today.plusDays(1)
        pickDay(day); waitFor(what = "slots") { "10:00" in slots() }
        // The other user takes 10:00 after the grid was shown but before the tap, so the booking
        // screen's re-check finds the slot busy.
        book(1, 101, day.atTime(10, 0), null, other)
        clickText("10:00"); waitForScreen("createAppointmentFragment")
        waitFor(what = "busy sheet") { view<View>(R.id.lBottomsheetBusy).isShown }
        assertTrue("Цей час уже зайнятий. Оберіть інший" in texts())
        clickIn(R.id.lBottomsheetBusy, "Назад"); waitForScreen("doctorCardFragment")
        waitFor(what = "schedule") { view<View>(R.id.rvDays).isEnabled }
        // Back on the card, the grid is reloaded without 10:00 and still offers 10:20.
        pickDay(day); waitFor(what = "slots") { "10:20" in slots() && "10:00" !in slots() }
        clickText("10:20"); waitForScreen("createAppointmentFragment")
        waitFor(what = "slot re-checked") { view<View>(R.id.bChoosePatient).isShown }
        // This time the slot is taken after the re-check passed, so only the final confirmation is
        // refused.
        book(1, 101, day.atTime(10, 20), null, other)
        click(R.id.bNext); clickIn(R.id.lBottomsheetConfirmation, "Так")
        waitFor(what = "refusal") { ShadowToast.getTextOfLatestToast() == "Цей час вже зайнятий" }
        // On refusal neither sheet stays open and the user remains on the booking screen.
        assertFalse(view<View>(R.id.lBottomsheetConfirmation).isShown || view<View>(R.id.lBottomsheetSuccess).isShown)
        assertEquals("createAppointmentFragment", destination())
    }

    @Test
    fun appointmentsShowUpcomingPagedWithBannerPastDoctorCardAndVideoLinkInItsWindow() {
        loginAs()
        // Takes doctor 4's first free slot, today or tomorrow, that starts more than two minutes
        // from now, to book online.
        val tele = schedule(4, today, today.plusDays(1)).first { it.statusRaw == "FREE" && it.dateTime > LocalDateTime.now().plusMinutes(2) }.dateTime
        book(4, 401, tele)
        val day = today.plusDays(2)
        // Ten bookings from 08:00 in 20-minute steps, up to 11:00, plus the online one make 11
        // upcoming appointments. With a page size of 10 they fill one full page and one item on a
        // second.
        repeat(10) { book(1, 101, day.atTime(8, 0).plusMinutes(20L * it)) }
        // Makes the appointment lists report incomplete data, which the upcoming tab shows as a
        // banner.
        backend.dataIncomplete = true
        home(); click(R.id.lAppointments); waitForScreen("appointmentsFragment")
        val upcoming = list(false)
        waitFor(what = "first page") { upcoming.adapter!!.itemCount == 10 }
        assertTrue("Дані можуть бути неповними" in texts(view(R.id.vpInfo)))
        // Scrolling past the tenth row triggers loading of page 2.
        row(upcoming, 9); upcoming.scrollBy(0, 10_000); settle()
        waitFor(what = "second page") { upcoming.adapter!!.itemCount == 11 }
        assertTrue("GET patient/1/appointments?past=false&page=2&page_size=10" in backend.requests)
        // The video link opens from 10 minutes before the start
        val link = row(upcoming, 0).findViewById<TextView>(R.id.tvTelemedecine)
        assertTrue("Мельник Андрій Сергійович" in texts(row(upcoming, 0)) && "Онлайн" in texts(row(upcoming, 0)))
        // Milliseconds until 10 minutes (600000 ms) before the start. If that is still ahead, the
        // placeholder text is checked and the looper is advanced one minute past the moment the
        // link opens.
        val wait = ChronoUnit.MILLIS.between(LocalDateTime.now(), tele) - 600_000
        if (wait > 0) {
            assertEquals("Посилання на зустріч з'явиться за 10 хвилин до початку", link.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait + 60_000))
        }
        link.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link carries the patient's name, in quotes, as user_name.
        assertEquals(listOf("ehealth.videomeet.example", "\"Шевченко Тарас Григорович\""), listOf(intent.data!!.host, intent.data!!.getQueryParameter("user_name")))
        // The meeting id has 36 characters of hex digits and dashes, the shape of a UUID.
        assertTrue(intent.dataString!!, Regex("[0-9a-f-]{36}").matches(intent.data!!.getQueryParameter("meeting_id")!!))
        clickText("Минулі")
        waitFor(what = "past") { "Коваленко Олена Петрівна" in texts(list(true)) }
        // The incomplete-data banner does not appear on the past tab.
        assertFalse("Дані можуть бути неповними" in texts(list(true).parent as View))
        row(list(true), 0).findViewById<View>(R.id.lDoctor).performClick()
        waitForScreen("doctorCardFragment"); waitFor(what = "doctor") { "Коваленко Олена Петрівна" in texts() }
    }

    @Test
    fun recycledRowsKeepNothingOfTheItemTheyShowedBefore() {
        home()
        val doctor = RequestManager.api.getDoctor(2).blockingGet().data
        // Binds every item, in order, into one and the same holder, so the returned view shows
        // whether anything from an earlier bind is left over.
        fun <T> rowBoundInTurn(adapter: BaseAdapter<T, BaseAdapter.BaseVh<T>>, vararg items: T): View =
            adapter.createViewHolder(FrameLayout(activity), 0).also { row -> adapter.updateItems(items.toList()); items.indices.forEach { adapter.bindViewHolder(row, it) } }.itemView
        // A doctor without a workplace division, and a workplace without a specialization
        val doctorRow = rowBoundInTurn(DoctorAndScheduleAdapter(), doctor, doctor.copy(jobs = emptyList()))
        // The second doctor has no jobs, so both the name and the address text must come out
        // empty.
        assertEquals(listOf("", ""), listOf(R.id.tvName, R.id.tvAddress).map { doctorRow.findViewById<TextView>(it).text.toString() })
        val division = doctor.jobs!![0].division
        val place = rowBoundInTurn(JobPlaceAdapter { _, _ -> }, JobPlace(1, division, "Лікар-педіатр", emptyList(), doctor), JobPlace(2, division, "", emptyList(), doctor))
        // An empty specialization hides the field left over from Лікар-педіатр.
        assertFalse(place.findViewById<View>(R.id.tvSpecialization).isVisible)
        // Appointments online: upcoming, a live link and then one half an hour away; past, a link window ending in 10
        // minutes and then one ending in 14
        val now = LocalDateTime.now()
        // Builds an online appointment starting, and ending, the given number of minutes from now,
        // with seconds kept and nanoseconds dropped.
        fun tele(id: Int, minutes: Long) = now.plusMinutes(minutes).let {
            Appointment(id, "${it.toLocalDate()}", "${it.toLocalTime().withNano(0)}", "${it.toLocalTime().withNano(0)}", true, null, true,
                "{meeting-$id}", null, null, doctor, null, false)
        }
        // The first item, 5 minutes away, has a live link. After binding the one 30 minutes away,
        // the row must show the placeholder and a tap must start nothing.
        val link = rowBoundInTurn(AppointmentsAdapter(false), tele(1, 5), tele(2, 30)).findViewById<TextView>(R.id.tvTelemedecine)
        assertEquals("Посилання на зустріч з'явиться за 10 хвилин до початку", link.text.toString())
        shadowOf(app).clearNextStartedActivities(); link.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        val block = rowBoundInTurn(AppointmentsAdapter(true), tele(3, -5), tele(4, -1)).findViewById<View>(R.id.lTelemedecine)
        // After 11 minutes only the first bound appointment's window would have ended, so the
        // block must still be visible for the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        assertEquals(View.VISIBLE, block.visibility)
    }

    @Test
    fun cancellingUpcomingAppointmentRemovesItsRowAndFreesTheSlot() {
        loginAs()
        val at = today.plusDays(1).atTime(10, 0)
        book(1, 101, at)
        home(); click(R.id.lAppointments); waitForScreen("appointmentsFragment")
        val upcoming = list(false)
        waitFor(what = "booking") { upcoming.adapter!!.itemCount == 1 }
        clickIn(row(upcoming, 0), "Скасувати запис")
        // Cancelling asks for confirmation in the confirmation sheet before anything is deleted.
        assertTrue("Скасувати запис?" in texts(view(R.id.lBottomsheetConfirmation)))
        clickIn(R.id.lBottomsheetConfirmation, "Так")
        waitFor(what = "cancelled") { ShadowToast.getTextOfLatestToast() == "Запис скасовано" }
        // The row goes away without the list being reloaded by the test.
        assertEquals(0, upcoming.adapter!!.itemCount)
        assertTrue(backend.requests.any { it.startsWith("DELETE appointment/") })
        // The cancelled time shows as FREE in the doctor's schedule again.
        assertEquals("FREE", schedule(1, at.toLocalDate()).first { it.dateTime == at }.statusRaw)
    }

    @Test
    fun appointmentDetailsShowTheAppointmentGiven() {
        loginAs(); home(); click(R.id.lAppointments); waitForScreen("appointmentsFragment")
        clickText("Минулі")
        val past = list(true)
        waitFor(what = "past visit") { past.adapter!!.itemCount == 1 }
        // The row's details button (kept hidden by the app) carries the appointment to its screen
        row(past, 0).findViewById<View>(R.id.bInfo).performClick(); settle()
        waitForScreen("appointmentFragment")
        // The seeded past visit is dated yesterday.
        assertTrue(listOf("Запис до лікаря", "Коваленко Олена Петрівна", today.minusDays(1).format(dmy)).all { it in texts() })
    }

    @Test
    fun vaccinationBookingGoesDistrictPlaceCabinetSlotAndInfoOpensItsPage() {
        home(); click(R.id.layoutCovid2019); waitForScreen("vaccinationAppointmentFragment")
        click(R.id.bToolbarInfo); waitForScreen("webviewFragment")
        assertTrue("Вакцинація від COVID-19" in texts())
        // The info page loads with hideNavigation=true in its query.
        assertEquals("https://health-portal.example/covid19-info?hideNavigation=true", shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed(); waitFor(what = "back") { screen().view?.findViewById<View>(R.id.districtLayout) != null }
        click(R.id.districtLayout); waitFor(what = "districts") { "Соборний" in texts() }
        // The district list starts with the entry for all districts, followed by the three
        // districts in this order.
        assertEquals(listOf("Усі райони", "Центральний", "Соборний", "Шевченківський"), texts(view(R.id.districtList)))
        clickText("Соборний")
        waitFor(what = "district's places") { texts(view(R.id.rvDivisions)).let { "АЗПСМ №2" in it && "АЗПСМ №1" !in it } }
        // Switching on before a district's places arrive lists only the last district's
        tapDistrict("Центральний"); tapDistrict("Соборний")
        waitFor(what = "last district's places") { "АЗПСМ №2" in texts(view(R.id.rvDivisions)) }
        // The extra settle lets any late reply land before the list is checked.
        settle()
        assertEquals(listOf("АЗПСМ №2"), texts(view(R.id.rvDivisions)).filter { it.startsWith("АЗПСМ") })
        click(R.id.districtLayout); clickText("Усі райони")
        waitFor(what = "all places") { texts(view(R.id.rvDivisions)).containsAll(listOf("АЗПСМ №1", "АЗПСМ №2")) }
        // Choosing all districts sends a request for vaccination places with no district_id
        // filter.
        assertTrue(backend.requests.any { it.startsWith("GET divisions?city_id=1&name=&page=1") && "is_vaccination_place=1" in it && "district_id" !in it })
        clickText("АЗПСМ №1")
        waitFor(what = "cabinet") { "Кабінет щеплень АЗПСМ №1" in texts(view(R.id.rvCabinet)) }
        click(R.id.layout_date_picker_vac)
        val yesterday = today.minusDays(1)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).let {
            // The listener is called directly with yesterday's date, with the month made
            // zero-based, to reach the screen's own check for past dates.
            shadowOf(it).onDateSetListenerCallback.onDateSet(it.datePicker, yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        }
        settle()
        assertEquals("Не можна обрати дату в минулому", (ShadowToast.getLatestToast().view as TextView).text.toString())
        val day = today.plusDays(1)
        click(R.id.layout_date_picker_vac)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Month again zero-based; the positive button applies the date as a user would.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle()
        waitFor(what = "day's slots") { "09:00" in texts(view(R.id.rvCabinet)) }
        // The cabinet's schedule is asked from doctor 6 for the chosen day only.
        assertTrue(backend.requests.any { it.startsWith("GET doctors/schedule?id=6&from=$day&to=$day") })
        clickIn(R.id.rvCabinet, "09:00"); waitForScreen("createAppointmentUnauthorizedFragment")
        waitFor(what = "phone form") { view<View>(R.id.lEnterPhone).isShown }
        // A vaccination slot opens the same logged-out booking form, titled for vaccination.
        assertTrue("Запис на щеплення" in texts())
    }
}
