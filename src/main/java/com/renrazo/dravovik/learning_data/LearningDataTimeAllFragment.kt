/*
 * Shows a total study time split into hours and minutes, plus a line of text, both read from the
 * fragment arguments. initData converts the long under the time key to fill tvHour and tvMinute,
 * then sets tvContent from the lazily read content string.
 */
package com.renrazo.dravovik.learning_data

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.data.TimeAllPresenter as LearningDataTimeAllPresenter
import kotlinx.android.synthetic.main.learning_data_time_all_fragment.*

class LearningDataTimeAllFragment : BaseFragment<MvpPresenter<*>>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(context: Context?): MvpPresenter<*>? =
            newPresenter(context)

    override fun initActions(root: View?) {
    }

    override fun getLayoutId(): Int =
            R.layout.learning_data_time_all_fragment

    protected open fun newPresenter(context: Context?): LearningDataTimeAllPresenter {
        return LearningDataTimeAllPresenter(context)
    }

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
    }

    override fun initData() {

        val bundle: Bundle? = arguments
        if (bundle != null) {
            val time = bundle.getLong("learning_data_time_all", 0)

            // The value is treated as seconds: 9000 gives 150 minutes, so 2 hours and 30 minutes,
            // and leftover seconds are dropped.
            val hour: Long = (time / 60) / 60
            tvHour.text = hour.toString()

            val minutes: Long = (time / 60) % 60
            tvMinute.text = minutes.toString()
        }
        
        // Runs even without arguments; content then falls back to an empty string.
        tvContent.text = content
    }

    private val content by lazy {
        val bundle = arguments ?: return@lazy ""
        bundle.getString("learning_data_time_content") ?: ""
    }
}
