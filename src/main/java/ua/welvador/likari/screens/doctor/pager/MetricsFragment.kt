/*
 * Shows a doctor's metrics in a vertical list, with a no-data label when the list is empty.
 * newInstance stores the list in the arguments under the key "Metric", and onCreate reads it back
 * before the view exists. onViewCreated then attaches the adapter and loads that list into it. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package ua.welvador.likari.screens.doctor.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.FragmentDoctorMetricsBinding
import ua.welvador.likari.databinding.ItemMetricBinding
import ua.welvador.likari.entity.Metric
import ua.welvador.likari.utility.pure.goneIfNull
import ua.welvador.likari.utility.pure.nullIfEmpty
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.recycler.BaseAdapter

class MetricsFragment : BaseFragment<MainActivity>() {

    private var _binding: FragmentDoctorMetricsBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * It must be assigned in onCreate before onViewCreated reads it, so the arguments must carry
     * the "Metric" list.
     */
    private lateinit var metrics: List<Metric>

    /**
     * The adapter is a field, so the same instance is reattached and refilled whenever the view is
     * recreated.
     */
    private val adapter = object : RecyclerAdapter<Metric>() {
        override fun createViewHolder(
            parent: ViewGroup,
            baseClickListener: (position: Int) -> Unit
        ): BaseAdapter.BaseVh<Metric> {
            val binding = ItemMetricBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : VhText<Metric>(binding.root, baseClickListener) {
                override fun bind(item: Metric) {
                    // Views are looked up by id on each bind instead of through the inflated
                    // binding.
                    containerView.findViewById<TextView>(R.id.tvMetricName).text = item.name
                    containerView.findViewById<TextView>(R.id.tvMetricValue).text = item.value
                    containerView.findViewById<TextView>(R.id.tvMetricUnit).text = item.unit
                    containerView.findViewById<TextView>(R.id.tvMetricDescription).apply {
                        text = item.description
                        // An empty description is turned into null first, so goneIfNull treats it
                        // the same as a missing one.
                        goneIfNull(item.description.nullIfEmpty())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            metrics = bundle.getParcelableArrayList<Metric>("Metric")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentDoctorMetricsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMetrics.layoutManager = LinearLayoutManager(mainActivity())
        binding.rvMetrics.adapter = adapter
        adapter.updateItems(metrics)
        // The no-data label's visibility follows whether the list has any items.
        binding.tvNoData.setGoneState(metrics.isNotEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(metrics: List<Metric>): MetricsFragment {
            return MetricsFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // only that type, and the key must match the one onCreate reads.
                    putParcelableArrayList("Metric", ArrayList(metrics))
                }
            }
        }
    }

}
