/*
 * Screen for learning settings, made of a count row and three switches that each map to a
 * WordTutorSettings value. The starting values are read once when the fragment is created and
 * shown in initViews. The listeners added in initActions write every change back right away.
 * Tapping the count row opens a reused LearnSettingDialog, which returns its choice through
 * onCountSelected. The third switch also updates the setting on the server through
 * LearnSettingViewModel.
 */
package com.renrazo.wordtutor.mainprocess.learn.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.widget.switchbutton.SwitchButton
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.utils.StatsReporter
import com.renrazo.wordtutor.utils.WordTutorSettings
import com.ss.android.article.base.utils.TouchDelegateHelper

class LearnSettingFragment : BaseVmFragment(), LearnSettingListener {

    /**
     * Created on first use and reused on later opens. It is cleared in onDestroyView, so a
     * recreated view builds a fresh dialog.
     */
    private var dialog: LearnSettingDialog? = null
    private var countLayout: LinearLayout? = null
    private var countText: TextView? = null
    private var firstSwitch: SwitchButton? = null
    private var secondSwitch: SwitchButton? = null
    private var thirdSwitch: SwitchButton? = null
    private var toolbar: CommonToolbarLayout? = null
    /**
     * These are read when the instance is constructed, so a change made elsewhere while the
     * fragment exists is not picked up.
     */
    private var wordCount = WordTutorSettings.getAutoPlayTime()
    var firstEnabled = WordTutorSettings.isAutoPlaySentenceEnabled()
    var secondEnabled = WordTutorSettings.isAutoAddWordbookEnabled()
    var thirdEnabled = WordTutorSettings.isAutoSkipVideoEnabled()

    /**
     * Shows nothing if the hosting activity cannot be found or is already destroyed. The current
     * count is highlighted and the listener is set again on every show.
     */
    private fun showCountDialog() {
        if (dialog == null) {
            context?.let { dialog = LearnSettingDialog(it) }
        }
        KYViewUtils.getActivity(context)?.let {
            if (!it.isDestroyed) {
                dialog?.highlightOption(wordCount)
                dialog?.listener = this
                dialog?.show()
            }
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.l5

    override fun createViewModel(): LearnSettingViewModel = observeLoadingState()
    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        return createEmptyPresenter(context)
    }

    override fun createEmptyPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        toolbar = contentView?.findViewById(R.id.b75)
        countText = contentView?.findViewById(R.id.ayg)
        firstSwitch = contentView?.findViewById(R.id.b71)
        secondSwitch = contentView?.findViewById(R.id.bza)
        thirdSwitch = contentView?.findViewById(R.id.b9e)
        countLayout = contentView?.findViewById(R.id.ayf)

        countText?.text = getString(R.string.a7a, wordCount)
        firstSwitch?.setChecked(firstEnabled)
        secondSwitch?.setChecked(secondEnabled)
        thirdSwitch?.setChecked(thirdEnabled)

        toolbar?.setTitle(getString(R.string.vi))
        toolbar?.getTextView(4)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Called by the dialog with 1, 2 or 3. Choosing 2 sets wordCount to 2, rewrites the label and
     * stores 2 as the auto-play time. It then closes the dialog, so the next open highlights the
     * second button.
     */
    override fun onCountSelected(count: Int) {
        wordCount = count
        countText?.text = getString(R.string.a7a, wordCount)
        WordTutorSettings.setAutoPlayTime(wordCount)
        dialog?.dismiss()
    }

    override fun initActions(contentView: View?) {
        //for easy touch
        TouchDelegateHelper.getInstance(countText).delegate(6.toPxF())

        countLayout?.setOnClickListener {
            showCountDialog()
        }

        // Each switch gets the same enlarged touch area as the count label before its change
        // listener is attached.
        TouchDelegateHelper.getInstance(firstSwitch).delegate(6.toPxF())
        firstSwitch?.setOnCheckedChangeListener { _, isChecked ->
            firstEnabled = isChecked
            WordTutorSettings.setAutoPlaySentenceEnabled(firstEnabled)
        }
        TouchDelegateHelper.getInstance(secondSwitch).delegate(6.toPxF())
        // Besides saving locally, this switch triggers a settings sync at once. The third switch
        // syncs only after its server update responds.
        secondSwitch?.setOnCheckedChangeListener { _, isChecked ->
            secondEnabled = isChecked
            WordTutorSettings.setAutoAddWordbookEnabled(secondEnabled)
            StatsReporter.WordTutorSync.syncSettings()
        }
        TouchDelegateHelper.getInstance(thirdSwitch).delegate(6.toPxF())
        // The cast depends on viewModel being the LearnSettingViewModel that createViewModel
        // returns.
        thirdSwitch?.setOnCheckedChangeListener { _, isChecked ->
            thirdEnabled = isChecked
            WordTutorSettings.setAutoSkipVideoEnabled(thirdEnabled)
            (viewModel as LearnSettingViewModel).updateUserSetting(thirdEnabled)
        }
    }

    override fun initData() {
    }

    fun observeLoadingState(): LearnSettingViewModel {
        return ViewModelProvider(this).get(LearnSettingViewModel::class.java)
    }

    /**
     * Dismisses the dialog before the view is torn down, so it does not stay on screen after the
     * view is gone.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

}
