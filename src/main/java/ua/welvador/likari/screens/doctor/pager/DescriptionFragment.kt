/*
 * Shows a doctor's description text taken from the fragment arguments. newInstance stores the
 * text, onCreate reads it back, and onViewCreated binds it along with the visibility of a no-data
 * view that depends on whether the text is blank.
 */
package ua.welvador.likari.screens.doctor.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ua.welvador.likari.databinding.FragmentDoctorDescriptionBinding
import ua.welvador.likari.utility.pure.setGoneState

class DescriptionFragment : Fragment() {

    // view binding
    private var _binding: FragmentDoctorDescriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var description: String

    companion object {
        fun newInstance(description: String) = DescriptionFragment().apply {
            val arg = Bundle()
            // The key is the simple class name of String, and onCreate must read with the same
            // key.
            arg.putString(String::class.java.simpleName, description)
            arguments = arg
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if the key is absent, and if arguments are null the property stays
            // uninitialised, so instances must come from newInstance.
            description = it.getString(String::class.java.simpleName)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDoctorDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvDecription.setText(description)
            tvNoData setGoneState description.isBlank().not()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
