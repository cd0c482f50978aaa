/*
 * Binds recommended-lesson cells into list rows, filling cover, tag icon, title, description,
 * level, publish date, duration and study status, and sizing the description to the title's
 * wrapped line count. In selection mode, a background task checks whether each lesson is
 * downloaded and locks the row in the UI thread if so. The row tag is used to drop stale results.
 * The dislike button opens a popup whose submission sends the reasons plus the ids of all listed
 * lessons. A DislikeCallback then clears the lesson's isDislikeLoading flag and either removes the
 * cell or rebinds it. That flag lives on the cell, so a spinner started in the popup survives
 * rebinding until the request ends.
 */
package com.renrazo.dravovik.recommend

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import bolts.Continuation
import bolts.Task
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.frameworks.runtime.service.ServiceLocator
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.cache.NetCacheManager
import com.renrazo.base.common.TagImageLoader
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.impression.ImpressionHelper
import com.renrazo.base.impression.ImpressionLogger
import com.renrazo.network.util.ErrorMessageUtil
import com.renrazo.base.modules.DownloadService
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.toast.ToastUtils
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.base.widget.dislike.DislikePopupWindow
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.model.nano.ReqOfDislikeLessonCommit
import com.renrazo.dravovik.model.nano.RespOfDislikeLessonCommit
import com.ss.android.common.log.AppLogger
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * @file RecommendListAdapter.kt
 * @desc 推荐页课程列表adapter
 */
class RecommendListAdapter(layoutResId: Int, tag: String?, private val impressionHelper: ImpressionHelper?, private val impressionGroup: ImpressionGroup?) : CommonLessonCellQuickAdapter(layoutResId, tag) {

    /**
     * Holds only the latest submitted callback; each submit replaces it, while earlier requests
     * still finish through their own instances.
     */
    private var dislikeCallback: DislikeCallback? = null

    /**
     * Every row is bound through bindCell, so subclasses overriding bindCell change both paths.
     */
    override fun convert(holder: BaseViewHolder?, item: CellEntity?) {
        bindCell(holder, item)
    }

