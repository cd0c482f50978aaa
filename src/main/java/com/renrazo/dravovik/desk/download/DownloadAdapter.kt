/*
 * Binds download rows into a list. Each row shows the lesson title, duration and type, views that
 * depend on the status, and a size only for finished downloads. Tapping the bar button acts on the
 * current status. While downloading, it cancels. When paused or failed, it restarts. For
 * downloaded or update-available rows, it checks access and opens the lessons built from all such
 * rows. updateStatusViews can rewrite item.status from 4 to -2 during binding, so the size check
 * and later taps see the corrected value. updateEntities swaps in a new list through DiffUtil,
 * matching rows by id.
 */
package com.renrazo.dravovik.desk.download

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.frameworks.service.locator.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.modules.DownloadService
import com.renrazo.base.utility.FileSizeFormatter
import com.renrazo.base.utility.OnSingleClickListener
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.customviews.CircleProgressView
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.DownloadEntity2
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.utility.ImageLoader
import com.renrazo.dravovik.utility.LessonFormatter

// Status codes: 4 downloading, -3 downloaded, -2 and 11 paused, -1 failed, 10 update available
class DownloadAdapter : BaseQuickAdapter<DownloadEntity2, BaseViewHolder>(R.layout.download_item) {

    override fun convert(helper: BaseViewHolder, item: DownloadEntity2) {
        bindLesson(helper, item)
    }

