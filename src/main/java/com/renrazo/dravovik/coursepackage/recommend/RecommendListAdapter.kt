/*
 * Binds recommended-lesson rows from DiscoveryItem data and handles two per-row flows: the
 * download-state check and the dislike request. bindItem fills the cover, label, title, brief,
 * level, date, preview badge and study status, and registers the impression. In download mode,
 * DownloadCheckTask asks DownloadModule on a background thread whether the lesson is stored, and a
 * UI-thread continuation applies the answer. A dislike picked in DislikePopup sets the item's
 * dislikeLoading flag, shows a spinner and sends a commit through DislikeCallback. On response
 * that callback removes the row from the adapter's own data list; on failure it clears the flag so
 * a rebind shows the normal icon.
 */
package com.renrazo.dravovik.coursepackage.recommend

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import bolts.Continuation
import bolts.Task

import com.bytedance.article.common.impression.ImpressionItem
import com.bytedance.article.common.impression.ImpressionTarget
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.UIUtils
import com.bytedance.frameworks.services.core.ServiceLocator
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.arch.CommonLessonCellQuickAdapter
import com.renrazo.base.arch.LessonNavigator
import com.renrazo.base.cache.NetCacheConstants
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.widget.dislike.DislikePopup
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.doraemon.utility.DurationFormatter
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.impression.ImpressionLogger
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.DiscoveryItem
import com.renrazo.dravovik.event.LessonDislikedEvent
import com.renrazo.dravovik.model.nano.ReqOfDislikeLessonCommit
import com.renrazo.dravovik.model.nano.RespOfDislikeLessonCommit
import com.renrazo.modulemanager.modules.DownloadModule
import com.renrazo.network.NetworkExecutor
import com.renrazo.network.error.ErrorMessageUtils
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.event.EventLogger
import com.ss.android.messagebus.BusProvider

import java.util.concurrent.Callable

import org.json.JSONObject

/**
 * Impression binding needs both impressionManager and impressionCallback; if either is null, rows
 * bind without impressions.
 */
class RecommendListAdapter(layoutResId: Int, name: String, private var impressionManager: ImpressionManager?, private var impressionCallback: ImpressionTarget?) : CommonLessonCellQuickAdapter(layoutResId, name) {
    /**
     * Holds the callback of the latest dislike request; each new dislike overwrites it.
     */
    private var dislikeCallback: DislikeCallback? = null