    override fun bindCell(holder: BaseViewHolder?, cell: CellEntity?) {
        val lessonCell = cell?.lessonCell
        val lessonRealm = lessonCell?.lesson
        if (impressionGroup != null && lessonCell != null) {
            // The cast requires the row's root view to be an ImpressionView; any other root type
            // throws here when impressions are enabled.
            impressionHelper?.bindImpression(impressionGroup, lessonCell, holder?.itemView as ImpressionView)
        }
        val tvState = holder?.getView<TextView>(R.id.lesson_study_status)
        val ivCover = holder?.getView<SimpleDraweeView>(R.id.lesson_image)
        val ivTagIcon = holder?.getView<SimpleDraweeView>(R.id.type_icon)
        val tvDuration = holder?.getView<TextView>(R.id.duration)
        val tvTitle = holder?.getView<TextView>(R.id.lesson_title)
        val tvDescription = holder?.getView<TextView>(R.id.lesson_desc)
        val tvLevel = holder?.getView<TextView>(R.id.lesson_level)
        val tvTime = holder?.getView<TextView>(R.id.date)
        val seletctCb = holder?.getView<AppCompatCheckBox>(R.id.select_cb)
        val dislike = holder?.getView<ImageView>(R.id.dislike)
        val dislikeHotBtn = holder?.getView<View>(R.id.dislike_hot_btn)
        val lockedModelView = holder?.getView<View>(R.id.item_cover_view)

        ImageLoader.loadImage(ivCover, lessonRealm?.imageUrl, 6f)
        TagImageLoader.loadTagIcon(ivTagIcon, lessonCell?.typeIcon, 6f)
        tvTitle?.text = lessonRealm?.title
        tvDescription?.text = lessonRealm?.description
        tvLevel?.text = lessonRealm?.levelName
        // publishTime is multiplied by 1000 to get milliseconds before formatting; a missing
        // lesson falls back to 0.
        tvTime?.text = DateFormatter.getInstance(mContext).formatDate((lessonRealm?.publishTime ?: 0) * 1000)
        // Lesson type 5 gets the video icon and every other type the audio icon.
        if (lessonRealm?.lessonType == 5) {
            tvDuration?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_linear_video, 0, 0, 0)
        } else {
            tvDuration?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_line_yinpin, 0, 0, 0)

        }

        // The duration label is shown only for privilegeStatus 1 or 2. Free lessons with non-empty
        // freeText show that text, others a formatted duration, e.g. 90 becomes 90000 ms.
        if (lessonRealm?.privilegeStatus == 2 || lessonRealm?.privilegeStatus == 1) {
            tvDuration?.visibility = View.VISIBLE
            if (lessonRealm?.isFree == 1 && !lessonCell?.freeText.isNullOrEmpty()) {
                tvDuration?.text = lessonCell?.freeText
            } else {
                tvDuration?.text = DurationFormatter.formatDuration((lessonRealm?.duration ?: 0) * 1000)
            }
        } else {
            tvDuration?.visibility = View.GONE
        }

        // A missing lesson or study status counts as 0 and hides the label.
        tvState?.visibility = if ((lessonRealm?.studyStatus ?: 0) > 0) View.VISIBLE else View.GONE

        val screenWidth = DimensionUtils.getScreenWidth(mContext)
        val coverWidth = ivCover?.layoutParams?.width ?: 0
        // Title width is the screen minus the cover minus 68dp of margins. For example, a 1080px
        // screen, 300px cover and density 3 gives 1080 - 300 - 204 = 576px.
        val leftWidth = screenWidth - coverWidth - DimensionUtils.dip2Px(mContext, 34f + 34f)
        // The title line count is measured at that width; tvTitle!! throws if the row has no title
        // view.
        val lines = TextLayoutUtils.getLineCount(tvTitle?.text, tvTitle!!, leftWidth.toInt())
        // A title wrapping to two or more lines leaves one line for the description, otherwise
        // two.
        tvDescription?.maxLines = if (lines >= 2) 1 else 2

        if (!lessonRealm?.levelName.isNullOrEmpty()) {
            tvLevel?.visibility = View.VISIBLE
        } else {
            tvLevel?.visibility = View.GONE
        }

        // The checkbox and cover overlay appear only in selection mode, and the row itself is
        // disabled meanwhile so taps go to the overlay.
        holder?.setGone(R.id.select_cb, selectable)
        holder?.setGone(R.id.item_cover_view, selectable)
        holder?.itemView?.isEnabled = !selectable
        // Tagging the row with its cell lets the asynchronous lock check detect that the view was
        // rebound before its result arrived.
        holder?.itemView?.setTag(R.id.select_cb, cell)

        if (selectable) {
            // A null selection flag shows as unchecked.
            seletctCb?.isChecked = lessonCell?.isSelected ?: false
            // Lessons that are already downloaded cannot be selected again
            Task.callInBackground(LessonLockCheckCallable(cell)).continueWith(object : Continuation<Boolean, Void?> {
                override fun then(task: Task<Boolean>): Void? {
                    // The row may have been rebound to another lesson in the meantime.
                    if (holder?.itemView?.getTag(R.id.select_cb) !== cell) return null
                    // A true result means the lesson is downloaded. It disables the checkbox,
                    // tints the overlay and removes its listener. Otherwise the overlay is
                    // registered as a child click so the adapter's child-click handler gets it.
                    val result = task.getResult()!!
                    seletctCb?.isEnabled = !result
                    lockedModelView?.setBackgroundColor(mContext.getResources().getColor(if (result) R.color.wh500_60 else R.color.transparent))

                    if (result) {
                        lockedModelView?.setOnClickListener(null)
                    } else {
                        holder?.addOnClickListener(R.id.item_cover_view)
                    }
                    return null
                }
            }, Task.UI_THREAD_EXECUTOR)
        }

        // Only the duration view, not the whole row, opens the lesson, passing the full data list
        // and the "recommend" source.
        tvDuration?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                ImpressionLogger.onItemClick(lessonCell?.logExtra)
                CoursePackageNavigator.openLesson(mContext, getData(), cell, "recommend")
            }
        })

        // The dislike controls show only when dislikeStatus is 1 and the list is not in selection
        // mode.
        if (lessonCell?.dislikeInfo?.dislikeStatus == 1 && !selectable) {
            dislike?.visibility = View.VISIBLE
            dislikeHotBtn?.visibility = View.VISIBLE
        } else {
            dislike?.visibility = View.GONE
            dislikeHotBtn?.visibility = View.GONE
        }

        // One linear spinning animation per bind, reused both for restoring the loading state and
        // for the popup's submit.
        val operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.calendar_loading)
        val lin = LinearInterpolator()
        operatingAnim.setInterpolator(lin)

        // Restores the spinner after a rebind while this lesson's dislike request is still
        // pending.
        if (lessonCell?.isDislikeLoading == true) {
            dislike?.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_loading))
            dislike?.startAnimation(operatingAnim)
        } else {
            dislike?.clearAnimation()
            dislike?.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_line_indifferent))
        }

        dislikeHotBtn?.setOnClickListener {
            view -> ClickAgent.onClick(view)
            // The popup is anchored to the dislike icon and is 32dp narrower than the screen;
            // dislike!! throws if the row lacks that view.
            DislikePopupWindow(mContext, dislike!!, DimensionUtils.getScreenWidth(mContext) - DimensionUtils.dip2Px(mContext, 32f).toInt(), object: DislikePopupWindow.OnSubmitListener {
                override fun onSubmit(reasons: List<String>?) {
                    // Logs a click_dislike event carrying the lesson id and the reasons list as a
                    // string.
                    val jsonObject = JSONObject()
                    jsonObject.put("lesson_id", cell?.lessonCell?.lesson?.lessonId)
                    jsonObject.put("reason", reasons?.toString())
                    AppLogger.onEvent("click_dislike", jsonObject)

                    val params = ReqOfDislikeLessonCommit()
                    val dislikeReasons = reasons?.toTypedArray() ?: arrayOf()
                    // Collects the lesson id of every item currently in the adapter, casting each
                    // to CellEntity, so the request carries everything shown.
                    val showLessonIds = Array<String?>(mData.size, { index ->
                        (mData.get(index) as CellEntity).lessonCell?.lesson?.lessonId
                    })
                    params.setLessonId(cell?.lessonCell?.lesson?.lessonId)
                    params.dislikeReasons = dislikeReasons
                    params.showLessonIds = showLessonIds
                    params.setNeedNewLesson(0)
                    params.setOnlySwitch(0)

                    // Switches to the spinner immediately rather than waiting for a rebind.
                    dislike?.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_loading))
                    dislike?.startAnimation(operatingAnim)
                    // The flag is set before sending so any rebind during the request keeps
                    // showing the spinner.
                    cell?.lessonCell?.isDislikeLoading = true
                    dislikeCallback = DislikeCallback(mContext, this@RecommendListAdapter, cell)
                    val call: Call<RespOfDislikeLessonCommit> = ApiFactory.getEzClientApi().dislikeLessonCommit(params)
                    // The request is enqueued asynchronously; its result reaches this cell only
                    // through the callback created above.
                    ApiRequestHelper.enqueue(call, dislikeCallback!!)
                }
            }).show(lessonCell?.dislikeInfo, DimensionUtils.dip2Px(mContext, 16f).toInt())
        }
    }

    /**
     * Runs on a background thread via Task.callInBackground. It returns true only when a
     * DownloadService is registered and reports the lesson as downloaded, and false when no
     * service is found.
     */
    private class LessonLockCheckCallable(private val cell: CellEntity?) : Callable<Boolean> {
        override fun call(): Boolean {
            return isLessonLocked()
        }

        private fun isLessonLocked(): Boolean {
            val downloadService = ServiceLocator.getService(DownloadService::class.java)
            // The !! assertions throw for a cell without a lessonCell or lessonId, which faults
            // the task.
            val lessonId = cell?.lessonCell!!.lessonId
            if (downloadService != null && downloadService.isDownloaded(lessonId!!)) {
                return true
            }
            return false
        }
    }

    /**
     * cells is the adapter's own data list cast to mutable, so removing from it changes what the
     * adapter displays.
     */
    private class DislikeCallback(private val context: Context, private val adapter: RecommendListAdapter, private val lessonCell: CellEntity?) : Callback<RespOfDislikeLessonCommit> {
        private val cells = adapter.getData() as MutableList<CellEntity>

        override fun onFailure(call: Call<RespOfDislikeLessonCommit>?, t: Throwable?) {
            // On failure the error is toasted and the loading flag cleared. notifyItemChanged
            // rebinds the row so it returns to the normal dislike icon.
            ToastUtils.showToast(context, ErrorMessageUtil.getErrorMessage(t))
            lessonCell?.lessonCell?.isDislikeLoading = false
            adapter.notifyItemChanged(cells.indexOf(lessonCell))
        }

        /**
         * Any delivered response clears the flag and removes the cell. The index is taken before
         * removal, and notifyItemRemoved runs only if the cell was still in the list.
         */
        override fun onResponse(call: Call<RespOfDislikeLessonCommit>?, response: SsResponse<RespOfDislikeLessonCommit>?) {
            lessonCell?.lessonCell?.isDislikeLoading = false

            val index = cells.indexOf(lessonCell)
            cells.remove(lessonCell)
            if (index >= 0) adapter.notifyItemRemoved(index)

            // Other listeners are told of the disliked lesson id, and the cached recommend list is
            // updated with the same id.
            BusProvider.post(LessonDislikedEvent(lessonCell?.lessonCell?.lesson?.lessonId ?: ""))
            NetCacheManager.updateRecommendListCache(lessonCell?.lessonCell?.lesson?.lessonId ?: "")
        }
    }
}
