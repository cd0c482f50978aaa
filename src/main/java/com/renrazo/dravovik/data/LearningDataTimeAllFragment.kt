/*
 * Shows total study time, given as a seconds count in the arguments, split into whole hours and
 * remaining minutes, together with a text also read from the arguments. initData writes these into
 * TextViews found through getCachedView, which caches findViewById results until onDestroyView
 * clears the map. The text is read once through the lazy content property and reached through
 * getContent2. Methods with a PatchProxy check defer to changeQuickRedirect when it supplies a
 * replacement.
 */
package com.renrazo.dravovik.data

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.common.BaseFragment
import com.renrazo.dravovik.studyplan.R

public class LearningDataTimeAllFragment : BaseFragment<MvpPresenter<*>>() {
    private var views: HashMap<Int, View>? = null

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createTimeAllPresenter(context)
    }

    override fun getLayoutId(): Int = R.layout.learning_data_time_all_fragment


    fun createTimeAllPresenter(context: Context?): TimeAllPresenter {
        return if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 15596, arrayOf(Context::class.java), TimeAllPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 15596, arrayOf(Context::class.java), TimeAllPresenter::class.java) as TimeAllPresenter
        } else {
            TimeAllPresenter(context)
        }
    }

    override fun initData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15597, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 15597, arrayOf(), Void.TYPE)
        } else {
            val arguments = getArguments()
            // With null arguments the hour and minute views keep their layout text, but tvContent
            // is still set, to an empty string.
            if (arguments != null) {
                val timeAll = arguments.getLong("learning_data_time_all", 0)
                // Integer division, so 7384 seconds gives 7384/60 = 123, then 123/60 = 2 hours.
                // Hours are not capped at 24: 90000 seconds shows 25.
                val hour = (timeAll / 60 / 60).toString()
                (getCachedView(R.id.tvHour) as TextView).text = hour
                // For 7384 seconds, 123 % 60 = 3 minutes. The leftover 4 seconds are not shown.
                val minute = (timeAll / 60 % 60).toString()
                (getCachedView(R.id.tvMinute) as TextView).text = minute
            }
            (getCachedView(R.id.tvContent) as TextView).text = getContent2()
        }
    }

    /**
     * The value is computed on first access and then kept for the life of this fragment instance,
     * so later changes to the arguments are not seen. A missing key or null arguments both yield
     * an empty string.
     */
    private val content: String by lazy {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15600, arrayOf(), String::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 15600, arrayOf(), String::class.java) as String
        } else {
            var data: String? = ""
            val arguments = getArguments()
            if (arguments != null) {
                data = arguments.getString("learning_data_time_content");
            }
            val content = data ?: ""
            content
        }
    }
    /**
     * Routes reads of content through a PatchProxy check, so that the lazy value can be replaced
     * without touching the property.
     */
    private fun getContent2(): String {
        return if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15595, arrayOf(), String::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 15595, arrayOf(), String::class.java) as String
        } else {
            content
        }
    }


    /**
     * Same caching as the lookup in the reward tab: hits are served from views, misses call
     * findViewById and are stored only when found, and null comes back when there is no root view
     * or no matching id.
     */
    fun getCachedView(i: Int): View? {
        if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 15598, arrayOf(Int::class.java), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 15598, arrayOf(Int::class.java), View::class.java) as View?
        } else {
            views ?: run {
                views = HashMap()
            }
            var validView = views?.get(i)
            if (validView == null) {
                validView = getView()?.findViewById(i)
                validView?.let { views?.put(i, it) }
            }
            return validView
        }
    }

    /**
     * No setup is done here. All text, including tvContent, is written in initData.
     */
    public override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // EMPTY
    }

    override fun initActions(view: View?) {
        // EMPTY
    }

    fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15599, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 15599, arrayOf(), Void.TYPE)
        } else {
            views?.clear()
        }
    }

    /**
     * Clearing after super.onDestroyView keeps Views of the destroyed hierarchy from being
     * returned once the view is recreated.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {

        /**
         * Static field handed to every PatchProxy check in this class. The check decides from it
         * whether a replacement runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
