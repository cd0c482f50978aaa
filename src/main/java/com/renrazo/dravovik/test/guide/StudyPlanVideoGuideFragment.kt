/*
 * Plays a bundled study-plan intro video, shows paired English and Chinese captions timed to
 * playback, and leaves for the main page once the video reports an event or an error. loadData
 * asks the presenter to create the plan, and the GuideView callback onPlanCreated records success
 * in planMade. onVideoError reads planMade to decide whether to show a failure toast and log it.
 * showTipsForDuration maps each reported position to a caption pair through setTipText. Both video
 * paths end in finishGuide, which lets only the first call navigate. initViews must run before the
 * caption methods, because the subtitle fields stay null until then and every write to them is
 * null-safe.
 */
package com.renrazo.dravovik.test.guide

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.bytedance.common.utility.m
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.statusbar.StatusBarUtils
import com.renrazo.base.toast.ToastUtil
import com.renrazo.dravovik.R
import com.renrazo.dravovik.guide.BaseAssetVideoFragment
import com.renrazo.dravovik.guide.GuideFinishedEvent
import com.renrazo.dravovik.guide.GuideView
import com.renrazo.dravovik.main.MainPageRouter
import com.ss.android.messagebus.BusProvider
import com.ss.ttvideoengine.i
import com.ss.ttvideoengine.utils.b

@RouteFragment
class StudyPlanVideoGuideFragment : BaseAssetVideoFragment(), GuideView {
    companion object {
        /**
         * Handed to every PatchProxy check in this class; when PatchProxy.isSupport matches a
         * method's signature, accessDispatch runs instead and the local body is skipped.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Only onPlanCreated sets this, and nothing here resets it, so it stays true for the life of
     * the fragment.
     */
    private var planMade: Boolean = false
    /**
     * Null until initViews looks it up, and also null if the layout lacks the id; the ?. calls
     * below then do nothing.
     */
    private var subtitleEn: TextView? = null
    private var subtitleCn: TextView? = null
    override fun createPresenter(context: Context?): VideoGuidePresenter {
        // A dispatched call supplies the presenter; otherwise a new VideoGuidePresenter is built
        // from the given context.
        return if (PatchProxy.isSupport(arrayOf(context), this, patchRedirect, false, 23797, arrayOf(Context::class.java), VideoGuidePresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context), this, patchRedirect, false, 23797, arrayOf(Context::class.java), VideoGuidePresenter::class.java) as VideoGuidePresenter
        } else VideoGuidePresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_video_guide_fragment
    }

    override fun getVideoPath(): String {
        return "landing_study_plan_guide.mp4"
    }

    override fun initViews(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, patchRedirect, false, 23798, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, patchRedirect, false, 23798, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // The base setup runs before the subtitle lookups, so base views exist before this
        // fragment adds its own.
        super.initViews(view)
        subtitleEn = view?.findViewById<TextView>(R.id.subtitle_en)
        subtitleCn = view?.findViewById<TextView>(R.id.subtitle_cn)
    }

