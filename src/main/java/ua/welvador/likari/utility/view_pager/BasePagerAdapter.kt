/*
 * Declares an abstract PagerAdapter base that adds no members of its own.
 */
package ua.welvador.likari.utility.view_pager

import androidx.viewpager.widget.PagerAdapter

abstract class BasePagerAdapter : PagerAdapter()
