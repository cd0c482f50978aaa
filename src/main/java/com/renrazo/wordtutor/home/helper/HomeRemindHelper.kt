package com.renrazo.wordtutor.home.helper

import android.view.View
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.wordtutor.home.WordTutorHomeFragment

/**
 * The study reminder entry of the word tutor home (toolbar action 1): a red dot on it while the
 * reminder is off and the user has not opened it yet, and, when the home data brings no book
 * notice, an offer to turn the word reminder on.
 */
class HomeRemindHelper(private val fragment: WordTutorHomeFragment) {

    private val prefs: SPUtils by lazy { SPUtils.getInstance(getAppContext(), "word_tutor_sp") }
    private var reminderEnabled: Boolean? = null

    /** The home data came: the reminder's state is loaded (onRemindStatusChanged answers). */
    fun onHomeDataLoaded() {
        fragment.observeLoadingState()
    }

    fun onRemindStatusChanged(enabled: Boolean?) {
        reminderEnabled = enabled
        val showDot = enabled == false && !prefs.getBoolean(KEY_ENTRY_CLICKED, false)
        fragment.showRedDot(if (showDot) View.VISIBLE else View.GONE)
    }

    fun onRemindEntryClicked() {
        prefs.put(KEY_ENTRY_CLICKED, true)
    }

    /** Offers once to turn the word reminder on while it is off. */
    fun showRemindTip() {
        val context = fragment.context ?: return
        if (reminderEnabled != false || prefs.getBoolean(KEY_TIP_SHOWN, false)) return
        prefs.put(KEY_TIP_SHOWN, true)
        val dialog = ImitateIOSDialog(context)
        dialog.content = context.getString(R.string.word_tutor_remind_tip)
        dialog.setNegativeButton(context.getString(R.string.b), null)
        dialog.setPositiveButton(context.getString(R.string.word_tutor_remind_on), View.OnClickListener {
            fragment.updateReminder(ReqOfUpdateStudyReminder().setWordMemRemind(1))
            fragment.showRedDot(View.GONE)
        })
        dialog.bindData()
        dialog.show()
    }

    companion object {
        private const val KEY_ENTRY_CLICKED = "home_remind_entry_clicked"
        private const val KEY_TIP_SHOWN = "home_remind_tip_shown"
    }
}