    /**
     * updateStatusViews must run before the size check, because it may change item.status.
     */
    protected fun bindLesson(helper: BaseViewHolder, item: DownloadEntity2) {
        val lesson = item.lesson
        helper.setText(R.id.title, lesson?.title)
        helper.setText(R.id.duration, lesson?.let { LessonFormatter.formatDuration(it) })
        helper.setText(R.id.course_name, lesson?.lessonTypeName)

        updateStatusViews(helper, item)

        // The size shows only for a finished download (-3) with a positive size. For example, size
        // 0 or status 4 hides it. setVisible runs on every bind, so a recycled row that showed a
        // size is hidden again.
        val isSizeVisible = item.size > 0 && item.status == -3
        if (isSizeVisible) {
            helper.setText(R.id.size, FileSizeFormatter.format(item.size))
        }
        helper.setVisible(R.id.size, isSizeVisible)

        // The listener captures item and reads its status when tapped, not when bound. Statuses
        // outside the branches below do nothing.
        helper.getView<View>(R.id.iv_bar).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val service = ServiceLocator.get(DownloadService::class.java)
                when (item.status) {
                    4 -> {
                        service.cancelDownload(item.id)
                    }

                    -2, -1, 11 -> {
                        // Paused (-2, 11) or failed (-1) rows restart. An entry with no lesson is
                        // sent with an empty LessonEntity.
                        service.startDownload(item.id, item.lesson ?: LessonEntity(), item.downloadFlag)
                    }
                    -3, 10 -> {
                        val lesson: LessonEntity? = item.lesson
                        // Only paid lessons (isFree == 0) are checked. A user who is not logged
                        // in, or who lacks course access, is sent to the privilege screen, and
                        // nothing opens. Free lessons and entries with no lesson skip both checks.
                        if (lesson != null && lesson.isFree == 0) {
                            if (LoginManager.getInstance().isLoggedIn().not()) {
                                CoursePackageNavigator.navigateToPrivilegeAcquire(mContext, (item.lesson)?.privilegeAcquireType
                                        ?: 0, "download")
                                return
                            } else if (LoginManager.getInstance().hasCourseAccess().not()) {
                                CoursePackageNavigator.navigateToPrivilegeAcquire(mContext, (item.lesson)?.privilegeAcquireType
                                        ?: 0, "download")
                                return
                            }
                        }
                        // Builds the list from every adapter row with status -3 or 10, in adapter
                        // order. The starting cell is the row whose lesson.lessonId equals the
                        // tapped item.id. If none matches, null is passed. If several match, the
                        // last one wins.
                        var cellEntity: CellEntity? = null
                        val lessons = ArrayList<CellEntity>()
                        for (downloadedLessonEntity in getData()) {
                            if (downloadedLessonEntity.status == -3 || downloadedLessonEntity.status == 10) {
                                val tmpCellEntity = CellEntity()
                                val lessonInfo = LessonInfo()
                                lessonInfo.id = downloadedLessonEntity.id
                                lessonInfo.lesson = downloadedLessonEntity.lesson
                                lessonInfo.downloadFlag = downloadedLessonEntity.downloadFlag
                                tmpCellEntity.lessonInfo = lessonInfo
                                lessons.add(tmpCellEntity)
                                if (item.id == tmpCellEntity.lessonInfo?.lesson?.lessonId) {
                                    cellEntity = tmpCellEntity
                                }
                            }
                        }
                        CoursePackageNavigator.navigate(mContext, lessons, cellEntity, "download")
                    }
                }
            }
        })
    }

    /**
     * Sets the visibility of the progress ring, its background, the hint, the button icon and the
     * lesson image, plus the title color, for each status. A status not listed in the when leaves
     * these views as a recycled row last had them.
     */
    private fun updateStatusViews(holder: BaseViewHolder, item: DownloadEntity2) {
        val progressBar = holder.getView<CircleProgressView>(R.id.progress)
        val progressBarBackground = holder.getView<CircleProgressView>(R.id.progress_background)
        val failHint = holder.getView<TextView>(R.id.fail_hint)
        val downloadIcon = holder.getView<ImageView>(R.id.btn_play)
        val lessonIcon = holder.getView<SimpleDraweeView>(R.id.iv)
        val title = holder.getView<TextView>(R.id.title)

        val downloadService = ServiceLocator.get(DownloadService::class.java)
        // A row marked downloading (4) for which isDownloaded(item.id) returns false is rewritten
        // to paused (-2). This changes the entity itself, not only its views.
        if (item.status == 4 && !downloadService.isDownloaded(item.id)) {
            item.status = -2
        }

        when (item.status) {
            -2, 11 -> {
                progressBarBackground.visibility = View.GONE
                progressBar.visibility = View.GONE
                lessonIcon.visibility = View.GONE

                downloadIcon.visibility = View.VISIBLE
                failHint.visibility = View.VISIBLE
                failHint.setText(R.string.download_paused)
                failHint.setTextColor(ContextCompat.getColor(mContext, R.color.download_paused_color))
                downloadIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_list_download))
                title.setTextColor(title.getResources().getColor(R.color.n500))
            }

            4 -> {
                downloadIcon.visibility = View.GONE
                lessonIcon.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressBarBackground.visibility = View.VISIBLE
                failHint.visibility = View.GONE

                // Progress is scaled by 100 and truncated. For example, 0.456 becomes 45.
                progressBar.setProgress((item.progress * 100).toInt())

                title.setTextColor(title.getResources().getColor(R.color.n500))
            }

            -3 -> {
                progressBarBackground.visibility = View.GONE
                progressBar.visibility = View.GONE
                lessonIcon.visibility = View.VISIBLE
                downloadIcon.visibility = View.VISIBLE
                failHint.visibility = View.GONE
                downloadIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_list_play_white))

                ImageLoader.load(lessonIcon, item.lesson?.imageUrl, 6)
                title.setTextColor(title.getResources().getColor(R.color.n900))
            }
            -1 -> {
                progressBar.visibility = View.GONE
                progressBarBackground.visibility = View.GONE
                lessonIcon.visibility = View.GONE
                downloadIcon.visibility = View.VISIBLE
                failHint.visibility = View.VISIBLE
                failHint.setText(R.string.download_fail)
                failHint.setTextColor(ContextCompat.getColor(mContext, R.color.r500))
                downloadIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_list_download))
                title.setTextColor(title.getResources().getColor(R.color.n500))

            }
            // An update-available row looks like a downloaded one, with the lesson image and play
            // icon, plus a green ready_update hint.
            10 -> {
                progressBarBackground.visibility = View.GONE
                progressBar.visibility = View.GONE
                lessonIcon.visibility = View.VISIBLE
                downloadIcon.visibility = View.VISIBLE
                failHint.visibility = View.VISIBLE
                failHint.setText(R.string.ready_update)
                failHint.setTextColor(ContextCompat.getColor(mContext, R.color.g500))

                downloadIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_list_play_white))
                ImageLoader.load(lessonIcon, item.lesson?.imageUrl, 6)
                title.setTextColor(title.getResources().getColor(R.color.n900))
            }
        }
    }

    /**
     * The diff is computed against the current data before mData is replaced, because the callback
     * reads both lists. Rows count as the same item when their ids match, and as the same content
     * when DownloadEntity2.equals says so. calculateDiff runs on the calling thread.
     */
    fun updateEntities( downloadEntities: List<DownloadEntity2>) {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return downloadEntities.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition].id == downloadEntities[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return downloadEntities[newItemPosition] == data[oldItemPosition]
            }
        })
        // mData now references the caller's list itself. dispatchUpdatesTo comes after this
        // assignment, so the adapter reads the new list when it is notified.
        mData = downloadEntities
        diffResult.dispatchUpdatesTo(this)
    }
}