    /**
     * The untyped item is cast to DiscoveryItem?, so any other non-null type throws
     * ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        bindItem(helper, item as DiscoveryItem?)
    }

    override fun bindItem(helper: BaseViewHolder?, item: DiscoveryItem?) {
        // The row's itemView must implement ImpressionView, or the cast in the bind call fails.
        if (impressionCallback != null && item?.lessonItem != null) {
            val manager = impressionManager
            if (manager != null) {
                manager.bindImpression(impressionCallback!!, item.lessonItem!! as ImpressionItem, helper?.itemView as ImpressionView)
            }
        }
        val tvStudyStatus = helper?.getView<TextView>(R.id.z3)
        val ivCover = helper?.getView<EZImageView>(R.id.yp)
        val ivLabel = helper?.getView<EZImageView>(R.id.aqj)
        val tvPreview = helper?.getView<TextView>(R.id.o9)
        val tvTitle = helper?.getView<TextView>(R.id.z5)
        val tvBrief = helper?.getView<TextView>(R.id.yj)
        val tvLevel = helper?.getView<TextView>(R.id.yr)
        val tvDate = helper?.getView<TextView>(R.id.mn)
        val ckDownload = helper?.getView<AppCompatCheckBox>(R.id.ady)
        val ivDislike = helper?.getView<ImageView>(R.id.nk)
        val vgDislikeContainer = helper?.getView<View>(R.id.nm)
        val ivOverflow = helper?.getView<View>(R.id.uo)

        val lesson = item?.lessonItem?.lesson

        ImageLoaderUtils.loadRoundImage(ivCover, lesson?.imageUrl, 12F)
        ImageLoaderUtils.updateLabelIconLeftTopRound(ivLabel, item?.lessonItem?.labelIcon, 12F)
        tvTitle?.text = lesson?.title
        tvBrief?.text = lesson?.description
        tvLevel?.text = lesson?.levelName
        // publishTime is treated as seconds and scaled to milliseconds, so 1,700 becomes
        // 1,700,000; a missing value formats epoch 0.
        tvDate?.text = DateFormatter.getInstance(mContext).formatDate(item?.lessonItem?.lesson?.publishTime?.times(1000) ?: 0L)
        // Only lessonType 5 gets the alternative left drawable; every other type, including null,
        // gets the default one.
        if (item?.lessonItem?.lesson?.lessonType == 5) {
            tvPreview?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tq, 0, 0, 0)
        } else {
            tvPreview?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t2, 0, 0, 0)
        }
        // The badge is shown only for privilegeStatus 1 or 2. Free lessons with non-empty
        // previewText show that text; otherwise duration is scaled by 1000, so 90 becomes 90,000
        // ms for DurationFormatter.
        if (item?.lessonItem?.lesson?.privilegeStatus == 2 || item?.lessonItem?.lesson?.privilegeStatus == 1) {
            tvPreview?.visibility = View.VISIBLE
            if (item?.lessonItem?.lesson?.isFree == 1 && !item?.lessonItem?.previewText.isNullOrEmpty()) {
                tvPreview?.text = item?.lessonItem?.previewText
            } else {
                tvPreview?.text = DurationFormatter.format((item?.lessonItem?.lesson?.duration ?: 0L) * 1000)
            }
        } else {
            tvPreview?.visibility = View.GONE
        }

        // A missing studyStatus counts as 0, which hides the label.
        tvStudyStatus?.visibility = if ((item?.lessonItem?.lesson?.studyStatus ?: 0) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // room left for the title beside the cover decides how many lines the brief may use
        val contentWidth = (UIUtils.getScreenWidth(mContext) - labelOrThumbWidth(ivCover) - UIUtils.dip2Px(mContext, 68F)).toInt()
        // For example, on a 1080 px screen with a 300 px cover and 68dp at density 3 (204 px), the
        // title gets 576 px. A title needing two or more lines limits the brief to one line;
        // otherwise it gets two. tvTitle!! throws if the view was not found.
        val titleLineCount = TextLayoutUtils.getLineCount(tvTitle?.text, tvTitle!!, contentWidth)
        tvBrief?.maxLines = if (titleLineCount >= 2) 1 else 2

        // The level label needs both a lesson and a non-empty levelName.
        if (item?.lessonItem?.lesson != null && !lesson?.levelName.isNullOrEmpty()) {
            tvLevel?.visibility = View.VISIBLE
        } else {
            tvLevel?.visibility = View.GONE
        }

        // setGone shows the checkbox and overflow only in download mode; the disabled itemView
        // stops row taps in that mode.
        helper!!.setGone(R.id.ady, mIsDownloadMode)
        helper.setGone(R.id.uo, mIsDownloadMode)
        helper.itemView.isEnabled = !mIsDownloadMode
        // The continuation compares this tag by reference, so a recycled row rebound to another
        // item ignores the earlier result.
        helper.itemView.setTag(R.id.ady, item)
        if (mIsDownloadMode) {
            if (ckDownload != null) {
                // Restores the user's selection from the item; it is unchecked when no lessonItem
                // exists.
                ckDownload.isChecked = item?.lessonItem?.checked ?: false
            }
            // The download lookup runs off the main thread. Its result is applied on the UI thread
            // to the views captured in this bind, while they still show this item.
            Task.callInBackground(DownloadCheckTask(item)).continueWith(Continuation<Boolean, Void> { task ->
                if (helper.itemView.getTag(R.id.ady) !== item) return@Continuation null
                // A downloaded lesson gets a disabled checkbox, the px background colour and no
                // overflow click. Otherwise the overflow is registered as a child click for the
                // adapter's listener.
                val downloaded = task.result
                if (ckDownload != null) {
                    ckDownload.isEnabled = !downloaded
                }
                if (ivOverflow != null) {
                    ivOverflow.setBackgroundColor(mContext.resources.getColor(if (downloaded) R.color.px else R.color.or))
                }
                if (downloaded) {
                    if (ivOverflow != null) {
                        ivOverflow.setOnClickListener(null)
                    }
                } else {
                    helper.addOnClickListener(R.id.uo)
                }
                null
            }, Task.UI_THREAD_EXECUTOR)
        }
        // Opens the lesson with the whole data list and the "recommend" source after logging the
        // click.
        tvPreview?.setOnClickListener {
            ImpressionLogger.logClick(item?.lessonItem?.logExtra)
            LessonNavigator.openLesson(mContext, mData, item, "recommend")
        }
        // The dislike control needs showDislike == 1 and is hidden in download mode.
        if (item?.lessonItem?.dislikeInfo?.showDislike == 1 && !mIsDownloadMode) {
            ivDislike?.visibility = View.VISIBLE
            vgDislikeContainer?.visibility = View.VISIBLE
        } else {
            ivDislike?.visibility = View.GONE
            vgDislikeContainer?.visibility = View.GONE
        }
        // The same animation object is reused by the popup callback for the spinner it starts.
        val rotationAnim = AnimationUtils.loadAnimation(mContext, R.anim.m)
        rotationAnim.interpolator = LinearInterpolator()
        // dislikeLoading survives rebinds, so a row scrolled back into view during a pending
        // request shows the spinner again.
        if (item?.lessonItem?.dislikeLoading == true) {
            ivDislike?.setImageDrawable(mContext.resources.getDrawable(R.drawable.a3_))
            ivDislike?.startAnimation(rotationAnim)
        } else {
            ivDislike?.clearAnimation()
            ivDislike?.setImageDrawable(mContext.resources.getDrawable(R.drawable.sz))
        }
        vgDislikeContainer?.setOnClickListener {
            // The popup is the screen width minus 32dp wide, anchored on the dislike icon.
            val garbagePopup = DislikePopup(mContext, ivDislike!!, UIUtils.getScreenWidth(mContext) - UIUtils.dip2Px(mContext, 32F)
                .toInt(), object : DislikePopup.OnDislikeListener {
                override fun onDislike(reasons: List<String>?) {
                    EventLogger.onEvent("click_dislike", JSONObject().apply {
                        put("lesson_id", item?.lessonItem?.lesson?.lessonId)
                        put("reason", reasons?.toString())
                    })
                    val reqOfDislikeLessonCommit = ReqOfDislikeLessonCommit()
                    reqOfDislikeLessonCommit.lessonId = item?.lessonItem?.lesson?.lessonId
                    // Null reasons produce an empty array.
                    reqOfDislikeLessonCommit.dislikeReasons = Array(reasons?.size ?: 0, { i -> reasons!![i] })
                    // Sends the ids of every row currently in the list, including the disliked
                    // one; rows without a lesson contribute null.
                    reqOfDislikeLessonCommit.showLessonIds = Array(mData.size, { i -> mData[i]?.lessonItem?.lesson?.lessonId })
                    reqOfDislikeLessonCommit.needNewLesson = 0
                    reqOfDislikeLessonCommit.onlySwitch = 0
                    // The spinner and flag are set before enqueueing, so the loading state is
                    // already visible when the request starts.
                    ivDislike.setImageDrawable(mContext.resources.getDrawable(R.drawable.a3_))
                    ivDislike.startAnimation(rotationAnim)
                    item?.lessonItem?.dislikeLoading = true
                    // Each request gets its own callback bound to this item, so a late response
                    // updates the row it came from.
                    dislikeCallback = DislikeCallback(mContext, this@RecommendListAdapter, item)
                    NetworkExecutor.enqueue(ApiFactory.getEzClientApi().dislikeLessonCommit(reqOfDislikeLessonCommit), dislikeCallback!!)
                }
            })
            // The popup receives the item's dislikeInfo and a 16dp offset.
            garbagePopup.show(item?.lessonItem?.dislikeInfo, UIUtils.dip2Px(mContext, 16F).toInt())
        }
    }

    /**
     * Uses the cover's layout-param width, or 0 when there are no layout params.
     */
    private fun labelOrThumbWidth(thumb: View?): Int = thumb?.layoutParams?.width ?: 0

