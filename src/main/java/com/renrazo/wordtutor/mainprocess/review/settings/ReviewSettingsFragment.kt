/*
 * Binds the smart review switch, and one switch per exercise type, straight to WordTutorSettings,
 * writing each change at once with no save step. The type switches are built in code from a string
 * array: the n-th label owns bit 4 shifted left n times in the capability mask.
 */
package com.renrazo.wordtutor.mainprocess.review.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.utils.WordTutorSettings

/**
 * The review settings (//word_tutor/review_settings): smart review on or off, and which exercise
 * types the review asks the server for (the bits of WordTutorSettings' exercise capability mask).
 */
class ReviewSettingsFragment : BaseVmFragment() {

    override fun createViewModel(): BaseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)

    override fun getContentViewLayoutId(): Int = R.layout.word_tutor_review_settings

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        val toolbar = contentView?.findViewById<CommonToolbarLayout>(R.id.review_settings_toolbar)
        toolbar?.setChildViewRes(4, "", R.drawable.a76)
        toolbar?.setTitle(getString(R.string.review_settings_title))
        // Action 4 is the back icon set two lines above.
        toolbar?.setOnToolbarActionClickListener { if (it == 4) activity?.onBackPressed() }

        contentView?.findViewById<Switch>(R.id.review_settings_smart)?.apply {
            isChecked = WordTutorSettings.isSmartReview()
            setOnCheckedChangeListener { _, checked -> WordTutorSettings.setSmartReview(checked) }
        }

        // Without the type list, the page keeps only the smart review switch.
        val typeList = contentView?.findViewById<LinearLayout>(R.id.review_settings_types) ?: return
        val labels = resources.getStringArray(R.array.review_settings_exercise_types)
        // One switch per bit of the default mask (4 ... 1024), in bit order.
        var bit = 4L
        for (label in labels) {
            // Copied for each label, because a listener capturing the shared var would see only
            // its last value.
            val mask = bit
            typeList.addView(Switch(context).apply {
                text = label
                // Infix and binds tighter than !=, so this tests only the switch's own bit; for
                // example, mask 8 on 28 gives 8, so the switch is checked.
                isChecked = WordTutorSettings.getExerciseCapable() and mask != 0L
                setOnCheckedChangeListener { _, checked ->
                    val current = WordTutorSettings.getExerciseCapable()
                    // Reads the mask at toggle time so the other switches' bits are kept; for
                    // example, turning 8 off in 28 leaves 20, and turning it back on gives 28.
                    WordTutorSettings.setExerciseCapable(if (checked) current or mask else current and mask.inv())
                }
            })
            bit = bit shl 1
        }
    }
}
