/*
 * Feeds a ViewPager fragments and titles from a list of PageEntry items, and answers each pager
 * query by indexing that list. Each overridden method first lets a Robust patch take the call
 * through PatchProxy, then falls back to its own body.
 */
package com.renrazo.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Every page title and fragment is read from entries by position. entries starts empty, so the
 * pager sees no pages until some are put in.
 */
class SimpleFragmentPagerAdapter protected constructor(fm: androidx.fragment.app.FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * The pager's positions index straight into this list, so a position at or past its size
     * throws IndexOutOfBoundsException.
     */
    private var entries: ArrayList<PageEntry> = ArrayList()

    override fun getPageTitle(position: Int): CharSequence? {
        if (PatchProxy.isSupport(arrayOf<Any>(position), this, changeQuickRedirect, false, 12322, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), CharSequence::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(position), this, changeQuickRedirect, false, 12322, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), CharSequence::class.java) as CharSequence
        }
        return entries[position].title
    }

    override fun getItem(position: Int): Fragment {
        if (PatchProxy.isSupport(arrayOf<Any>(position), this, changeQuickRedirect, false, 12323, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Fragment::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(position), this, changeQuickRedirect, false, 12323, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Fragment::class.java) as Fragment
        }
        return entries[position].fragment
    }

    override fun getCount(): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12324, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12324, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!) as Int).toInt()
        }
        return entries.size
    }

    /**
     * Returning POSITION_NONE for every object tells the pager, on notifyDataSetChanged, that each
     * current page is gone, so it rebuilds every page instead of keeping any in place.
     */
    override fun getItemPosition(`object`: Any): Int {
        if (PatchProxy.isSupport(arrayOf(`object`), this, changeQuickRedirect, false, 12325, arrayOf<Class<*>>(Any::class.java), Int::class.javaPrimitiveType!!)) {
            return (PatchProxy.accessDispatch(arrayOf(`object`), this, changeQuickRedirect, false, 12325, arrayOf<Class<*>>(Any::class.java), Int::class.javaPrimitiveType!!) as Int).toInt()
        }
        return POSITION_NONE
    }

    companion object {

        /**
         * Each PatchProxy guard passes this field with a method id; when isSupport reports true,
         * the result of accessDispatch is returned instead of running the method body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class PageEntry {
        lateinit var title: String
            private set
        /**
         * Both properties are lateinit with private setters, so only PageEntry can assign them,
         * and reading one before it is set throws UninitializedPropertyAccessException.
         */
        lateinit var fragment: Fragment
            private set
    }
}
