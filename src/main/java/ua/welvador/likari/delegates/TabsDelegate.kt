/*
 * Keeps a row of tab views, a ViewPager and a sliding indicator view in step, so that tapping a
 * tab or swiping a page selects the same index in both. The selected index is stored as the
 * StateDelegate's Int state. onViewCreated must run first to find the views and attach the
 * listeners, and onTabsLoaded then restores the stored index. selectTabView highlights exactly one
 * tab and resizes and moves the indicator under it.
 */
package ua.welvador.likari.delegates

import android.view.View
import androidx.viewpager.widget.ViewPager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.base.delegates.StateDelegate
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.utility.pure.applyLayoutParams

class TabsDelegate(
    fragment: BaseFragment<MainActivity>,
    val tabViewsIds: List<Int>,
    val pagerId: Int,
    val indicatorId: Int
) : StateDelegate<Int>(fragment) {

    private lateinit var tabViews: List<View>
    private lateinit var indicator: View
    private lateinit var pager: ViewPager

    override fun onViewCreated(view: View) {
        pager = view.findViewById(pagerId)
        indicator = view.findViewById(indicatorId)

        tabViews = tabViewsIds.map { view.findViewById(it) }

        tabViews.forEachIndexed { i, tabView ->
            tabView.setOnClickListener {
                selectTabView(it)
                state = i
                pager.currentItem = i
            }
        }

        pager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                state = position
                selectTabView(tabViews[position])
            }

        })
    }

    /** Selects the saved tab (or the first one) without animation. */
    fun onTabsLoaded() {
        // With no saved state this gives 0. A saved 2 selects the third id in tabViewsIds and page
        // 2.
        val tabId = state ?: 0
        val selectedView = tabViews[tabId]
        selectTabView(selectedView, false)
        pager.setCurrentItem(tabId, false)
    }

    /**
     * Every tab is cleared before one is marked, so only one stays selected. The indicator takes
     * the tab's width and moves to its x, over 100 ms or, without animation, at once.
     */
    private fun selectTabView(view: View, animation: Boolean = true) {
        tabViews.forEach { it.isSelected = false }
        view.isSelected = true
        if (animation) {
            indicator.applyLayoutParams { it.width = view.width }
            indicator.animate()
                .x(view.x)
                .setDuration(100)
                .start()
        } else {
            indicator.applyLayoutParams { it.width = view.width }
            indicator.animate()
                .x(view.x)
                .setDuration(0)
                .start()
        }
    }
}
