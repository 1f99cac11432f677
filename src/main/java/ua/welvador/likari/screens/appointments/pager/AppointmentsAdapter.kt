/*
 * Binds appointment rows for one list, which holds either past or upcoming appointments depending
 * on the past flag, and manages the join link for telemedicine visits. Each bind measures how far
 * the appointment time is from now. It then shows or hides the join text and may start a countdown
 * timer that later shows the link (upcoming) or hides it (past). Timers are kept both on the row
 * holder and in a map shared by all rows, keyed by appointment id, so a rebind can cancel the old
 * one and finishAllTimers can stop them all. Button and doctor clicks go out through the two
 * listener properties, and patient supplies the name put into the meeting link.
 */
package ua.welvador.likari.screens.appointments.pager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ua.welvador.likari.R
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemAppointmentBinding
import ua.welvador.likari.entity.Appointment
import ua.welvador.likari.entity.Doctor
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.screens.appointments.AppointmentsFragment
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.recycler.BaseAdapter

class AppointmentsAdapter(val past: Boolean) : BaseAdapter<Appointment, BaseAdapter.BaseVh<Appointment>>() {

    /**
     * Holds the last timer created for each appointment id, across every row; bind cancels from it
     * and finishAllTimers cancels all of it.
     */
    private val timersMap = mutableMapOf<Int, CountDownTimer>()
    /**
     * Positive while the appointment is ahead, negative once it has begun; the local time is read
     * in the device's zone. For example, an appointment at 10:30 with the clock at 10:20 gives
     * 600000.
     */
    fun getDifferenceInMillis(localDateTime: LocalDateTime): Long {
        val item = localDateTime.atZone(ZoneId.systemDefault()).toInstant()
        val current = Instant.now()
        return item.toEpochMilli() - current.toEpochMilli()
    }

    /**
     * The past flag tells the receiver which list, and so which button, sent the click.
     */
    var onItemActionClickListener: ((Appointment, past: Boolean) -> Unit)? = null
    var onDoctorClickListener: ((Doctor) -> Unit)? = null

    /**
     * Read only when the link is built, at tap time, so a later assignment still reaches rows
     * already bound.
     */
    var patient: Patient? = null

