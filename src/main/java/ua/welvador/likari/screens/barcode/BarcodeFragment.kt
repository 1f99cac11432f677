/*
 * Shows the selected patient's name, phone and code with a scannable image that can be switched
 * between barcode and QR form. The cached patient from UserRepository is shown at once and then
 * replaced by the copy from UserRepository.getPatient. updateCode loads the image for the current
 * modeQr through AppRepository.getBitmap. The mode button flips modeQr and reruns displayMode and
 * updateCode, so the icon and the image stay in step.
 */
package ua.welvador.likari.screens.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentBarcodeBinding
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.Toaster
import ua.welvador.likari.utility.utils.attachProgressbar

class BarcodeFragment : BaseFragment<MainActivity>() {
    private var _binding: FragmentBarcodeBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be read while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentBarcodeBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bCross.setOnClickListener { findNavController().popBackStack() }

        binding.bMode.setOnClickListener {
            // The image is requested again because the URL from getBarcodeUrl depends on modeQr.
            modeQr = !modeQr
            displayMode()
            updateCode()
        }
        displayMode()

        // UserRepository.selectedPatient must be set before this screen opens, or the !! throws.
        // Its fields fill the screen before the fresh copy arrives.
        displayPatient(UserRepository.selectedPatient!!)

        subscribeManaged(
            UserRepository.getPatient(UserRepository.selectedPatient!!.id), {
                displayPatient(it)
            }, {
                applyErrorToastMixin(it)
            }
        )
        updateCode()
    }
    /**
     * Starts false, so the barcode form is shown first.
     */
    private var modeQr = false

    private fun displayMode() {
        // The icon and label name the other form: with modeQr false they show the QR choice that a
        // tap switches to.
        if (!modeQr) {
            binding.ivCodeIcon.setImageResource(R.drawable.ic_qr)
            binding.tvMode.setText(R.string.barcode_qr)
        } else {
            binding.ivCodeIcon.setImageResource(R.drawable.ic_barcode)
            binding.tvMode.setText(R.string.barcode_barcode)
        }
    }

    private fun updateCode() {
        // Clears the previous image so the old code is not visible while the new one loads.
        binding.ivBarcode.setImageBitmap(null)
        subscribeManaged(
            AppRepository.getBitmap(UserRepository.selectedPatient!!.getBarcodeUrl(modeQr))
                .attachProgressbar(binding.progressBar),
            {
                binding.ivBarcode.setImageBitmap(it)
            },
            {
                // A failed bitmap load gets its own barcode_error message; every other error goes
                // to the shared error toast.
                if (it is AppRepository.FailedToLoadBitmapException) {
                    Toaster.showResource(R.string.barcode_error)
                } else {
                    applyErrorToastMixin(it)
                }
            }
        )
    }


    private fun displayPatient(patient: Patient) {
        binding.tvFio.setText(patient.name)
        binding.tvPhoneNumber.setText(patient.phoneNumber)
        binding.tvCode.setText(patient.code?.code)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
