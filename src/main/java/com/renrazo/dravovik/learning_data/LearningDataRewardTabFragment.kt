/*
 * Shows three counts from a LearnDataDetailEntity passed in the fragment arguments, in one of two
 * modes. initViews sets the typeface on the three text views. initData reads the entity and an int
 * type from the arguments, then fills the views with either the weekly or the total counts.
 */
package com.renrazo.dravovik.learning_data

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.common.typeface.TypefaceProvider
import com.renrazo.dravovik.R
import com.renrazo.dravovik.data.RewardTabPresenter as LearningDataRewardPresenter
import com.renrazo.dravovik.entities.learning_data.LearnDataDetailEntity
import kotlinx.android.synthetic.main.learning_data_reward_tab_fragment.*

class LearningDataRewardTabFragment : BaseFragment<MvpPresenter<*>>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(context: Context?): MvpPresenter<*>? =
            newPresenter(context)

    override fun initActions(root: View?) {
    }

    override fun getLayoutId(): Int =
            R.layout.learning_data_reward_tab_fragment

    protected open fun newPresenter(context: Context?): LearningDataRewardPresenter {
        return LearningDataRewardPresenter(context)
    }

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        tvWord.typeface = TypefaceProvider.getTypeface()
        tvDialogue.typeface = TypefaceProvider.getTypeface()
        tvSentence.typeface = TypefaceProvider.getTypeface()
    }

    override fun initData() {

        // With no arguments, or no parcelable under the key, initData returns early and the views
        // keep whatever text the layout gives them.
        val bundle = arguments ?: return

        val entity = bundle.getParcelable<LearnDataDetailEntity>("learning_data_reward")
        val type = bundle.getInt("learning_data_reward_type", 0)

        entity ?: return
        // Type 0, also the default when the key is absent, selects the weekly fields; any other
        // value, such as 1, selects the totals.
        if (type == 0) {
            tvWord.text = entity.weeklyVocab.toString()
            tvDialogue.text = entity.weeklyDialogue.toString()
            tvSentence.text = entity.weeklySentence.toString()

        } else {
            tvWord.text = entity.totalVocab.toString()
            tvDialogue.text = entity.totalDialogue.toString()
            tvSentence.text = entity.totalSentence.toString()
        }
    }
}
