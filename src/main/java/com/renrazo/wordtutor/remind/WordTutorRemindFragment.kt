/*
 * Runs a study-reminder settings screen with a switch for the word-memorization reminder, a time
 * row with an expandable time-picker panel, and a banner that links to system notification
 * settings. initActions wires the listeners, registers observers on two LiveData values of
 * WordTutorRemindViewModel, then asks that ViewModel to load. The loaded values set the switch,
 * the picker and the time label. The toolbar's save action builds a ReqOfUpdateStudyReminder from
 * the switch, the picker and ViewModel fields and passes it to updateStudyRemind. Views are found
 * through findCachedViewById, whose cache is emptied in onDestroyView, and most methods first let
 * PatchProxy take over the call.
 */
package com.renrazo.wordtutor.remind

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder
import com.renrazo.uikit.dialog.ImitateIOSDialog

class WordTutorRemindFragment : BaseVmFragment() {
    companion object {
        /**
         * Passed to every PatchProxy.proxy check in the fragment's own methods; the anonymous
         * listeners pass their own changeQuickRedirect field instead.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Maps a view id to the view found in the current root; it is created on first lookup and
     * cleared when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Gets the fragment-scoped WordTutorRemindViewModel through observeLoadingState; the later
     * casts of viewModel rely on it being that class.
     */
    override fun createViewModel(): BaseViewModel = observeLoadingState()

    override fun createPresenter(context: Context?): CommonEmptyPresenter =
            createEmptyPresenter(context)

    override fun createEmptyPresenter(context: Context?): CommonEmptyPresenter {
        // When the patch redirect reports the call as supported, its result is returned and the
        // normal body is skipped; the same pattern guards the other methods.
        val patchProxy = PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 67707)
        if (patchProxy.isSupported) {
            return patchProxy.result as CommonEmptyPresenter
        }
        return CommonEmptyPresenter(context)
    }