    override fun createViewHolder(parent: ViewGroup, baseClickListener: (pos: Int) -> Unit): BaseAdapter.BaseVh<Appointment> {
        val binder = ItemAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerAdapter.VhText<Appointment>(
            binder.root,
            baseClickListener
        ) {
            // This row's own current timer, kept apart from the shared map so a reused row can
            // stop the timer left from its previous appointment.
            private var timer: CountDownTimer? = null

            override fun bind(item: Appointment) = with(binder) {
                // The same appointment can be bound again on scroll or refresh, so its old timer
                // is stopped before a new one is made for it. So is the timer of the appointment
                // this recycled row showed before, which would otherwise fire on these views.
                timersMap[item.id]?.cancel()//close timer if exist
                timer?.cancel()
                if (item.isTelemedicine == true) {

                    val currentDifference = getDifferenceInMillis(item.dateTime)
                    // The link opens 10 minutes before the start, and in the past list it stays
                    // open until 15 minutes after the start.
                    val beforeApp = Duration.ofMinutes(10).toMillis()
                    val afterApp = Duration.ofMinutes(15).toMillis()

                    if (past) {
                        // An appointment that started 5 minutes ago gives -300000, which falls
                        // inside this range.
                        if (-afterApp <= currentDifference && currentDifference < 1) {
                            //showlink
                            lTelemedecine.visibility = View.VISIBLE
                            showLink(item)
                            // Runs for the time left in the 15-minute window: 900000 + (-300000) =
                            // 600000, so the link hides 10 minutes from now. Ticks only log.
                            val timerFromPoint = object : CountDownTimer(afterApp + currentDifference, 3000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    Log.d("AppointmentsAdapter###", "onTick: $millisUntilFinished; item time:${item.dateTime}")
                                }

                                override fun onFinish() {
                                    Log.d("AppointmentsAdapter###", "onFinish: hideLink ; item time:${item.dateTime}")
                                    lTelemedecine.visibility = View.GONE
                                }
                            }.apply { start() }
                            // The map lets a later bind of this appointment in another row cancel
                            // the timer; the field lets this row cancel it when it is reused.
                            timersMap[item.id] = timerFromPoint
                            timer = timerFromPoint

                        } else {
                            lTelemedecine.visibility = View.GONE
                            Log.d("AppointmentsAdapter###", "do Nothing item time: ${item.dateTime}")
                        }
                    } else {
                        lTelemedecine.visibility = View.VISIBLE
                        // Starts from the waiting text with no link, which a recycled row could
                        // still hold from another appointment.
                        tvTelemedecine.setText(R.string.online_link_soon)
                        tvTelemedecine.setOnClickListener(null)

                        // Shows the link at once when the start is less than 10 minutes away or
                        // began less than 10 minutes ago. An appointment that began 10 or more
                        // minutes ago keeps the waiting text.
                        if (currentDifference < beforeApp && currentDifference + beforeApp > 0) {
                            //show
                            Log.d("AppointmentsAdapter###", "showLink ; item time:${item.dateTime}")
                            showLink(item)
                        } else if (currentDifference > beforeApp) {

                            // Fires when 10 minutes remain: a difference of 1500000 (25 minutes)
                            // gives 900000, so the link appears in 15 minutes.
                            val timerFromPoint = object : CountDownTimer(currentDifference - beforeApp, 3000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    Log.d("AppointmentsAdapter###", "onTick: $millisUntilFinished; item time:${item.dateTime}")
                                }

                                override fun onFinish() {
                                    Log.d("AppointmentsAdapter###", "onFinish: showLink ; item time:${item.dateTime}")
                                    showLink(item)
                                }
                            }.apply { start() }
                            timersMap[item.id] = timerFromPoint
                            timer = timerFromPoint
                        }
                    }
                } else {
                    lTelemedecine.visibility = View.GONE
                }

                bCancel.setGoneState(past)
                bInfo.setGoneState(!past)

                // In the past list both buttons are hidden and bInfo reports the item with past
                // true. In the upcoming list bInfo is hidden, and bCancel reports the item with
                // past false, with its gone state following whether the appointment can be
                // cancelled.
                with(bCancel) {

                    if (past) {
                        hide()
                        with(bInfo) {
                            hide()
                            setOnClickListener {  onItemActionClickListener?.invoke(item, past) }
                        }
                    } else {
                        with(bInfo) {
                            hide()
                        }
                        setOnClickListener { onItemActionClickListener?.invoke(item, past) }
                        setGoneState(!item.cancelable)
                    }
                }

                // Read only after the button states above are set; when neither button is visible,
                // displayAppointment is asked to add margin.
                val hideDivisionView = bCancel.visibility != View.VISIBLE && bInfo.visibility != View.VISIBLE

                with(item) {
                    println("zzzz $patientName;${data?.ehealthServiceRequestNumber}")
                    // The doctor is copied so that its specializations hold only this
                    // appointment's speciality, or null when there is none. Taps on the doctor are
                    // passed to onDoctorClickListener.
                    AppointmentsFragment.displayAppointment(
                        binder = include14,
                        doctor = doctor.copy(
                            specializations = speciality?.let { listOf(it) }
                        ),
                        division = division,
                        dateTime = dateTime,
                        cabinet = cabinet,
                        speciality = speciality?.name,
                        addMargin = hideDivisionView,
                        requestNumber = data?.ehealthServiceRequestNumber,
                        patientName = patientName
                    ) { onDoctorClickListener?.invoke(it) }
                }

                // Date, division and cabinet fields are enabled only in the upcoming list; the
                // edit icon is hidden in both lists.
                with(binder.include14) {
                    include12.ivEdit.hide()
                    include12.tvDate.isEnabled = past.not()
                    include12.ivDate.isEnabled = past.not()
                    fvDivisionName.isEnabled = past.not()
                    fvDivisionAddress.isEnabled = past.not()
                    fvRegistryPhoneNumber.isEnabled = past.not()
                    fvCabinet.isEnabled = past.not()
                }

                tvOnline.visibility = if (item.isTelemedicine == true) View.VISIBLE else View.GONE
                // A null flag counts as false, here and for tvOnline above.
                deletedGroup.visibility = if (item.deleted == true) View.VISIBLE else View.GONE

            }


            // Swaps the waiting text for the join text and makes a tap open the meeting. It is
            // called directly during bind and also from the upcoming timer's onFinish, where it
            // acts on this holder's views.
            fun showLink(item: Appointment) {
                binder.tvTelemedecine.text = "Долучитися до онлайн зустрічі"
                binder.tvTelemedecine.setOnClickListener {
                    val context = binder.root.context
                    openLink(context, createLink(item))
                }
            }

            private fun createLink(item: Appointment): String {
                // The staging-mode setting picks which subdomain the meeting page is loaded from.
                val domain = if (CustomApplication.appConfig.stagingMode) "preprod" else "ehealth"
                // The patient name is URL-encoded, so with its spaces it stays one query value. With
                // no patient a fixed placeholder is used.
                val userName = Uri.encode(patient?.name ?: "No name")
                // Curly braces are removed from the conference id, so "{ab12}" becomes "ab12".
                val meetingName = item.uidVideoConference?.replace("{", "")?.replace("}", "")
                // The encoded user name is sent wrapped in literal double quotes.
                return "https://$domain.videomeet.example/video/?user_name=\"$userName\"&meeting_id=$meetingName"

            }

            // Hands the URL to whichever app handles viewing it, started from the row's own
            // context.
            private fun openLink(context: Context, url: String) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Cancels each stored timer but leaves the entries in the map; call it when the list goes away
     * so that no timer keeps changing rows.
     */
    fun finishAllTimers() {
        timersMap.forEach { (_, timer) -> timer.cancel() }
    }
}