    /**
     * Runs on a background thread through Task.callInBackground in bindItem.
     */
    private class DownloadCheckTask(private val item: DiscoveryItem?) : Callable<Boolean> {
        override fun call(): Boolean = isLessonDownloaded()

        private fun isLessonDownloaded(): Boolean {
            val downloadModule: DownloadModule? = ServiceLocator.getService(DownloadModule::class.java)
            // Needs a lessonItem and a non-null downloadKey, because both are force-unwrapped.
            val key: String? = item?.lessonItem!!.downloadKey
            // True only when DownloadModule is registered and reports this key as downloaded.
            return downloadModule != null && downloadModule.isDownloaded(key!!)
        }
    }

    /**
     * Completes a dislike request for one item and updates the adapter's list when the request
     * ends.
     */
    private class DislikeCallback(val context: Context, val adapter: RecommendListAdapter, val item: DiscoveryItem?) : Callback<RespOfDislikeLessonCommit> {
        /**
         * This is the adapter's live data list, so removing an item here changes what the adapter
         * shows.
         */
        private val dataList: MutableList<DiscoveryItem> = adapter.data

        /**
         * Shows the error text, clears the loading flag and rebinds the row, so it returns to the
         * normal icon.
         */
        override fun onFailure(call: Call<RespOfDislikeLessonCommit>?, t: Throwable) {
            ToastUtils.showToast(context, ErrorMessageUtils.getErrorMessage(t))
            item?.lessonItem?.dislikeLoading = false
            adapter.notifyItemChanged(dataList.indexOf(item))
        }

        /**
         * Removes the row only if it is still in the list. It then posts LessonDislikedEvent and
         * updates the recommend cache with the lesson id.
         */
        override fun onResponse(call: Call<RespOfDislikeLessonCommit>?, response: SsResponse<RespOfDislikeLessonCommit>) {
            item?.lessonItem?.dislikeLoading = false
            val pos = dataList.indexOf(item)
            if (pos >= 0) {
                dataList.remove(item)
                adapter.notifyItemRemoved(pos)
            }
            BusProvider.post(LessonDislikedEvent(item?.lessonItem?.lesson?.lessonId ?: ""))
            NetCacheConstants.updateRecommendListCache(item?.lessonItem?.lesson?.lessonId ?: "")
        }

    }
}
