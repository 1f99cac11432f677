/*
 * Shows one appointment passed in as a navigation argument: the doctor's avatar, name and
 * specialization, and the appointment date. The view binding exists only between onCreateView and
 * onDestroyView. onViewCreated fills the views from args once the binding is inflated, and the
 * toolbar delegate is added to the base fragment's delegate list.
 */
package ua.welvador.likari.screens.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide

import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyAppGlideModule
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentAppointmentBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.entity.Appointment

class AppointmentFragment : BaseFragment<MainActivity>() {

    private var _binding: FragmentAppointmentBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding: FragmentAppointmentBinding get() = _binding !!
    val args: AppointmentFragmentArgs by navArgs()

    val toolbarDelegate: ToolbarDelegate = ToolbarDelegate(
        this,
        R.string.appointment,
        R.drawable.ic_appointments
    )

    // Extends the base fragment's delegate list with the toolbar delegate
    override val delegates: MutableList<BaseFragment.FragmentDelegate<MainActivity>> by lazy {
        // Because the property is lazy, the toolbar delegate is appended once, on first access,
        // not each time the list is read.
        super.delegates.apply { add(toolbarDelegate) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppointmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        display(args.appointment)
    }

    fun display(appointment: Appointment){
        with(binding) {
            Glide.with(ivDoctorAvatar)
                .setDefaultRequestOptions(MyAppGlideModule.doctorDefaultRequestOptions)
                .load(appointment.doctor.avatarUrl)
                .into(ivDoctorAvatar)
            tvDoctorName.text = appointment.doctor.fullName
            // A null specialization leaves the text view empty.
            tvDoctorSpeciality.text = appointment.doctor.specialization?.name
            // Only the date part is shown; the time of day is dropped.
            tvDate.text = appointment.dateTime.toLocalDate().format(MyApplication.DATE_FORMAT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold on to the destroyed view.
        _binding = null
    }
}
