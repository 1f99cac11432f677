/*
 * Lets the user pick the city stored in UserRepository.city and then moves on to the main screen.
 * When the navigation argument says location access was granted, reload asks LocationRepository
 * for a position and AppRepository for the city there, and offers a found city for confirmation.
 * Otherwise, or when that city is discarded, loadCitiesList shows every city from AppRepository in
 * a RecyclerView. A list tap and the confirm button both store the city and use the same
 * navigation action.
 */
package ua.welvador.likari.screens.choose_city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.reactivex.Single
import ua.welvador.likari.MainActivity
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.FragmentChooseCityBinding
import ua.welvador.likari.databinding.ItemCityBinding
import ua.welvador.likari.entity.City
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.LocationRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.pure.Optional
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setLinearLayoutManager
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.recycler.BaseAdapter
import ua.welvador.likari.utility.utils.RxUtils
import ua.welvador.likari.utility.utils.attachProgressbar
import ua.welvador.likari.utility.utils.disableClicksWhenLoading

class ChooseCityFragment : BaseFragment<MainActivity>() {
    private var _binding: FragmentChooseCityBinding? = null
    private val binding get() = _binding!!

    /**
     * Read lazily from the fragment arguments; if locationGranted is missing,
     * ChooseCityFragmentArgs.fromBundle throws.
     */
    private val args: ChooseCityFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentChooseCityBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCities.setLinearLayoutManager(requireContext())
        binding.rvCities.adapter = adapter
        adapter.setOnItemClickListener {
            UserRepository.city = it
            findNavController().navigate(ChooseCityFragmentDirections.actionChooseCityFragmentToMainFragment())
        }
        // The error text and retry button appear only after the list request fails; they are
        // hidden again before the new attempt.
        binding.refresh.setOnClickListener {
            binding.refresh.hide()
            binding.textError.hide()
            reload()
        }
        reload()
    }

    fun reload() {
        subscribeManaged(
            RxUtils.initialSingle().flatMap {
                // Without permission no location is requested, and the empty result sends the
                // success handler down the list path.
                if (args.locationGranted) {
                    LocationRepository.getLocation(mainActivity()).flatMap {
                        // An empty location yields an empty city, which also ends in the full
                        // list.
                        if (it.isNotEmpty()) {
                            AppRepository.getCityByLocation(it.get())
                        } else {
                            Single.just(Optional.nullValue<City>())
                        }
                    }
                        // Fall back to the full list when the location lookup fails
                        .doOnError {
                            loadCitiesList()
                        }
                } else {
                    Single.just(Optional.nullValue<City>())
                }
            },
            {
                if (it.isNotEmpty()) {
                    // This branch hides the progress bar itself, since loadCitiesList and its
                    // attachProgressbar are not called here.
                    binding.progressBar.hide()
                    displayChosenCity(it.get())
                } else {
                    loadCitiesList()
                }
            },
            {
                applyErrorToastMixin(it)
            }
        )
    }

    private fun loadCitiesList() {
        // The local copy keeps the binding in use when the callbacks were set up, so they do not
        // call the getter, which throws after onDestroyView.
        val binding = binding
        subscribeManaged(
            AppRepository.cities
                .attachProgressbar(binding.progressBar)
                .disableClicksWhenLoading(binding.lCityChosen.bDiscardCity, binding.lCityChosen.bConfirmCity),
            {
                // Switching to the list hides the chosen-city panel, the reverse of
                // displayChosenCity.
                binding.lCityChosen.root.hide()
                binding.rvCities.show()
                adapter.updateItems(it)
            },
            {
                binding.textError.show()
                binding.refresh.show()
                applyErrorToastMixin(it)
            }
        )
    }

    private fun displayChosenCity(city: City) {
        binding.rvCities.hide()
        with(binding.lCityChosen) {
            root.show()
            tvCityName.setText(city.name)
            tvOblast.setText(city.region.name)
            // The listeners are set again on each call and capture this city, so confirm stores
            // the city shown last.
            bConfirmCity.setOnClickListener {
                UserRepository.city = city
                findNavController().navigate(ChooseCityFragmentDirections.actionChooseCityFragmentToMainFragment())
            }
            bDiscardCity.setOnClickListener {
                loadCitiesList()
            }
        }

    }

    /**
     * Created with the fragment rather than with the view, so it outlives onDestroyView and is
     * attached to the new RecyclerView in onViewCreated.
     */
    private val adapter = object : RecyclerAdapter<City>() {
        override fun createViewHolder(
            parent: ViewGroup,
            baseClickListener: (position: Int) -> Unit
        ): BaseAdapter.BaseVh<City> = ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { VhText(it.root, baseClickListener) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
