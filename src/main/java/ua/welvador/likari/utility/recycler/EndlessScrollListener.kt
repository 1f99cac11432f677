/*
 * Paging trigger that checks on every scroll callback of a list using LinearLayoutManager; other
 * layout managers are ignored. The page and total counters live in the listener, so each list
 * needs its own instance.
 */
package ua.welvador.likari.utility.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last visible item is within visibleThreshold of the end. After
 * asking it waits until the list grows; a list that shrinks starts over from page 1.
 */
open class EndlessScrollListener(private val listener: OnLoadMoreListener) : RecyclerView.OnScrollListener() {

    /**
     * Open, so subclasses can ask earlier or later; a larger value asks sooner.
     */
    open val visibleThreshold: Int = 5

    private var currentPage = 0
    private var previousTotal = 0
    /**
     * Starts true, so the first growth from 0 items counts as page 1 arriving before any request
     * is made.
     */
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val total = layoutManager.itemCount
        // A shrink resets the page count. loading stays true only when the list became empty, so
        // its refill is awaited as page 1.
        if (total < previousTotal) {
            currentPage = 0
            previousTotal = total
            loading = total == 0
        }
        // Growth ends the wait: the new size is remembered, and the page that arrived is counted.
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
            currentPage++
        }
        // With 50 items and a threshold of 5, a last visible position of 45 gives 45 + 5 >= 50,
        // which asks for page currentPage + 1 and passes 50.
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= total) {
            loading = true
            listener.onLoadMore(currentPage + 1, total)
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore(page: Int, totalItemsCount: Int)
    }
}
