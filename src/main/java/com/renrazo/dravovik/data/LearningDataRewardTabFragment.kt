/*
 * Shows three counts (words, dialogues and sentences) from a LearnDataDetailEntity passed in the
 * fragment arguments, choosing weekly or total figures by an int type argument. initViews sets the
 * typeface of the three TextViews and initData fills their text. Both look the views up through
 * getCachedView, which keeps findViewById results in the views map until onDestroyView empties it.
 * Each method with a PatchProxy check first asks whether changeQuickRedirect supplies a
 * replacement; if it does, that result is returned instead of running the body.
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
import com.renrazo.common.typeface.TypefaceProvider
import com.renrazo.dravovik.entities.learning_data.LearnDataDetailEntity
import com.renrazo.dravovik.studyplan.R

public class LearningDataRewardTabFragment : BaseFragment<MvpPresenter<*>>() {
    /**
     * Map from view id to the View found for it. It stays null until the first getCachedView call
     * and is emptied, not dropped, in onDestroyView.
     */
    private var views: HashMap<Int, View>? = null

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createRewardPresenter(context)
    }

    override fun getLayoutId(): Int = R.layout.learning_data_reward_tab_fragment
    /**
     * Builds the presenter that createPresenter returns and passes the context through as given,
     * even when it is null.
     */
    fun createRewardPresenter(context: Context?): RewardTabPresenter {
        return if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 15590, arrayOf(Context::class.java), RewardTabPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 15590, arrayOf(Context::class.java), RewardTabPresenter::class.java) as RewardTabPresenter
        } else {
            RewardTabPresenter(context)
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 15591, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 15591, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            (getCachedView(R.id.tvWord) as TextView).typeface = TypefaceProvider.getTypeface()
            (getCachedView(R.id.tvDialogue) as TextView).typeface = TypefaceProvider.getTypeface()
            (getCachedView(R.id.tvSentence) as TextView).typeface = TypefaceProvider.getTypeface()
        }
    }

    override fun initData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15592, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 15592, arrayOf(), Void.TYPE)
        } else {
            // When the fragment has no arguments, the three TextViews keep whatever text the
            // layout gives them.
            val arguments = getArguments()
            if (arguments != null) {
                // A missing entity ends initData early, so the views are left unfilled rather than
                // showing zeros.
                val data = arguments?.getParcelable<LearnDataDetailEntity>("learning_data_reward")
                // An absent key gives 0, which selects the weekly figures below. Any other value,
                // such as 1, selects the totals.
                val type = arguments?.getInt("learning_data_reward_type", 0)
                if (data == null) {
                    return
                }
                if (type == 0) {

                    (getCachedView(R.id.tvWord) as TextView).text = data.weeklyVocab.toString()
                    (getCachedView(R.id.tvDialogue) as TextView).text = data.weeklyDialogue.toString()
                    (getCachedView(R.id.tvSentence) as TextView).text = data.weeklySentence.toString()

                } else {
                    (getCachedView(R.id.tvWord) as TextView).text = data.totalVocab.toString()
                    (getCachedView(R.id.tvDialogue) as TextView).text = data.totalDialogue.toString()
                    (getCachedView(R.id.tvSentence) as TextView).text = data.totalSentence.toString()
                }
            }
        }
    }

    /**
     * Returns the cached View for id i. Otherwise it searches the fragment's root view and caches
     * the result only when a view is found, so a miss is retried on the next call. It returns null
     * when getView() is null or the id is absent. The callers cast the result to TextView without
     * a null check, so they need the view to exist.
     */
    fun getCachedView(i: Int): View? {
        if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 15593, arrayOf(Int::class.java), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 15593, arrayOf(Int::class.java), View::class.java) as View?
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

    override fun initActions(view: View?) {
        // EMPTY
    }

    fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15594, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 15594, arrayOf(), Void.TYPE)
        } else {
            views?.clear()
        }
    }

    /**
     * The cache is cleared after the view hierarchy is torn down, so that a recreated view never
     * gets Views from the destroyed one.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
