/*
 * Runs a sort selector. A button shows the current sort name and opens or closes a list of the
 * given OrderBy values, and picking one closes the list and passes the choice to changeCallback.
 * onViewCreated wraps each OrderBy in a SortType, fills the adapter and preselects the entry
 * marked default. currentSortType reads the adapter's selection, so it can only be used after
 * onViewCreated has run.
 */
package ua.welvador.likari.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.entity.OrderBy
import ua.welvador.likari.screens.search_doctors.SortingTypeAdapter
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show

class SortDialogDelegate(
    fragment: BaseFragment<MainActivity>,
    val orderByTypes: List<OrderBy>,
    val changeCallback: (SortType) -> Unit) : BaseFragment.FragmentDelegate<MainActivity>(fragment) {

    private lateinit var tvSortName: TextView
    private lateinit var lSortingMode: RecyclerView
    private lateinit var bSort: View
    private lateinit var sortingAdapter: SortingTypeAdapter
    private var currentSortTypeIndex = 0


    override fun onViewCreated(view: View) {
        tvSortName = view.findViewById(R.id.tvSortName)
        lSortingMode = view.findViewById(R.id.lSortingMode)
        bSort = view.findViewById(R.id.bSort)

        sortingAdapter = SortingTypeAdapter()


        val orderByList = orderByTypes.map { SortType(it) }
        sortingAdapter.updateItems(orderByList)
        orderByList.firstOrNull { it.orderBy.default }?.let { sortingAdapter.selectedItem = it }

        // With no OrderBy values, the sort button is hidden and no list, adapter or listeners are
        // attached.
        if (orderByTypes.isNotEmpty()) {
            lSortingMode.layoutManager = LinearLayoutManager(view.context)
            lSortingMode.adapter = sortingAdapter
            // A pick puts the button back in its closed look (primary-tinted icon, white
            // background), shows the chosen name and then calls changeCallback.
            sortingAdapter.setOnItemClickListener { sortingType ->
                lSortingMode.hide()
                bSort.findViewById<ImageView>(R.id.imageView7).setColorFilter(view.context.resources.getColor(R.color.colorPrimary))
                bSort.setBackgroundResource(R.drawable.bg_white_rounded)
                tvSortName.text = sortingType.orderBy.name
                changeCallback(sortingType)
            }
            // Fills the label with the preselected sort type before any tap, so this needs the
            // adapter's selected item to be set by the default lookup above.
            displaySortType(currentSortType!!)
            // Each tap flips the list: when open it closes and the button turns white with a
            // primary icon; when closed it opens and the button turns blue with a white icon.
            bSort.setOnClickListener {
                if (lSortingMode.visibility == View.VISIBLE) {
                    bSort.findViewById<ImageView>(R.id.imageView7).setColorFilter(view.context.resources.getColor(R.color.colorPrimary))
                    bSort.setBackgroundResource(R.drawable.bg_white_rounded)
                    lSortingMode.hide()
                } else {
                    bSort.findViewById<ImageView>(R.id.imageView7).setColorFilter(view.context.resources.getColor(R.color.white))
                    bSort.setBackgroundResource(R.drawable.bg_blue_rounded)
                    lSortingMode.show()
                }
            }

        } else
            bSort.hide()
    }

    private fun displaySortType(sortType: SortType) {
        tvSortName.text = sortType.orderBy.name
    }


    /**
     * Reading this before onViewCreated has set sortingAdapter throws, because the property is
     * lateinit.
     */
    val currentSortType get() = sortingAdapter.selectedItem

    class SortType(val orderBy: OrderBy)

}
