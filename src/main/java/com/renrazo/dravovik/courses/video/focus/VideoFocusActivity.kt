/*
 * Loads a lesson's focus list through a LessonFocusPresenter, shows loading and error states in an
 * ExceptionView, and hosts a LessonFocusFragment that receives the loaded lessons. initActions
 * starts the load, showFocusList renders a non-empty result, and an empty result falls back to
 * showLoadError with retry and close actions. The fragment position is saved in
 * onSaveInstanceState and read back in onCreate. If a position was restored and fragments still
 * exist, the new list is pushed to those fragments instead of building a new one.
 */
package com.renrazo.dravovik.courses.video.focus

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonFocusEntity
import com.renrazo.dravovik.courses.video.focus.VideoFocusPresenter as LessonFocusPresenter
import com.renrazo.dravovik.courses.video.focus.VideoFocusView as LessonFocusView

class VideoFocusActivity : OlBaseActivity(), LessonFocusView {
    /**
     * Builds the presenter through createFocusPresenter, so it is a LessonFocusPresenter, which
     * every later cast in this class relies on.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createFocusPresenter(context)
    }

    /**
     * Fragments implementing this get refreshed lessons in place, instead of being replaced after
     * the activity is recreated.
     */
    interface LessonListReceiver {
        fun onLessonsUpdated(lessonList: List<LessonFocusEntity>)
    }

    @JvmField
    var exceptionView: ExceptionView? = null
    /**
     * Keeps the last non-empty list so it can be handed to a newly created fragment.
     */
    private var lessonList: ArrayList<LessonFocusEntity>? = null
    private val rootFragmentTag = "video_focus_root_fragment"
    private val lastFragmentPositionKey = "LAST_FRAGMENT_POSITION"
    /**
     * -1 means no position was restored. It is set to 0 once a fresh fragment is created.
     */
    private var fragmentPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.video.focus.VideoFocusActivity", "onCreate", true);
        // Read before super.onCreate, so the restored value is in place for anything the base
        // class runs during creation. Bundle.getInt yields 0 when the key is absent, so any saved
        // state leaves this at a value other than -1.
        if (savedInstanceState != null) {
            this.fragmentPosition = savedInstanceState.getInt(this.lastFragmentPositionKey)
        }
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.video.focus.VideoFocusActivity", "onCreate", false);
    }

    protected fun createFocusPresenter(context: Context): LessonFocusPresenter {
        return LessonFocusPresenter(context)
    }

    override fun bindViews() {
        this.exceptionView = this.findViewById<ExceptionView>(R.id.a18)
    }

    override fun initActions() {
        (this.presenter as LessonFocusPresenter?)?.loadFocus((presenter as LessonFocusPresenter).lessonId)
        this.exceptionView?.showLoading()
    }

    override fun showFocusList(lessonList: List<LessonFocusEntity>) {
        // Skips fragment transactions and view updates on an activity that is already closing.
        if (isFinishing) {
            return
        }
        this.exceptionView?.dismiss()
        if (lessonList != null && !lessonList.isEmpty()) {
            this.lessonList = lessonList as ArrayList<LessonFocusEntity>
            // After recreation (for example, a saved position of 3), fragments already exist. They
            // receive the list through onLessonsUpdated, and the method returns without replacing
            // them.
            if (this.fragmentPosition != -1) {
                val fragments = this.supportFragmentManager.fragments
                if (!fragments.isEmpty()) {
                    for (fragment in fragments) {
                        if (fragment is LessonListReceiver) {
                            fragment.onLessonsUpdated(lessonList)
                        }
                    }
                    return
                }
            }
            // Reached on the first load, or when no fragments survived, so the fragment starts at
            // index 0.
            this.fragmentPosition = 0
            val lessonFocusFragment: LessonFocusFragment = LessonFocusFragment()
            // The intent's own extras become the fragment arguments. Without extras, the arguments
            // are null and none of the keys below are added.
            var extras: Bundle? = intent?.extras
            if (extras != null) {
                extras.putString("lesson_id", (presenter as LessonFocusPresenter).lessonId)
            }
            if (extras != null) {
                extras.putString("gd_ext_json", (presenter as LessonFocusPresenter).gdExtJson)
            }
            if (extras != null) {
                extras.putInt("focus_position", 0)
            }
            if (extras != null) {
                extras.putBoolean("use_offline_data", (presenter as LessonFocusPresenter).useOfflineData)
            }
            lessonFocusFragment.arguments = extras
            lessonFocusFragment.lessonFocusList = this.lessonList
            try {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, which pops back to and including the entry
                // named rootFragmentTag before any remaining entries are cleared. Failures are
                // swallowed so that the replace below still runs.
                supportFragmentManager.popBackStackImmediate(rootFragmentTag, 1)
                clearFragments()
            } catch (e: Throwable) {
                //ignore
            }
            // The tag lets a later load find this fragment's back-stack position again.
            supportFragmentManager.beginTransaction().replace(R.id.qd , lessonFocusFragment, rootFragmentTag).commit()
        } else {
            showLoadError()
        }
    }

    override fun showLoadError() {
        // Offline shows a retry view and online shows a generic error. In both, the first callback
        // reloads when a lessonId exists and the second closes the activity.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorViewHelper.showRetry(this.exceptionView, Handler.Callback { message ->
                (presenter as LessonFocusPresenter?)?.lessonId?.let { lessonId ->
                    exceptionView?.showLoading()
                    (presenter as LessonFocusPresenter).loadFocus(lessonId)
                }

                true
            }, Handler.Callback { message ->
                finish()

                true
            })
        } else {
            this.exceptionView?.showError(Handler.Callback { message ->
                (presenter as LessonFocusPresenter?)?.lessonId?.let { lessonId ->
                    exceptionView?.showLoading()
                    (presenter as LessonFocusPresenter).loadFocus(lessonId)
                }

                true
            }, Handler.Callback { message ->
                finish()

                true
            })
        }
    }

    private fun clearFragments(){
        if (supportFragmentManager.backStackEntryCount > 0) {
            // popBackStack is asynchronous, so the entry count stays fixed during the loop and one
            // pop is queued per existing entry.
            for (i in 0 until supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.popBackStack()
            }
        }
    }

    private fun getCurrentFragmentPosition(): Int {
        if (supportFragmentManager?.fragments != null) {
            // Scans from the newest fragment down, so the most recently added LessonFocusFragment
            // supplies the index. Without one, 0 is returned.
            for (i in supportFragmentManager.fragments.size - 1 downTo 0) {
                val fragment = supportFragmentManager.fragments.get(i)
                if (fragment != null && fragment is LessonFocusFragment) {
                    return (fragment.presenter as LessonFocusPresenter).currentIndex
                }
            }
        }
        return 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The saved index comes back as fragmentPosition, which routes the next showFocusList to
        // update existing fragments.
        outState.putInt(lastFragmentPositionKey, getCurrentFragmentPosition())
        super.onSaveInstanceState(outState)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.h8
    }

    public override fun onResume() {
        // The trace calls bracket super.onResume to mark its start and end.
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.video.focus.VideoFocusActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.video.focus.VideoFocusActivity", "onResume", false);
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.video.focus.VideoFocusActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }
}
