/*
 * Backs a fragment pager with a list of title and fragment pairs, and reads the count, titles and
 * fragments from that list by position.
 */
package com.renrazo.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

class SimpleFragmentPagerAdapter protected constructor(fm: androidx.fragment.app.FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * The list starts empty, and positions index it directly, so any position outside 0 until size
     * throws.
     */
    private var pages: ArrayList<PageItem>

    init {
        pages = ArrayList()

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].title
    }

    override fun getItem(position: Int): Fragment {
        return pages[position].fragment
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * POSITION_NONE makes the pager recreate its fragments whenever the data set changes
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Pairs one tab title with the fragment shown on that page.
     */
    class PageItem(val title: String, val fragment: Fragment)


}