    /**
     * initViews：初始化View
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(contentView, savedInstanceState), this, patchRedirect, false, 67717).isSupported) {
            return
        }
        //toolbar 初始化
        initToolbar()
    }

    /**
     * initToolbar：标题栏样式配置
     */
    private fun initToolbar() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67722).isSupported) {
            return
        }
        (findCachedViewById(R.id.bbl) as CommonToolbarLayout).setTitle(getString(R.string.aa0))
        // Action id 1 is the save button; applyRemindTime sets it visible once a remind time has
        // been loaded.
        val saveBtn = (findCachedViewById(R.id.bbl) as CommonToolbarLayout).getActionTextView(1)
        saveBtn.text = getString(R.string.a_x)
        saveBtn.setTextColor(getColor(R.color.o))
        (findCachedViewById(R.id.bbl) as CommonToolbarLayout).setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            /**
             * 点击了toolBarLayout上的action
             *
             * @param   actionId 点击的actionId
             */
            override fun onToolbarActionClick(actionId: Int) {
                if (PatchProxy.proxy(arrayOf(actionId), this, changeQuickRedirect, false, 67702).isSupported) {
                    return
                }
                when (actionId) {
                    1 -> {
                        //保存
                        var reminder = ReqOfUpdateStudyReminder()
                        // 开关打开为 2，关闭为 1
                        reminder.setWordMemRemind(if ((findCachedViewById(R.id.bbg) as Switch).isChecked()) 2 else 1)

                        // Only minutes below 10 are zero-padded and hours are not, so 8:05 is sent
                        // as "8:05" and 21:30 as "21:30". This is the 24-hour form, unlike the
                        // label that formatTime builds.
                        val timeStr = if ((findCachedViewById(R.id.bbj) as TimePicker).getCurrentMinute() < 10) {
                            "0${(findCachedViewById(R.id.bbj) as TimePicker?)?.getCurrentMinute()}"
                        } else "${(findCachedViewById(R.id.bbj) as TimePicker).getCurrentMinute()}"
                        reminder.setWordMemRemindTime("${(findCachedViewById(R.id.bbj) as TimePicker).getCurrentHour()}:${timeStr}")
                        reminder.setAppPushRemind((viewModel as WordTutorRemindViewModel).appPushRemind)
                        reminder.setWechatServiceRemind((viewModel as WordTutorRemindViewModel).wechatServiceRemind)
                        // remindTime is the value the ViewModel last held, not the picker's time;
                        // the picker's time goes only into wordMemRemindTime.
                        reminder.setRemindTime((viewModel as WordTutorRemindViewModel).remindTime.value)
                        (viewModel as WordTutorRemindViewModel).updateStudyRemind(reminder)
                    }
                    // Action 4 goes back through the activity; any other action id is ignored.
                    4 -> //返回
                        activity?.onBackPressed()
                    else -> {
                    }
                }
            }
        })
    }


    /**
     * initActions：初始化各种事件的监听
     *
     * @param      contentView 主界面的View
     */
    override fun initActions(contentView: View) {
        if (PatchProxy.proxy(arrayOf(contentView), this, patchRedirect, false, 67721).isSupported) {
            return
        }
        // Listeners are attached before the observers, so switch changes caused by loaded data
        // pass through onCheckedChanged. Loading comes last so both observers are already
        // registered when data arrives.
        super.initActions(contentView)
        initClickListeners()
        observeViewModel()
        requestRemindSettings()
    }

    private fun initClickListeners() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67714).isSupported) {
            return
        }
        (findCachedViewById(R.id.bbe) as ConstraintLayout).setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 67698).isSupported) {
                    return
                }
                // The banner opens the push settings, and onResume checks the permission again
                // when the user returns.
                SchemaHandler.openPushSetting(context)

            }
        })
        (findCachedViewById(R.id.bbg) as Switch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (PatchProxy.proxy(arrayOf(buttonView, isChecked), this, changeQuickRedirect, false, 67699).isSupported) {
                    return
                }
                // Any toggle while app notifications are disabled forces the switch off and shows
                // the prompt instead of updating the time rows. This means the switch can stay on
                // only with permission.
                if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
                    buttonView?.setChecked(false)
                    showPushPermissionDialog()
                    return
                }
                // The default argument true also opens the picker panel when the switch turns on.
                updateTimeViews()
            }
        })
        (findCachedViewById(R.id.bbi) as ConstraintLayout).setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 67700).isSupported) {
                    return
                }
                (findCachedViewById(R.id.bbk) as LinearLayout).setVisibility(View.VISIBLE)
            }
        })
        (findCachedViewById(R.id.bbd) as TextView).setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 67701).isSupported) {
                    return
                }
                (findCachedViewById(R.id.bbk) as LinearLayout).setVisibility(View.GONE)
                (findCachedViewById(R.id.bbh) as TextView).setText(formatTime((findCachedViewById(R.id.bbj) as TimePicker).getCurrentHour(), (findCachedViewById(R.id.bbj) as TimePicker).getCurrentMinute()))
            }
        })
    }

    private fun showPushPermissionDialog() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67710).isSupported) {
            return
        }
        // Shows no dialog when the fragment is not attached to a context.
        context?.let {
            val dialog = ImitateIOSDialog(it)
            dialog.setContent(getResources().getString(R.string.a_y))
            dialog.setPositiveButton(getResources().getString(R.string.a3f), object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(v: View) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 67705).isSupported) {
                        return
                    }
                    SchemaHandler.openPushSetting(context)
                }
            })
            dialog.setNegativeButton(getResources().getString(R.string.f2), null)
            dialog.bindData()
            dialog.show()
        }
    }


    private fun observeViewModel() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67711).isSupported) {
            return
        }

        (viewModel as WordTutorRemindViewModel).wordMemPushRemind.observe(this, object : Observer<Int> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onChanged(remind: Int?) {
                if (PatchProxy.proxy(arrayOf(remind), this, changeQuickRedirect, false, 67703).isSupported) {
                    return
                }
                context?.apply {
                    (findCachedViewById(R.id.bbg) as Switch).setChecked(remind != null && remind == 2 && NotificationManagerCompat.from(this).areNotificationsEnabled())
                }
            }
        })
        (viewModel as WordTutorRemindViewModel).remindTime.observe(this, object : Observer<String> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onChanged(time: String?) {
                if (PatchProxy.proxy(arrayOf(time), this, changeQuickRedirect, false, 67704).isSupported) {
                    return
                }
                applyRemindTime(time!!)
            }
        })
    }

    private fun applyRemindTime(time: String) {
        if (PatchProxy.proxy(arrayOf(time), this, patchRedirect, false, 67708).isSupported) {
            return
        }
        (findCachedViewById(R.id.bbl) as CommonToolbarLayout).getActionTextView(1).setVisibility(View.VISIBLE)
        (findCachedViewById(R.id.bbj) as TimePicker).setCurrentHour(20)
        (findCachedViewById(R.id.bbj) as TimePicker).setCurrentMinute(0)
        // "7:30" gives 7 and 30; ":15" keeps hour 20 and gives 20:15; "8" has one part, so the
        // picker stays at 20:00.
        val arrayTime = time.split(":")
        if (arrayTime.size >= 2) {
            if (arrayTime[0].isNotEmpty()) {
                (findCachedViewById(R.id.bbj) as TimePicker).setCurrentHour(arrayTime[0].toInt())
            }
            if (arrayTime[1].isNotEmpty()) {
                (findCachedViewById(R.id.bbj) as TimePicker).setCurrentMinute(arrayTime[1].toInt())
            }
        }
        (findCachedViewById(R.id.bbh) as TextView).setText(formatTime((findCachedViewById(R.id.bbj) as TimePicker).getCurrentHour(), (findCachedViewById(R.id.bbj) as TimePicker).getCurrentMinute()))
        // Passes false so the picker panel stays collapsed after loading while the time row and
        // divider follow the switch. This matters if the switch listener opened the panel first.
        updateTimeViews(false)
    }

    private fun formatTime(hour: Int, minute: Int): String{
        val patchProxy = PatchProxy.proxy(arrayOf(hour, minute), this, patchRedirect, false, 67725)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        // Pads single-digit minutes, so minute 5 becomes "05".
        val minuteStr = if (minute < 10) {
            "0${minute}"
        } else "${minute}"
        // Converts hours above 12 with no AM/PM marker. 13:05 gives "1:05", 12:30 stays "12:30",
        // and 0:07 gives "0:07".
        if (hour > 12) {
            return "${hour - 12}:${minuteStr}"
        }
        else {
            return "${hour}:${minuteStr}"
        }

    }

    /**
     * hideAfterOnCreate decides whether the panel opens (true) or stays collapsed (false) when the
     * switch is on; when the switch is off, the time row, divider and panel are always hidden.
     */
    private fun updateTimeViews(hideAfterOnCreate: Boolean = true) {
        if (PatchProxy.proxy(arrayOf(hideAfterOnCreate), this, patchRedirect, false, 67712).isSupported) {
            return
        }
        if ((findCachedViewById(R.id.bbg) as Switch).isChecked) {
            (findCachedViewById(R.id.bbi) as ConstraintLayout).setVisibility(View.VISIBLE)
            (findCachedViewById(R.id.bbc) as View).setVisibility(View.VISIBLE)
            // The panel is looked up with a nullable cast, so a layout without it is skipped
            // rather than failing.
            if (hideAfterOnCreate) {
                (findCachedViewById(R.id.bbk) as LinearLayout?)?.setVisibility(View.VISIBLE)
            } else {
                (findCachedViewById(R.id.bbk) as LinearLayout?)?.setVisibility(View.GONE)
            }
        } else {
            (findCachedViewById(R.id.bbi) as ConstraintLayout).setVisibility(View.GONE)
            (findCachedViewById(R.id.bbc) as View).setVisibility(View.GONE)
            (findCachedViewById(R.id.bbk) as LinearLayout?)?.setVisibility(View.GONE)
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67718).isSupported) {
            return
        }
        // After the base onResume, this shows the banner only while app notifications are
        // disabled.
        super.onResume()
        // 通知权限可能已在系统设置中变更，重新决定提示栏是否显示
        context?.apply {
            (findCachedViewById(R.id.bbe) as ConstraintLayout).setVisibility(if (NotificationManagerCompat.from(this).areNotificationsEnabled()) View.GONE else View.VISIBLE)
        }
    }

    private fun requestRemindSettings() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67715).isSupported) {
            return
        }
        (viewModel as WordTutorRemindViewModel).loadRemindData()
    }

    fun observeLoadingState(): WordTutorRemindViewModel {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67713)
        if (patchProxy.isSupported) {
            return patchProxy.result as WordTutorRemindViewModel
        }
        // A provider keyed to this fragment returns the same instance across configuration changes
        // for as long as the fragment's store lives.
        return ViewModelProvider(this).get(WordTutorRemindViewModel::class.java)
    }

    fun findCachedViewById(id: Int): View? {
        val patchProxy = PatchProxy.proxy(arrayOf(id), this, patchRedirect, false, 67720)
        if (patchProxy.isSupported) {
            return patchProxy.result as View?
        }
        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Returns null without caching when the fragment has no view yet, so a later call
            // retries the lookup.
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            // Stores the lookup result so repeated casts in the listeners reuse the same view
            // instead of searching the hierarchy again.
            viewCache!![id] = view
        }
        return view
    }

    /**
     * 界面布局的xml资源
     */
    override fun getContentViewLayoutId(): Int {
        // The layout has to contain every id that findCachedViewById is asked for, with the types
        // this fragment casts them to.
        return R.layout.z1
    }

    fun clearFindViewByIdCache() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67706).isSupported) {
            return
        }
        // Empties the map but keeps it, so the next lookup repopulates it from the current root.
        viewCache?.clear()
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67724).isSupported) {
            return
        }
        super.onDestroyView()
        // Clearing after the base call prevents views from the destroyed hierarchy from being
        // returned when the view is created again.
        clearFindViewByIdCache()
    }


}
