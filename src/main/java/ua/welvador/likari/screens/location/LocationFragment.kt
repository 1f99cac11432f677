/*
 * Shows a location prompt and then moves on to the city chooser, passing whether coarse location
 * is available. The location button starts the system permission request, and its Boolean result
 * goes straight to navigateToChooseCity. The other button calls that method directly. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.location

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import ua.welvador.likari.MainActivity
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentLocationBinding

class LocationFragment : BaseFragment<MainActivity>() {
    private var _binding: FragmentLocationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so touch it only while the view
     * exists.
     */
    private val binding: FragmentLocationBinding get() = _binding!!
    /** Asks Android for coarse location; the answer decides locationGranted. */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::navigateToChooseCity)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bLocation.setOnClickListener {
            // The location button forwards the permission result, while "not now" always sends
            // false.
            locationPermission.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        binding.bNotNow.setOnClickListener {
            navigateToChooseCity(false)
        }
    }

    /**
     * Wraps the flag in the generated direction, which stores it in the argument Bundle under
     * locationGranted.
     */
    private fun navigateToChooseCity(locationGranted: Boolean) {
        findNavController().navigate(
            LocationFragmentDirections.actionLocationFragmentToChooseCityFragment(
                locationGranted = locationGranted
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be freed while the fragment object
        // itself can still stay on the back stack.
        _binding = null
    }

}