    override fun applyStatusBarStyle() {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 23799, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 23799, emptyArray<Class<*>>(), Void.TYPE)
            return
        }
        // With no activity attached, a null window is passed on.
        StatusBarUtils.setStatusBarStyle(activity?.window, true)
    }

    override fun loadData(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, patchRedirect, false, 23800, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, patchRedirect, false, 23800, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.loadData(view)
        // Success comes back through onPlanCreated; if the video fails first, onVideoError still
        // sees planMade as false.
        presenter.createPlan()
    }

    override fun onVideoEvent(videoState: b?) {
        if (PatchProxy.isSupport(arrayOf(videoState), this, patchRedirect, false, 23801, arrayOf(b::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(videoState), this, patchRedirect, false, 23801, arrayOf(b::class.java), Void.TYPE)
            return
        }
        super.onVideoEvent(videoState)
        // Any state passed here ends the guide once the base class has handled it; videoState is
        // not inspected.
        finishGuide()
    }

    override fun onVideoError(videoError: i?) {
        if (PatchProxy.isSupport(arrayOf(videoError), this, patchRedirect, false, 23802, arrayOf(i::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(videoError), this, patchRedirect, false, 23802, arrayOf(i::class.java), Void.TYPE)
            return
        }
        super.onVideoError(videoError)
        // The toast and the make_study_plan_fail log appear only when the plan was not confirmed
        // before the error. The guide finishes in either case.
        if (!planMade) {
            ToastUtil.show(activity, R.string.study_plan_make_error)
            com.ss.android.common.b.a_2.a("make_study_plan_fail", null)
        }
        finishGuide()
    }

    override fun showTipsForDuration(duration: Long, index: Int) {
        if (PatchProxy.isSupport(arrayOf(duration, index), this, patchRedirect, false, 23803, arrayOf(java.lang.Long.TYPE, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(duration, index), this, patchRedirect, false, 23803, arrayOf(java.lang.Long.TYPE, Int::class.java), Void.TYPE)
            return
        }
        super.showTipsForDuration(duration, index)
        // Branches are checked in order and the first match wins, so shared bounds go to the
        // earlier tip: 2480 gives tip 1, 3520 gives tip 2 and 8440 gives tip 4. For example, 7000
        // selects tip 4. Values below 480, from 5441 to 5999 and above 10280 fall to else, which
        // passes View.GONE for both subtitle views.
        when (duration) {
            in 480..2480 -> setTipText(R.string.study_plan_guide_video_tips_en_1, R.string.study_plan_guide_video_tips_cn_1)
            in 2480..3520 -> setTipText(R.string.study_plan_guide_video_tips_en_2, R.string.study_plan_guide_video_tips_cn_2)
            in 3520..5440 -> setTipText(R.string.study_plan_guide_video_tips_en_3, R.string.study_plan_guide_video_tips_cn_3)
            in 6000..8440 -> setTipText(R.string.study_plan_guide_video_tips_en_4, R.string.study_plan_guide_video_tips_cn_4)
            in 8440..10280 -> setTipText(R.string.study_plan_guide_video_tips_en_5, R.string.study_plan_guide_video_tips_cn_5)
            else -> {
                m.a(subtitleEn, View.GONE)
                m.a(subtitleCn, View.GONE)
            }
        }
    }

    /**
     * Both lines are made bold again on every call, then filled from the given resources.
     * getString needs the fragment to be attached, or it throws.
     */
    private fun setTipText(@StringRes subtitleEnId: Int, @StringRes subtitleCnId: Int) {
        if (PatchProxy.isSupport(arrayOf(subtitleEnId, subtitleCnId), this, patchRedirect, false, 23804, arrayOf(Int::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(subtitleEnId, subtitleCnId), this, patchRedirect, false, 23804, arrayOf(Int::class.java, Int::class.java), Void.TYPE)
            return
        }
        subtitleEn?.setTypeface(Typeface.DEFAULT_BOLD)
        subtitleCn?.setTypeface(Typeface.DEFAULT_BOLD)
        m.a(subtitleEn, getString(subtitleEnId))
        m.a(subtitleCn, getString(subtitleCnId))
    }

    override fun onPlanCreated() {
        planMade = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun finishGuide() {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 23805, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 23805, emptyArray<Class<*>>(), Void.TYPE)
            return
        }
        // Returns when there is no activity or it is already finishing. A second call, such as an
        // error after an event, stops here because finish() was already requested.
        if (activity?.isFinishing != false) {
            return
        }
        // The bus event is posted before navigation starts.
        BusProvider.post(GuideFinishedEvent())
        // Inside run, this is the activity, so the router gets the activity and finish() closes
        // the activity, not the fragment.
        activity?.run {
            MainPageRouter.open(this)
            finish()
        }
    }
}
